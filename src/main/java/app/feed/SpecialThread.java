/*
 * Holds a featured forum thread together with its display data (image, external URL, featured
 * title, description and search key) and a section item type that it reports as its summary.
 * Instances come either from Gson, where the short keys "a" to "f" name the JSON fields, or from
 * the fluent builder, whose values the protected constructor copies one for one. Equality and
 * hashing cover all seven fields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.SectionItemType;

import app.util.ObjectUtils;

public class SpecialThread<T extends ForumThread> implements Summarized {

    /**
     * The serialized names are single letters, so renaming a Java field leaves the JSON unchanged,
     * but changing an annotation value does not.
     */
    @SerializedName("a")
    private T mThread;

    @SerializedName("b")
    private Image mImage;

    @SerializedName("c")
    private String mExternalUrl;

    @SerializedName("d")
    private String mFeaturedTitle;

    @SerializedName("e")
    private String mDescription;

    @SerializedName("f")
    private String mSearchKey;

    /**
     * When the builder is used and sectionItemType is never called, this holds
     * SectionItemType.UNKNOWN.
     */
    @SerializedName("section_item_type")
    private SectionItemType mSectionItemType;

    /**
     * Copies the builder's current values, so later builder calls do not affect this instance,
     * though referenced objects such as the thread and the image are shared.
     */
    protected SpecialThread(BaseBuilder<T, ?> builder) {
        mThread = builder.mThread;
        mImage = builder.mImage;
        mExternalUrl = builder.mExternalUrl;
        mFeaturedTitle = builder.mFeaturedTitle;
        mDescription = builder.mDescription;
        mSearchKey = builder.mSearchKey;
        mSectionItemType = builder.mSectionItemType;
    }

    @Override
    public SectionItemType getSummary() {
        return mSectionItemType;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getExternalUrl() {
        return mExternalUrl;
    }

    public String getFeaturedTitle() {
        return mFeaturedTitle;
    }

    public Image getImage() {
        return mImage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires o to be exactly a SpecialThread; a subclass instance equals only itself,
        // through the identity check above.
        if (o == null || SpecialThread.class != o.getClass()) {
            return false;
        }

        SpecialThread that = (SpecialThread) o;

        if (mSectionItemType != that.mSectionItemType) {
            return false;
        }
        if (!ObjectUtils.safeEquals(mThread, that.mThread)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(mImage, that.mImage)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(mExternalUrl, that.mExternalUrl)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(mFeaturedTitle, that.mFeaturedTitle)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(mDescription, that.mDescription)) {
            return false;
        }
        return ObjectUtils.safeEquals(mSearchKey, that.mSearchKey);
    }

    public String getSearchKey() {
        return mSearchKey;
    }

    public T getThread() {
        return mThread;
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, folding each field's hash into 31 times the
        // running result with null counting as 0; a field added to one method must also be added
        // to the other.
        int result = mSectionItemType != null ? mSectionItemType.hashCode() : 0;
        result = 31 * result + (mThread != null ? mThread.hashCode() : 0);
        result = 31 * result + (mImage != null ? mImage.hashCode() : 0);
        result = 31 * result + (mExternalUrl != null ? mExternalUrl.hashCode() : 0);
        result = 31 * result + (mFeaturedTitle != null ? mFeaturedTitle.hashCode() : 0);
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        result = 31 * result + (mSearchKey != null ? mSearchKey.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SpecialThread{" +
                "mSectionItemType=" + mSectionItemType +
                ", mThread=" + mThread +
                ", mImage=" + mImage +
                ", mExternalUrl='" + mExternalUrl + '\'' +
                ", mFeaturedTitle='" + mFeaturedTitle + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mSearchKey='" + mSearchKey + '\'' +
                '}';
    }

    /**
     * The builder is self-typed: B is the concrete builder, so every setter returns B and chains
     * keep any subclass methods. The unchecked casts hold only when a subclass binds B to itself,
     * as Builder does.
     */
    public static class BaseBuilder<T2 extends ForumThread, B extends BaseBuilder<T2, B>> {

        protected Image mImage;
        protected String mDescription;
        protected T2 mThread;
        protected String mExternalUrl;
        protected String mFeaturedTitle;
        protected String mSearchKey;
        protected SectionItemType mSectionItemType = SectionItemType.UNKNOWN;

        protected BaseBuilder() {}

        /**
         * Can be called repeatedly, and each call yields a new SpecialThread from the values set
         * so far. Unset fields other than the section type stay null.
         */
        public SpecialThread<T2> build() {
            return new SpecialThread<>(this);
        }

        @SuppressWarnings("unchecked")
        public B description(String description) {
            mDescription = description;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B externalUrl(String externalUrl) {
            mExternalUrl = externalUrl;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B featuredTitle(String featuredTitle) {
            mFeaturedTitle = featuredTitle;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B image(Image image) {
            mImage = image;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B searchKey(String searchKey) {
            mSearchKey = searchKey;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B sectionItemType(SectionItemType sectionItemType) {
            mSectionItemType = sectionItemType;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B thread(T2 thread) {
            mThread = thread;
            return (B) this;
        }
    }

    /**
     * Closes the recursive type parameter, so callers can write new SpecialThread.Builder<T>() and
     * chain setters directly.
     */
    public static class Builder<T extends ForumThread> extends BaseBuilder<T, Builder<T>> {
    }
}
