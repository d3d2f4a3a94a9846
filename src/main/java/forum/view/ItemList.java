/*
 * Mutable view model holding a title, an optional subtitle and an ordered list of item strings.
 * The Builder supplies the title and subtitle at construction, and items are then appended or
 * prepended on the instance itself.
 */
package forum.view;

import java.util.ArrayList;
import java.util.List;

import app.util.ObjectUtils;

/**
 * {@link ItemList} is view object representing a list of item with the title.
 */
public class ItemList {

    private String title;
    private String subtitle;
    /**
     * Starts empty rather than null, so getItemCount is 0 for a new list. getItems returns this
     * same list, so changes made through it alter the object.
     */
    private List<String> items = new ArrayList<>();

    public ItemList(Builder builder) {
        this.title = builder.title;
        this.subtitle = builder.subtitle;
    }

    public void addItem(String item) {
        items.add(item);
    }

    public void addItemFirst(String item) {
        // Inserts at index 0, shifting each existing item one place later.
        items.add(0, item);
    }

    public String getTitle() {
        return title;
    }

    public List<String> getItems() {
        return items;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || obj.getClass() != ItemList.class) {
            return false;
        }

        ItemList that = (ItemList) obj;

        // Only title and subtitle are compared and hashed, and items play no part. Two lists with
        // the same title and subtitle but different items are therefore equal.
        if (!ObjectUtils.safeEquals(title, that.title)) {
            return false;
        }

        return ObjectUtils.safeEquals(subtitle, that.subtitle);
    }

    public int getItemCount() {
        return items.size();
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);

        return result;
    }

    /**
     * The {@link Builder} class of {@link ItemList}.
     */
    public static class Builder {

        private String title;
        private String subtitle;

        public Builder(String title) {
            this.title = title;
        }

        public ItemList build() {
            return new ItemList(this);
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return Builder.this;
        }
    }

}
