/*
 * Extends the forum-thread model with discussion data: hot-thread status and title, an optional
 * poll, a creator flag, a compact thumbnail, a vote total, an item URL and thumbnail, and flags
 * for deleted and moderated posts. Gson reads each field from a short JSON key. Instances are
 * built through AbstractBuilder, which starts every builder with thread type 10 and adds setters
 * for these fields, while the final Builder fixes the self type. Equality and hashing combine the
 * parent's result with every field declared here.
 */
package app.feed;

import app.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.response.Poll;

public class ForumThread2 extends ForumThread {
    @SerializedName("aa")
    private int hotThreadStatus;
    @SerializedName("ab")
    private String hotThreadTitle;
    @SerializedName("ac")
    private Poll poll;
    @SerializedName("ad")
    private boolean madeByCreator;
    @SerializedName("ae")
    private Image thumbnailCompact;
    @SerializedName("af")
    private long totalVote;
    @SerializedName("ag")
    private String urlItem;
    @SerializedName("ah")
    private String thumbnailItem;
    @SerializedName("ai")
    private boolean hasDeletedPost;
    @SerializedName("aj")
    private boolean hasModeratedPost;

    /**
     * Accepts any builder subtype, so subclasses can pass their own builder and still fill these
     * fields.
     */
    protected ForumThread2(AbstractBuilder<?> builder) {
        super(builder);
        hotThreadStatus = builder.hotThreadStatus;
        hotThreadTitle = builder.hotThreadTitle;
        poll = builder.poll;
        madeByCreator = builder.madeByCreator;
        thumbnailCompact = builder.thumbnailCompact;
        totalVote = builder.totalVote;
        urlItem = builder.urlItem;
        thumbnailItem = builder.thumbnailItem;
        hasDeletedPost = builder.hasDeletedPost;
        hasModeratedPost = builder.hasModeratedPost;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Inherited fields are compared first, and a parent mismatch ends the check before any
        // field here is examined.
        if (!super.equals(o)) return false;

        ForumThread2 threadTwo = (ForumThread2) o;

        if (hotThreadStatus != threadTwo.hotThreadStatus) return false;
        if (!ObjectUtils.safeEquals(hotThreadTitle, threadTwo.hotThreadTitle)) return false;
        if (!ObjectUtils.safeEquals(poll, threadTwo.poll)) return false;
        if (madeByCreator != threadTwo.madeByCreator) return false;
        if (!ObjectUtils.safeEquals(thumbnailCompact, threadTwo.thumbnailCompact)) return false;
        if (totalVote != threadTwo.totalVote) return false;
        if (!ObjectUtils.safeEquals(urlItem, threadTwo.urlItem)) return false;
        if (!ObjectUtils.safeEquals(thumbnailItem, threadTwo.thumbnailItem)) return false;
        if (hasDeletedPost != threadTwo.hasDeletedPost) return false;
        return hasModeratedPost == threadTwo.hasModeratedPost;

    }

    @Override
    public int hashCode() {
        // Fields are folded in a different order than equals checks them; consistency with equals
        // depends only on covering the same fields, not on the order.
        int result = super.hashCode();
        result = 31 * result + hotThreadStatus;
        result = 31 * result + (hotThreadTitle != null ? hotThreadTitle.hashCode() : 0);
        result = 31 * result + (poll != null ? poll.hashCode() : 0);
        result = 31 * result + (madeByCreator ? 1 : 0);
        result = 31 * result + (thumbnailCompact != null ? thumbnailCompact.hashCode() : 0);
        result = 31 * result + (urlItem != null ? urlItem.hashCode() : 0);
        result = 31 * result + (thumbnailItem != null ? thumbnailItem.hashCode() : 0);
        // The vote total is a long, so its high and low 32 bits are XORed before the cast to int;
        // e.g. 7 has a zero high half and contributes 7.
        result = 31 * result + (int) (totalVote ^ (totalVote >>> 32));
        result = 31 * result + (hasDeletedPost ? 1 : 0);
        result = 31 * result + (hasModeratedPost ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label reads ForumThread, and the parent's own toString output is nested inside it as
        // parentClass.
        return "ForumThread{" +
                "parentClass=" + super.toString() +
                ", mHotThreadStatus=" + hotThreadStatus +
                ", mHotThreadTitle='" + hotThreadTitle + '\'' +
                ", mPoll=" + poll +
                ", mIsMadeByCreator=" + madeByCreator +
                ", mThumbnailCompact=" + thumbnailCompact +
                ", mTotalVote=" + totalVote +
                ", mUrlItem='" + urlItem +
                ", mThumbnailItem='" + thumbnailItem + '\'' +
                ", mHasDeletedPost=" + hasDeletedPost +
                ", mHasModeratedPost=" + hasModeratedPost +
                '}';
    }

    public static abstract class AbstractBuilder<T extends AbstractBuilder<T>>
            extends GenericThreadBuilder<T> {
        private int hotThreadStatus;
        private String hotThreadTitle;
        private Poll poll;
        private boolean madeByCreator;
        private Image thumbnailCompact;
        private long totalVote;
        private String urlItem;
        private String thumbnailItem;
        private boolean hasDeletedPost;
        private boolean hasModeratedPost;

        public AbstractBuilder(String title) {
            super(title);
            // Every ForumThread2 builder begins with type 10, set before the caller's chain runs.
            withType(10);
        }

        public T withHasDeletedPost(int hasDeletedPost) {
            // Converts the int to a flag: 0 gives false and any other value, negative ones
            // included, gives true.
            this.hasDeletedPost = (hasDeletedPost != 0);
            // The unchecked cast holds only when T is the concrete builder, as Builder ensures by
            // extending AbstractBuilder<Builder>.
            return (T) this;
        }

        public T withHasModeratedPost(int hasModeratedPost) {
            this.hasModeratedPost = (hasModeratedPost != 0);
            return (T) this;
        }

        public T withHotThreadStatus(int status) {
            this.hotThreadStatus = status;
            return (T) this;
        }

        public T withHotThreadTitle(String title) {
            this.hotThreadTitle = title;
            return (T) this;
        }

        /**
         * This int overload applies the same nonzero rule as the other int setters, while the
         * boolean overload below stores the value as given.
         */
        public T withMadeByCreator(int madeByCreator) {
            this.madeByCreator = (madeByCreator != 0);
            return (T) this;
        }

        public T withMadeByCreator(boolean constant) {
            this.madeByCreator = constant;
            return (T) this;
        }

        public T withPoll(Poll poll) {
            this.poll = poll;
            return (T) this;
        }

        public T withThumbnailCompact(Image thumbnailCompact) {
            this.thumbnailCompact = thumbnailCompact;
            return (T) this;
        }

        public T withThumbnailItem(String thumbnailItem) {
            this.thumbnailItem = thumbnailItem;
            return (T) this;
        }

        public T withTotalVote(long totalVote) {
            this.totalVote = totalVote;
            return (T) this;
        }

        public T withUrlItem(String urlItem) {
            this.urlItem = urlItem;
            return (T) this;
        }

        /**
         * Hands this builder to the protected constructor, which copies each field once, so later
         * setter calls on the builder do not reach a thread already built.
         */
        @Override
        public ForumThread2 build() {
            return new ForumThread2(this);
        }
    }

    /**
     * Final concrete builder whose chained calls return Builder, so the with-methods of both
     * levels can be mixed in one chain.
     */
    public static final class Builder extends AbstractBuilder<Builder> {

        public Builder(String title) {
            super(title);
        }
    }
}
