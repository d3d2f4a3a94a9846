/*
 * Represents a trade as an ActivityItem with an expiry time, an order status, a ForumKey item and
 * a creation time. A trade is created through TradeBuilder and serialized by Gson under the keys
 * aa to ad. Some getters read these fields under a second meaning, as their comments say.
 * setStatus is the only way to change a trade after build.
 */
package app.feed;

import app.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;
import com.elbelia.core.enums.OrderStatus;

public class Trade extends ActivityItem {

    @SerializedName("aa")
    private long expiryTime;
    /**
     * Set from the builder's status3 and later by setStatus.
     */
    @SerializedName("ab")
    private OrderStatus status2;
    @SerializedName("ac")
    private ForumKey item;
    @SerializedName("ad")
    private long createTime;


    /**
     * Private, so TradeBuilder.build is the only way to create a trade. The parent part is filled
     * first from the same builder.
     */
    private Trade(final TradeBuilder builder) {
        super(builder);
        this.expiryTime = builder.expiryTime;
        this.status2    = builder.status3;
        this.item       = builder.item;
        this.createTime = builder.createTime;
    }

    public static final class TradeBuilder extends Builder<TradeBuilder> {

        private long        expiryTime;
        private OrderStatus status3;
        private ForumKey item;
        private long        createTime;


        public TradeBuilder(final String trId) {
            super(trId);
        }

        public Trade build() {
            return new Trade(this);
        }

        public TradeBuilder withCreateTime(final long createTime) {
            this.createTime = createTime;
            return this;
        }

        public TradeBuilder withExpiryTime(final long expiryTime) {
            this.expiryTime = expiryTime;
            return this;
        }

        public TradeBuilder withItem(final ForumKey item) {
            this.item = item;
            return this;
        }

        public TradeBuilder withStatus(final OrderStatus status) {
            this.status3 = status;
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Matches the class exactly, then checks ActivityItem's equality, then the four Trade
        // fields.
        if (o == null || Trade.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        Trade activity = (Trade) o;

        if (this.expiryTime != activity.expiryTime) return false;
        if (this.createTime != activity.createTime) return false;
        if (!ObjectUtils.safeEquals(this.status2, activity.status2)) return false;
        return ObjectUtils.safeEquals(this.item, activity.item);

    }

    @Override
    public int hashCode() {
        int result     = super.hashCode();
        final int hash = 31;

        // Folds each long by XORing its top 32 bits into its bottom 32. For expiryTime = 2^32 + 7,
        // the shift gives 1, the XOR gives 2^32 + 6, and the int cast leaves 6.
        result = hash * result + ((int) (this.expiryTime ^ (this.expiryTime >>> 32)));
        result = hash * result + ((int) (this.createTime ^ (this.createTime >>> 32)));
        result = hash * result + ((this.status2 != null) ? this.status2.hashCode() : 0);
        result = hash * result + ((this.item != null) ? this.item.hashCode() : 0);

        return result;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public long getExpiryTime() {
        return this.expiryTime;
    }

    public ForumKey getItem() {
        return this.item;
    }

    /** The offered item (the ShopItem this trade is about). */
    public ShopItem getProduct() {
        // Reads the category field inherited from the parent class.
        return this.category;
    }

    /** The offered price, which the mapper stores in expiryTime. */
    public long getOfferPrice() {
        return this.expiryTime;
    }

    /** The seller's reply: its message and approval status. */
    public ForumKey getSellerReply() {
        return this.item;
    }

    public OrderStatus getStatus2() {
        return this.status2;
    }

    /**
     * status2 takes part in equals and hashCode. Changing it while the trade sits in a hash-based
     * set, or serves as a map key, leaves the trade filed under its old hash.
     */
    public void setStatus(final OrderStatus status) {
        this.status2 = status;
    }


}
