/*
 * Models a feed section with a title, description, icon, visibility flag, link and a typed list of
 * entries, which Gson reads from short JSON keys plus a snake_case key for the type. ShowCase
 * itself implements Summarized and the entries are Summarized, so a section can hold other
 * sections. The nested generic Builder collects values into its own list, and build() passes the
 * builder to the protected constructor. equals and hashCode cover all seven fields, the entry list
 * included.
 */
package app.feed;

import app.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.SectionItemType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Section shown in a feed. All fields are final, but the item list is shared with callers of
 * getSectionItems.
 */
public class ShowCase implements Summarized {
    @SerializedName("a")
    private final String title;
    @SerializedName("b")
    private final String description;
    @SerializedName("c")
    private final Image icon;
    @SerializedName("d")
    private final boolean visible;
    @SerializedName("e")
    private final String url;
    @SerializedName("f")
    private final List<Summarized> sectionItems;
    @SerializedName("section_item_type")
    private final SectionItemType sectionItemType;


    /**
     * Copies the builder's list, so a later withSectionItems on the same builder leaves this
     * section as built.
     */
    protected ShowCase(Builder<? extends Builder> builder) {
        title = builder.title;
        description = builder.description;
        icon = builder.icon;
        visible = builder.visible;
        url = builder.url;
        sectionItems = new ArrayList<Summarized>(builder.sectionItems);
        sectionItemType = builder.sectionItemType;
    }

    @Override
    public SectionItemType getSummary() {
        return sectionItemType;
    }

    public String getDescription() {
        return description;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Summarized> getSectionItems() {
        // Changes a caller makes to the returned list show up in equals, hashCode and toString of
        // this section.
        return sectionItems;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShowCase showCase = (ShowCase) o;

        if (visible != showCase.visible) return false;
        if (!ObjectUtils.safeEquals(title, showCase.title)) return false;
        if (!ObjectUtils.safeEquals(description, showCase.description)) return false;
        if (!ObjectUtils.safeEquals(icon,showCase.icon)) return false;
        if (!ObjectUtils.safeEquals(url,showCase.url)) return false;
        if (!ObjectUtils.safeEquals(sectionItems, showCase.sectionItems)) return false;
        // Type is compared by reference, so two null types are equal.
        return sectionItemType == showCase.sectionItemType;

    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (visible ? 1 : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        // The list's hashCode depends on each entry's hashCode in order, so reordering the entries
        // changes the hash.
        result = 31 * result + (sectionItems != null ? sectionItems.hashCode() : 0);
        result = 31 * result + (sectionItemType != null ? sectionItemType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ShowCase{" +
                "mTitle='" + title + '\'' +
                ", mDescription='" + description + '\'' +
                ", mIcon=" + icon +
                ", mIsVisible=" + visible +
                ", mSectionItems=" + sectionItems +
                ", mSectionItemType=" + sectionItemType +
                ", mUrl=" + url +
                '}';
    }

    /**
     * The recursive generic makes the with-methods return the subclass builder type; the unchecked
     * (T) casts are correct only when T matches the actual builder class.
     */
    public static class Builder<T extends Builder<T>> {
        private String description;
        private Image icon;
        private boolean visible;
        private String title;
        private String url;
        private List<Summarized> sectionItems;
        private SectionItemType sectionItemType;

        public Builder(String title) {
            // The list is created here so withSectionItems can always clear and refill it without
            // a null check.
            sectionItems = new ArrayList<Summarized>();
            this.title = title;
        }

        public T withUrl(String url) {
            this.url = url;
            return (T) this;
        }

        public T withIcon(Image icon) {
            this.icon = icon;
            return (T) this;
        }

        public T withSectionItems(Collection<Summarized> summaries) {
            // Clearing first makes repeated calls replace rather than append, and a null
            // collection leaves the list empty; e.g. withSectionItems(null) after two entries
            // results in zero entries.
            this.sectionItems.clear();
            if (summaries != null) this.sectionItems.addAll(summaries);
            return (T) this;
        }


        public T withSectionItemType(SectionItemType sectionItemType) {
            this.sectionItemType = sectionItemType;
            return (T) this;
        }

        public T withVisible(boolean visible) {
            this.visible = visible;
            return (T) this;
        }

        public T withDescription(String description) {
            this.description = description;
            return (T) this;
        }

        /**
         * The return type is not generic, so subclasses of Builder get a plain ShowCase here
         * unless they override build().
         */
        public ShowCase build() {
            return new ShowCase(this);
        }
    }
}
