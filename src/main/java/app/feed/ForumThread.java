/*
 * Holds one forum thread that a builder assembles, with Gson-serialized fields readable through
 * getters. A caller makes a ForumThreadBuilder with the thread id, chains with methods that fill
 * the builder's fields, then calls build. The protected constructor copies each builder field into
 * the matching m-prefixed field. Integer flags given to the builder become booleans, and the
 * thread gets the builder's two list objects by reference instead of copies. equals and hashCode
 * cover the same 26 serialized fields, and setCategory is the only setter once a thread exists.
 */
package app.feed;

import app.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.Post;
import com.elbelia.core.data.model.SectionItemType;
import com.elbelia.core.data.model.User;
import com.elbelia.core.enums.ThreadType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Implements Summarized by returning the fixed sectionItemType, so any ForumThread reports THREAD
 * as its summary.
 */
public class ForumThread implements Summarized {
    /**
     * Set to THREAD when the object is initialised, and no builder method or setter changes it.
     * equals and hashCode leave it out.
     */
    @SerializedName("section_item_type")
    private final SectionItemType sectionItemType = SectionItemType.THREAD;

    /**
     * The annotations map each member to a one-letter JSON key from a to z. Renaming a Java field
     * keeps the JSON the same, but changing a letter changes the serialized form.
     */
    @SerializedName("a")
    private String mId;
    @SerializedName("b")
    private String mTitle;
    @SerializedName("c")
    private long mCreatedDate;
    @SerializedName("d")
    private long mViews;
    @SerializedName("e")
    private long mReplies;
    /**
     * Raw type code. getType returns it unchanged, and getThreadType turns it into a ThreadType
     * through ThreadType.getInstance.
     */
    @SerializedName("f")
    private int mType;
    @SerializedName("g")
    private Post mFirstPost;
    @SerializedName("h")
    private Post mLastPost;
    @SerializedName("i")
    private boolean mIsSticky;
    @SerializedName("j")
    private String mShortUrl;
    @SerializedName("k")
    private boolean mIsOpen;
    @SerializedName("l")
    private com.elbelia.core.data.model.Category mCategory;
    @SerializedName("m")
    private long mVoteNum;
    @SerializedName("n")
    private long mVoteTotal;
    @SerializedName("o")
    private List<Image> mMetaImages;
    @SerializedName("p")
    private long mSharedCount;
    @SerializedName("q")
    private boolean mIsSubscribed;
    @SerializedName("r")
    private boolean mIsVoted;
    @SerializedName("s")
    private List<String> mSearchTags;
    @SerializedName("t")
    private String mChannelId;
    @SerializedName("u")
    private String mChannelName;
    @SerializedName("v")
    private boolean mIsDeleted;
    @SerializedName("w")
    private boolean mIsUnapproved;
    @SerializedName("x")
    private boolean mIsSpam;
    @SerializedName("y")
    private User mDeletedBy;
    @SerializedName("z")
    private String mDeletedReason;

    /**
     * Reached through build or a subclass constructor. It copies every builder field one to one
     * and adds no defaults or checks, so anything left unset keeps the builder's default: null, 0,
     * false, or the empty string for the title.
     */
    protected ForumThread(GenericThreadBuilder<?> builder) {
        mId = builder.id;
        mTitle = builder.title;
        mCreatedDate = builder.createdDate;
        mViews = builder.views;
        mReplies = builder.replies;
        mType = builder.type;
        mFirstPost = builder.firstPost;
        mLastPost = builder.lastPost;
        mIsSticky = builder.sticky;
        mShortUrl = builder.shortUrl;
        mIsOpen = builder.open;
        mCategory = builder.category;
        mVoteNum = builder.voteNum;
        mVoteTotal = builder.voteTotal;
        // This is the builder's own list object, not a copy. A later withMetaImages call on the
        // same builder clears and refills the images of threads already built.
        mMetaImages = builder.metaImages;
        mSharedCount = builder.sharedCount;
        mIsSubscribed = builder.subscribed;
        mIsVoted = builder.voted;
        // Shared with the builder in the same way as mMetaImages, so a later withSearchTags on
        // that builder changes this thread's tags too.
        mSearchTags = builder.searchTags;
        mChannelId = builder.channelId;
        mChannelName = builder.channelName;
        mIsDeleted = builder.deleted;
        mIsUnapproved = builder.unapproved;
        mIsSpam = builder.spam;
        mDeletedBy = builder.deletedBy;
        mDeletedReason = builder.deletedReason;
    }

    /**
     * Concrete builder that names itself as T, so the inherited with methods return
     * ForumThreadBuilder and stay chainable. build still returns a plain ForumThread.
     */
    public static final class ForumThreadBuilder extends GenericThreadBuilder<ForumThreadBuilder> {

        public ForumThreadBuilder(String threadId) {
            super(threadId);
        }

    }

    /**
     * Self-typed builder: T is the concrete subclass, and each with method ends with an unchecked
     * cast of this to T so a chain keeps the subclass type. The cast holds only when a subclass
     * passes itself as T, as ForumThreadBuilder does.
     */
    public static abstract class GenericThreadBuilder<T extends GenericThreadBuilder<T>> {

        /**
         * The empty default is always replaced by the constructor argument, which may itself be
         * null.
         */
        private String id = "";
        /**
         * Stays empty, not null, when withTitle is never called. withTitle(null) still stores
         * null.
         */
        private String title = "";
        private long createdDate;
        private long views;
        private long replies;
        private int type;
        private Post firstPost;
        private Post lastPost;
        private boolean sticky = false;
        private String shortUrl;
        private boolean open = false;
        private Category category;
        private long voteNum;
        private long voteTotal;
        private List<Image> metaImages;
        private long sharedCount;

        /**
         * Final and created once, so withSearchTags refills this same list instead of replacing
         * it. Every thread built from this builder receives this very object.
         */
        private final List<String> searchTags = new ArrayList<>();

        private boolean subscribed;
        private boolean voted;

        private String channelId;
        private String channelName;
        private boolean deleted;
        private boolean unapproved;
        private boolean spam;
        private User deletedBy;
        private String deletedReason;

        /**
         * metaImages is created here rather than at its declaration. Like searchTags, it is one
         * list that the builder keeps for its whole life.
         */
        protected GenericThreadBuilder(String id) {
            this.id = id;
            this.metaImages = new ArrayList<>();
        }

        /**
         * Each call creates a new ForumThread from the builder's current values. Threads built
         * from the same builder share its two lists.
         */
        public ForumThread build() {
            return new ForumThread(this);
        }

        public T withCategory(Category category) {
            this.category = category;
            return (T) this;
        }

        public T withChannelId(String channelId) {
            this.channelId = channelId;
            return (T) this;
        }

        public T withChannelName(String channelName) {
            this.channelName = channelName;
            return (T) this;
        }

        public T withCreatedDate(long createdDate) {
            this.createdDate = createdDate;
            return (T) this;
        }

        /**
         * Takes an int flag where any non-zero value means true, so 1, 2 and -1 all give true and
         * only 0 gives false. withOpen, withSpam, withSticky and withUnapproved convert their
         * flags the same way.
         */
        public T withDeleted(int deleted) {
            this.deleted = deleted != 0;
            return (T) this;
        }

        public T withDeletedBy(User deletedBy) {
            this.deletedBy = deletedBy;
            return (T) this;
        }

        public T withDeletedReason(String deletedReason) {
            this.deletedReason = deletedReason;
            return (T) this;
        }

        public T withFirstPost(Post firstPost) {
            this.firstPost = firstPost;
            return (T) this;
        }

        public T withSubscribed(boolean subscribed) {
            this.subscribed = subscribed;
            return (T) this;
        }

        public T withVoted(boolean isVoted) {
            this.voted = isVoted;
            return (T) this;
        }

        public T withLastPost(Post lastPost) {
            this.lastPost = lastPost;
            return (T) this;
        }

        /**
         * Clears the list first and then copies the given images. A null argument leaves the list
         * empty, not null.
         */
        public T withMetaImages(Collection<Image> images) {
            this.metaImages.clear();
            if (images != null) {
                this.metaImages.addAll(images);
            }
            return (T) this;
        }

        public T withOpen(int open) {
            this.open = open != 0;
            return (T) this;
        }

        public T withReplies(long replies) {
            this.replies = replies;
            return (T) this;
        }

        /**
         * Uses the same clear-then-copy as withMetaImages. Tags keep the collection's iteration
         * order, duplicates are kept, and null leaves no tags.
         */
        public T withSearchTags(Collection<String> tags) {
            this.searchTags.clear();
            if (tags != null) {
                this.searchTags.addAll(tags);
            }
            return (T) this;
        }

        public T withSharedCount(long sharedCount) {
            this.sharedCount = sharedCount;
            return (T) this;
        }

        public T withShortUrl(String shortUrl) {
            this.shortUrl = shortUrl;
            return (T) this;
        }

        public T withSpam(int spam) {
            this.spam = spam != 0;
            return (T) this;
        }

        public T withSticky(int sticky) {
            this.sticky = sticky != 0;
            return (T) this;
        }

        public T withTitle(String title) {
            this.title = title;
            return (T) this;
        }

        public T withType(int type) {
            this.type = type;
            return (T) this;
        }

        public T withUnapproved(int unapproved) {
            this.unapproved = unapproved != 0;
            return (T) this;
        }

        public T withViews(long views) {
            this.views = views;
            return (T) this;
        }

        public T withVoteNum(long voteNum) {
            this.voteNum = voteNum;
            return (T) this;
        }

        public T withVoteTotal(long voteTotal) {
            this.voteTotal = voteTotal;
            return (T) this;
        }

        /**
         * Returns the builder typed as GenericThreadBuilder<T>, not T, so methods that only the
         * subclass declares are not visible on the result.
         */
        public GenericThreadBuilder<T> self() {
            return this;
        }
    }

    @Override
    public SectionItemType getSummary() {
        return sectionItemType;
    }

    public Category getCategory() {
        return mCategory;
    }

    public long getCreatedDate() {
        return mCreatedDate;
    }

    public Post getFirstPost() {
        return mFirstPost;
    }

    public String getId() {
        return mId;
    }

    @Override
    public boolean equals(Object o) {
        // Compares classes exactly, so an instance of a ForumThread subclass never equals a plain
        // ForumThread, even with identical fields.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ForumThread thread = (ForumThread) o;

        // Checks primitives first and then object fields through ObjectUtils.safeEquals. All 26
        // serialized fields take part.
        if (mCreatedDate != thread.mCreatedDate) return false;
        if (mViews != thread.mViews) return false;
        if (mReplies != thread.mReplies) return false;
        if (mType != thread.mType) return false;
        if (mIsSticky != thread.mIsSticky) return false;
        if (mIsOpen != thread.mIsOpen) return false;
        if (mIsDeleted != thread.mIsDeleted) return false;
        if (mIsUnapproved != thread.mIsUnapproved) return false;
        if (mIsSpam != thread.mIsSpam) return false;
        if (mVoteNum != thread.mVoteNum) return false;
        if (mVoteTotal != thread.mVoteTotal) return false;
        if (mSharedCount != thread.mSharedCount) return false;
        if (mIsSubscribed != thread.mIsSubscribed) return false;
        if (mIsVoted != thread.mIsVoted) return false;
        if (!ObjectUtils.safeEquals(mId, thread.mId)) return false;
        if (!ObjectUtils.safeEquals(mTitle, thread.mTitle)) return false;
        if (!ObjectUtils.safeEquals(mFirstPost, thread.mFirstPost)) return false;
        if (!ObjectUtils.safeEquals(mLastPost, thread.mLastPost)) return false;
        if (!ObjectUtils.safeEquals(mShortUrl, thread.mShortUrl)) return false;
        if (!ObjectUtils.safeEquals(mCategory, thread.mCategory)) return false;
        if (!ObjectUtils.safeEquals(mMetaImages, thread.mMetaImages)) return false;
        if (!ObjectUtils.safeEquals(mSearchTags, thread.mSearchTags)) return false;
        if (!ObjectUtils.safeEquals(mChannelId, thread.mChannelId)) return false;
        if (!ObjectUtils.safeEquals(mChannelName, thread.mChannelName)) return false;
        if (!ObjectUtils.safeEquals(mDeletedBy, thread.mDeletedBy)) return false;
        return ObjectUtils.safeEquals(mDeletedReason, thread.mDeletedReason);

    }

    public Post getLastPost() {
        return mLastPost;
    }

    public long getReplies() {
        return mReplies;
    }

    public List<String> getSearchTags() {
        return mSearchTags;
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals checks, multiplying the running result by 31 at
        // each step. A null object counts as 0, and a boolean counts as 1 or 0.
        int result = mId != null ? mId.hashCode() : 0;
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        // Folds a long into an int by XORing its high half into its low half. For mCreatedDate =
        // 4294967296 (2^32), the shift gives 1, the XOR gives 4294967297, and the int cast keeps
        // the low 32 bits, which is 1.
        result = 31 * result + (int) (mCreatedDate ^ (mCreatedDate >>> 32));
        result = 31 * result + (int) (mViews ^ (mViews >>> 32));
        result = 31 * result + (int) (mReplies ^ (mReplies >>> 32));
        result = 31 * result + mType;
        result = 31 * result + (mFirstPost != null ? mFirstPost.hashCode() : 0);
        result = 31 * result + (mLastPost != null ? mLastPost.hashCode() : 0);
        result = 31 * result + (mIsSticky ? 1 : 0);
        result = 31 * result + (mShortUrl != null ? mShortUrl.hashCode() : 0);
        result = 31 * result + (mIsOpen ? 1 : 0);
        result = 31 * result + (mCategory != null ? mCategory.hashCode() : 0);
        result = 31 * result + (int) (mVoteNum ^ (mVoteNum >>> 32));
        result = 31 * result + (int) (mVoteTotal ^ (mVoteTotal >>> 32));
        result = 31 * result + (mMetaImages != null ? mMetaImages.hashCode() : 0);
        result = 31 * result + (int) (mSharedCount ^ (mSharedCount >>> 32));
        result = 31 * result + (mIsSubscribed ? 1 : 0);
        result = 31 * result + (mIsVoted ? 1 : 0);
        result = 31 * result + (mSearchTags != null ? mSearchTags.hashCode() : 0);
        result = 31 * result + (mChannelId != null ? mChannelId.hashCode() : 0);
        result = 31 * result + (mChannelName != null ? mChannelName.hashCode() : 0);
        result = 31 * result + (mIsDeleted ? 1 : 0);
        result = 31 * result + (mIsUnapproved ? 1 : 0);
        result = 31 * result + (mIsSpam ? 1 : 0);
        result = 31 * result + (mDeletedBy != null ? mDeletedBy.hashCode() : 0);
        result = 31 * result + (mDeletedReason != null ? mDeletedReason.hashCode() : 0);
        return result;
    }

    public String getShortUrl() {
        return mShortUrl;
    }

    /**
     * Returns null when there is no first post. Otherwise it returns whatever that post reports as
     * its poster.
     */
    public User getAuthor() {
        Post post = getFirstPost();
        if (post != null) {
            return post.getPoster();
        }
        return null;
    }

    /**
     * Does not check for null the way getAuthor does. It needs a first post that has a poster, or
     * it throws NullPointerException.
     */
    public Image getImage() {
        return getFirstPost().getPoster().getAvatar();
    }

    /**
     * Converts mType on every call rather than caching the result.
     */
    public ThreadType getThreadType() {
        return ThreadType.getInstance(mType);
    }

    public String getTitle() {
        return mTitle;
    }

    public int getType() {
        return mType;
    }

    public long getViews() {
        return mViews;
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    public boolean isSticky() {
        return mIsSticky;
    }

    public boolean isSubscribed() {
        return mIsSubscribed;
    }

    /**
     * Reads a flag from the detail of the first post's poster. Like getImage, it needs the first
     * post, its poster and that detail all to be non-null.
     */
    public boolean isAuthorFlagged() {
        return getFirstPost().getPoster().getDetail().isVsl();
    }

    /**
     * Category takes part in equals and hashCode. Changing it on a thread held in a hash-based
     * set, or used as a map key, leaves the thread filed under its old hash.
     */
    public void setCategory(Category category) {
        mCategory = category;
    }

    /**
     * Labels the output Thread, not ForumThread, and prints every serialized field under its Java
     * name.
     */
    @Override
    public String toString() {
        return "Thread{" +
                "mId='" + mId + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mCreatedDate=" + mCreatedDate +
                ", mViews=" + mViews +
                ", mReplies=" + mReplies +
                ", mType=" + mType +
                ", mFirstPost=" + mFirstPost +
                ", mLastPost=" + mLastPost +
                ", mIsSticky=" + mIsSticky +
                ", mShortUrl='" + mShortUrl + '\'' +
                ", mIsOpen=" + mIsOpen +
                ", mCategory=" + mCategory +
                ", mVoteNum=" + mVoteNum +
                ", mVoteTotal=" + mVoteTotal +
                ", mMetaImages=" + mMetaImages +
                ", mSharedCount=" + mSharedCount +
                ", mIsSubscribed=" + mIsSubscribed +
                ", mIsVoted=" + mIsVoted +
                ", mSearchTags=" + mSearchTags +
                ", mChannelId=" + mChannelId +
                ", mChannelName=" + mChannelName +
                ", mIsDeleted=" + mIsDeleted +
                ", mIsUnapproved=" + mIsUnapproved +
                ", mIsSpam=" + mIsSpam +
                ", mDeletedBy=" + mDeletedBy +
                ", mDeletedReason=" + mDeletedReason +
                '}';
    }
}
