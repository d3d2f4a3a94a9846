/*
 * Holds a thread's data: an id, a creation time, a ComplaintType, a title, three PairString
 * values, two image lists, an Invoice author, a list of Product replies and a count. The
 * constructor is private, so objects come only from the nested Builder, and there are no setters
 * afterwards. Several getters reach through author to derive display values, so they need author
 * and its nested objects to be set. equals and hashCode cover all twelve fields.
 */
package app.feed;

import app.util.ObjectUtils;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.PairString;
import com.elbelia.core.enums.ComplaintType;

import java.util.List;

public class ThreadDetail {
    private String          id;
    private long            createdAt;
    private ComplaintType   type;
    private String          title;
    private PairString      pairC;
    private PairString      pairA;
    private PairString      pairB;
    /**
     * Neither the Builder nor the constructor copies these lists. Later changes to a list passed
     * to setGallery or setImages therefore show through this object and change its equals and
     * hashCode.
     */
    private List<Image>     gallery;
    private List<Image>     images;
    private Invoice         author;
    private List<Product>   replies;
    private int             count;

    /**
     * Copies every builder field by reference. Fields that were never set stay null, or zero for
     * createdAt and count.
     */
    private ThreadDetail(ThreadDetail.Builder builder) {
        this.id = builder.id;
        this.createdAt = builder.createdAt;
        this.type = builder.type;
        this.title = builder.title;
        // pairB is assigned before pairA here; the order has no effect, because each step is a
        // plain field copy.
        this.pairC = builder.pairC;
        this.pairB = builder.pairB;
        this.pairA = builder.pairA;
        this.gallery = builder.gallery;
        this.images = builder.images;
        this.author = builder.author;
        this.replies = builder.replies;
        this.count = builder.count;
    }

    public PairString getPairA() {
        return this.pairA;
    }

    /**
     * Dereferences author, its user and the username without checks, so a null author throws
     * NullPointerException. getAuthorAvatar and getAuthorTitle likewise require author and its
     * item to be non-null.
     */
    public String getAuthorName() {
        return this.author.getUser().getUsername().toString();
    }

    public PairString getPairB() {
        return this.pairB;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public String getId() {
        return this.id;
    }

    public List<Image> getImages() {
        return this.images;
    }

    public String getTitle() {
        return this.title;
    }

    public Image getAuthorAvatar() {
        return this.author.getCategory().getThumbnail();
    }

    public String getAuthorTitle() {
        return this.author.getCategory().getTitle();
    }

    public List<Product> getReplies() {
        return this.replies;
    }

    /**
     * Also dereferences author without a check, so it needs a non-null author. If the author's own
     * getAuthor returns null, this returns null; otherwise that user's username must be non-null.
     */
    public String getReplyToName() {
        return this.author.getAuthor() == null?null:this.author.getAuthor().getUsername().toString();
    }

    public PairString getPairC() {
        return this.pairC;
    }

    public List<Image> getGallery() {
        return this.gallery;
    }

    public int getCount() {
        return this.count;
    }

    public Invoice getAuthor() {
        return this.author;
    }

    public ComplaintType getType() {
        return this.type;
    }

    /**
     * Accepts only the exact ThreadDetail class, and compares the primitive fields first. type is
     * compared by reference with !=, so it must be the very same ComplaintType instance to count
     * as equal.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null) {
            Class<?> valueCls = o.getClass();
            if(ThreadDetail.class == valueCls) {
                ThreadDetail that = (ThreadDetail)o;
                if(this.createdAt != that.createdAt) {
                    return false;
                } else if(this.count != that.count) {
                    return false;
                } else if(!ObjectUtils.safeEquals(this.id, that.id)) {
                    return false;
                } else if(this.type != that.type) {
                    return false;
                } else if(!ObjectUtils.safeEquals(this.title, that.title)) {
                    return false;
                } else if(!ObjectUtils.safeEquals(this.pairC, that.pairC)) {
                    return false;
                } else if(!ObjectUtils.safeEquals(this.pairB, that.pairB)) {
                    return false;
                } else if(!ObjectUtils.safeEquals(this.gallery, that.gallery)) {
                    return false;
                } else if(!ObjectUtils.safeEquals(this.images, that.images)) {
                    return false;
                } else if(!ObjectUtils.safeEquals(this.author, that.author)) {
                    return false;
                } else if(!ObjectUtils.safeEquals(this.replies, that.replies)) {
                    return false;
                } else {
                    return ObjectUtils.safeEquals(this.pairA, that.pairA);
                }
            }
        }
        return false;
    }

    /**
     * The field order differs from equals without harm, because equal objects share every field
     * and so produce the same number. createdAt is folded to an int with its high 32 bits xored
     * onto the low 32.
     */
    public int hashCode() {
        int result = this.id != null ? this.id.hashCode() : 0;
        result = 31 * result + (int)(this.createdAt ^ this.createdAt >>> 32);
        result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        result = 31 * result + (this.pairC != null ? this.pairC.hashCode() : 0);
        result = 31 * result + (this.pairB != null ? this.pairB.hashCode() : 0);
        result = 31 * result + (this.pairA != null ? this.pairA.hashCode() : 0);
        result = 31 * result + (this.gallery != null ? this.gallery.hashCode() : 0);
        result = 31 * result + (this.images != null ? this.images.hashCode() : 0);
        result = 31 * result + (this.author != null ? this.author.hashCode() : 0);
        result = 31 * result + (this.replies != null ? this.replies.hashCode() : 0);
        result = 31 * result + this.count;
        return result;
    }

    /**
     * Every field is optional except id, which the constructor takes. No setter validates, so
     * build accepts a thread without an author, even though several ThreadDetail getters then
     * throw.
     */
    public static class Builder {
        private String          id;
        private long            createdAt;
        private ComplaintType   type;
        private String          title;
        private PairString      pairC;
        private PairString      pairA;
        private PairString      pairB;
        private List<Image>     gallery;
        private List<Image>     images;
        private Invoice         author;
        private List<Product>   replies;
        private int             count;

        public Builder(String id) {
            this.id = id;
        }

        public ThreadDetail build() {
            return new ThreadDetail(this);
        }

        /**
         * Each setter overwrites the previous value and returns this same builder. The order of
         * calls therefore does not matter, and the last call for a field wins.
         */
        public ThreadDetail.Builder setPairA(PairString pairA) {
            this.pairA = pairA;
            return this;
        }

        public ThreadDetail.Builder setPairB(PairString pairB) {
            this.pairB = pairB;
            return this;
        }

        public ThreadDetail.Builder setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public ThreadDetail.Builder setImages(List<Image> images) {
            this.images = images;
            return this;
        }

        public ThreadDetail.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ThreadDetail.Builder setReplies(List<Product> replies) {
            this.replies = replies;
            return this;
        }

        public ThreadDetail.Builder setPairC(PairString pairC) {
            this.pairC = pairC;
            return this;
        }

        public ThreadDetail.Builder setGallery(List<Image> gallery) {
            this.gallery = gallery;
            return this;
        }

        public ThreadDetail.Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public ThreadDetail.Builder setAuthor(Invoice author) {
            this.author = author;
            return this;
        }

        public ThreadDetail.Builder setType(ComplaintType type) {
            this.type = type;
            return this;
        }
    }
}
