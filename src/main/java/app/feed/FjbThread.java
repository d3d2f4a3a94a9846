/*
 * Extends the forum-thread model with marketplace listing data: price, prefix, thumbnail, item
 * condition, location, quantity, stock and two flags. Gson maps each of these fields to a short
 * JSON key through SerializedName. Instances come from AbstractBuilder, which adds these fields on
 * top of the inherited GenericThreadBuilder and sets the thread type to 20 at construction, while
 * the concrete Builder closes the self type. equals and hashCode first defer to the parent and
 * then fold in every field declared here.
 */
package app.feed;

import app.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.ItemCondition;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.data.model.SimpleFeedback;

public class FjbThread extends ForumThread {
    @SerializedName("aa")
    private long price;
    @SerializedName("ab")
    private Prefix prefix;
    @SerializedName("ac")
    private Image thumbnail;
    @SerializedName("ad")
    private ItemCondition condition;
    @SerializedName("ae")
    private Location location;
    @SerializedName("af")
    private int quantity;
    @SerializedName("ag")
    private int stock;
    @SerializedName("ah")
    private boolean featured;
    @SerializedName("ai")
    private boolean sellerInactive;

    /**
     * Takes any builder subtype, so subclasses of FjbThread can reuse these fields through their
     * own AbstractBuilder subclass.
     */
    protected FjbThread(AbstractBuilder<?> builder) {
        super(builder);
        price = builder.price;
        prefix = builder.prefix;
        thumbnail = builder.thumbnail;
        condition = builder.condition;
        location = builder.location;
        quantity = builder.quantity;
        stock = builder.stock;
        featured = builder.featured;
        sellerInactive = builder.sellerInactive;
    }

    public Image getThumbnail() {
        return thumbnail;
    }

    public boolean hasThumbnail() {
        // Whether a thumbnail counts is decided entirely by Image.hasUrl, and this class adds no
        // null check of its own.
        return Image.hasUrl(thumbnail);
    }

    public boolean isSellerInactive() {
        return sellerInactive;
    }

    public boolean isFeatured() {
        return featured;
    }

    /**
     * Location and stock take part in equals and hashCode, so changing them while this object sits
     * in a hash-based collection leaves it under a stale hash.
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The parent comparison runs first, so the inherited fields must match before any field
        // here is checked.
        if (!super.equals(o)) return false;

        FjbThread fjbThread = (FjbThread) o;

        if (price != fjbThread.price) return false;
        if (quantity != fjbThread.quantity) return false;
        if (stock != fjbThread.stock) return false;
        if (featured != fjbThread.featured) return false;
        if (sellerInactive != fjbThread.sellerInactive) return false;
        if (!ObjectUtils.safeEquals(prefix, fjbThread.prefix)) return false;
        if (!ObjectUtils.safeEquals(thumbnail, fjbThread.thumbnail)) return false;
        if (!ObjectUtils.safeEquals(condition, fjbThread.condition)) return false;
        return ObjectUtils.safeEquals(location, fjbThread.location);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The long price is folded to an int by XORing its high and low halves; e.g. price
        // 4294967301 (high half 1, low half 5) contributes 1 ^ 5 = 4.
        result = 31 * result + (int) (price ^ (price >>> 32));
        result = 31 * result + (prefix != null ? prefix.hashCode() : 0);
        result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
        result = 31 * result + (condition != null ? condition.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + quantity;
        result = 31 * result + stock;
        result = 31 * result + (featured ? 1 : 0);
        result = 31 * result + (sellerInactive ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the inherited fields and the fields here up to location; quantity, stock,
        // featured and sellerInactive are not included.
        return String.format(
                "FjbThread{"
                        + "mId='%s', "
                        + "mTitle='%s', "
                        + "mCreatedDate=%d, "
                        + "mViews=%d, "
                        + "mReplies=%d, "
                        + "mType=%d, "
                        + "mFirstPost=%s, "
                        + "mLastPost=%s, "
                        + "mSticky=%s, "
                        + "mShortUrl='%s', "
                        + "mOpen=%s, "
                        + "mCategory=%s, "
                        + "mPrice=%d, "
                        + "mPrefix=%s, "
                        + "mThumbnail=%s, "
                        + "mCondition=%s, "
                        + "mLocation=%s'"
                        + "}", getId(), getTitle(), getCreatedDate(), getViews(), getReplies(),
                getType(), getFirstPost(), getLastPost(), isSticky(), getShortUrl(), isOpen(),
                getCategory(), price, prefix, thumbnail, condition, location);
    }

    public static abstract class AbstractBuilder<T extends AbstractBuilder<T>>
            extends GenericThreadBuilder<T> {
        private Prefix prefix;
        private Image thumbnail;
        private ItemCondition condition;
        private Location location;
        private int quantity;
        private int stock;
        private boolean featured;
        private boolean sellerInactive;

        private long price;

        public AbstractBuilder(String title) {
            super(title);
            // The type is set here, before any caller's chain runs, so every builder starts with
            // type 20.
            withType(20);
        }

        /**
         * Returns this builder typed as AbstractBuilder instead of the self type T.
         */
        public AbstractBuilder<T> self2() {
            return this;
        }

        public T withCondition(ItemCondition condition) {
            this.condition = condition;
            // The unchecked cast to T is correct only when T is the concrete builder class itself,
            // as Builder declares by extending AbstractBuilder<Builder>.
            return (T) this;
        }

        public T withLocation(Location location) {
            this.location = location;
            return (T) this;
        }

        public T withPrefix(Prefix prefix) {
            this.prefix = prefix;
            return (T) this;
        }

        public T withPrice(long price) {
            this.price = price;
            return (T) this;
        }

        public T withSellerInactive(boolean sellerInactive) {
            this.sellerInactive = sellerInactive;
            return (T) this;
        }

        public T withQuantity(int qty) {
            this.quantity = qty;
            return (T) this;
        }

        public T withStock(int stock) {
            this.stock = stock;
            return (T) this;
        }

        public T withFeatured(int constant) {
            // Any nonzero int means featured; e.g. 1 or -1 gives true and 0 gives false.
            this.featured = constant != 0;
            return (T) this;
        }

        public T withThumbnail(Image thumbnail) {
            this.thumbnail = thumbnail;
            return (T) this;
        }

        @Override
        public FjbThread build() {
            return new FjbThread(this);
        }
    }

    /**
     * Closes the recursive generic, so chained calls return Builder and build() returns an
     * FjbThread.
     */
    public static final class Builder extends AbstractBuilder<Builder> {

        public Builder(String title) {
            super(title);
        }
    }

    public ItemCondition getCondition() {
        return condition;
    }

    public SimpleFeedback getFeedback() {
        // Reads the seller feedback through the author's detail; a null author or detail throws
        // NullPointerException.
        return getAuthor().getDetail().getFeedback();
    }

    public Location getLocation() {
        return location;
    }

    public Prefix getPrefix() {
        return prefix;
    }

    public long getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }
}
