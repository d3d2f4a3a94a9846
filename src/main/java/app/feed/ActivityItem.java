/*
 * Holds one activity record: a user, a timestamp, a ShopItem category, a ShippingDetails2 status,
 * a count and a note, filled once from a self-typed Builder and then read through getters. Several
 * getters are aliases over the same field: getBuyer and getUser both return user, getQuantity and
 * getCount both return count, and getDate and getTimestamp both return timestamp. getAuthor and
 * getSeller do not read a stored field; they derive a second user from the category's first post.
 * equals and hashCode cover the same seven fields, so equal items always hash alike.
 */
package app.feed;

import app.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;
import com.elbelia.core.data.model.User;

public class ActivityItem {
    /**
     * The JSON keys come from these annotations, not from the Java names. A field can be renamed
     * freely, but changing a key value stops old JSON from mapping onto that field.
     */
    @SerializedName("a")
    protected String  id;
    @SerializedName("b")
    protected long    timestamp;
    @SerializedName("c")
    protected User    user;
    @SerializedName("d")
    protected ShopItem category;
    @SerializedName("e")
    protected ShippingDetails2  status;
    @SerializedName("f")
    protected int     count;
    @SerializedName("g")
    private String    note;

    /**
     * Protected, so instances come from subclasses or same-package code that hands over a filled
     * Builder. Builder fields that were never set arrive here as null or zero.
     */
    protected ActivityItem(Builder builder) {
        id = builder.id;
        user = builder.user;
        category = builder.category;
        status = builder.status;
        count = builder.count;
        timestamp = builder.timestamp;
        note = builder.note;
    }

    public User getUser() {
        return user;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getId() {
        return id;
    }

    public ShopItem getCategory() {
        return category;
    }

    public String getNote() {
        return note;
    }

    /**
     * Uses getClass, so a subclass instance never equals a plain ActivityItem, even when every
     * field matches. The two primitive fields are compared before the five reference fields.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            ActivityItem that = (ActivityItem)o;
            if(this.timestamp != that.timestamp) {
                return false;
            } else if(this.count != that.count) {
                return false;
            } else if(!ObjectUtils.safeEquals(this.id, that.id)) {
                return false;
            } else if(!ObjectUtils.safeEquals(this.user, that.user)) {
                return false;
            } else if(!ObjectUtils.safeEquals(this.category, that.category)) {
                return false;
            } else if(!ObjectUtils.safeEquals(this.status, that.status)) {
                return false;
            } else {
                return ObjectUtils.safeEquals(this.note, that.note);
            }
        } else {
            return false;
        }
    }

    /** The buyer: the user this item was made for. */
    public User getBuyer() {
        return user;
    }

    /** The seller: the poster of the item's first post (see getAuthor). */
    public User getSeller() {
        return getAuthor();
    }

    public int getQuantity() {
        return count;
    }

    /** Seconds since the epoch. */
    public long getDate() {
        return timestamp;
    }

    public String getMessage() {
        return note;
    }

    public ShopItem getShopItem() {
        return category;
    }

    public ShippingDetails2 getShippingDetails() {
        return status;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns null when category or its first post is null, so callers must handle a missing author.
     * This is a different user from getUser.
     */
    public User getAuthor() {
        return category != null && category.getFirstPost() != null ? category.getFirstPost().getPoster() : null;
    }

    public ShippingDetails2 getStatus() {
        return status;
    }

    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        // The >>> operator binds tighter than ^, so this folds the high 32 bits onto the low 32.
        // For a timestamp with high word 1 and low word 2, the term is 1 ^ 2 = 3.
        result = 31 * result + (int)(timestamp ^ timestamp >>> 32);
        result = 31 * result + (user != null ? user.hashCode() : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + count;
        result = 31 * result + (note != null ? note.hashCode() : 0);
        return result;
    }

    /**
     * T is the concrete subclass builder, so each setter's unchecked cast lets a chain keep the
     * subclass type and keep reaching its own setters. The id is the only value required up front;
     * every other field defaults to null or zero.
     */
    public static class Builder<T extends ActivityItem.Builder<T>> {
        private  String  id;
        /**
         * Unlike the other builder fields this one is protected, so subclass builders can read or
         * change it directly.
         */
        protected long    timestamp;
        private User    user;
        private ShopItem category;
        private ShippingDetails2  status;
        private  int     count;
        private  String  note;

        public Builder(String id) {
            this.id = id;
        }

        public T setUser(User user) {
            this.user = user;
            return (T)this;
        }

        public T setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return (T)this;
        }

        public T setCategory(ShopItem category) {
            this.category = category;
            return (T)this;
        }

        public T setNote(String note) {
            this.note = note;
            return (T)this;
        }

        public T setCount(int count) {
            this.count = count;
            return (T)this;
        }

        public T setStatus(ShippingDetails2 status) {
            this.status = status;
            return (T)this;
        }
    }

}
