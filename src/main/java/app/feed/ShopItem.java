/*
 * Extends FjbThread with prices and discount, images and thumbnails, payment and shipping options,
 * weight, address, stock and several flags, read from JSON under short Gson keys. ShopItemBuilder
 * extends AbstractBuilder, calls withType(21) on creation and collects values through chained
 * with* calls. build() passes the builder to the protected constructor, which hands it to the
 * parent, then copies each field and keeps the builder's lists by reference. equals and hashCode
 * extend the parent's and both cover all seventeen fields declared here.
 */
package app.feed;

import app.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;
import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.enums.PaymentMethod2;

import java.util.ArrayList;
import java.util.List;

public class ShopItem extends FjbThread {

    @SerializedName("aaa")
    private long discountedPrice;

    @SerializedName("aab")
    private float discount;

    @SerializedName("aac")
    private List<Pair<String, String>> extraAttributes;

    @SerializedName("aad")
    private List<Image> images;

    @SerializedName("aae")
    private List<Image> thumbnails;

    /**
     * Never set directly: withPaymentMechanisms derives it from the payment ids it receives.
     */
    @SerializedName("aaf")
    private boolean negotiable;

    @SerializedName("aag")
    private List<PaymentMethod2> paymentMechanisms;

    @SerializedName("aah")
    private List<ShippingMethod> shippingMethods;

    @SerializedName("aai")
    private long weight;

    @SerializedName("aaj")
    private Address address;

    @SerializedName("aak")
    private boolean pendingNego;

    @SerializedName("aal")
    private boolean freeShipping;

    @SerializedName("aan")
    private int stock2;

    @SerializedName("aao")
    private boolean insured;

    @SerializedName("aap")
    private boolean fastDelivery;

    @SerializedName("aaq")
    private boolean featured2;

    /**
     * Unlike the other lists, this one is taken from the builder as the caller's own list, so it
     * can be null or shared with the caller.
     */
    @SerializedName("aar")
    private List<String> shippingTypes;

    /**
     * The builder's stock3 and featured3 fill stock2 and featured2. The other lists are the
     * builder's ArrayLists, so a list-setting with* call on the same builder after build() changes
     * the lists of the item already built.
     */
    protected ShopItem(ShopItemBuilder builder) {
        super(builder);
        this.discountedPrice = builder.discountedPrice;
        this.discount = builder.discount;
        this.extraAttributes = builder.extraAttributes;
        this.images = builder.images;
        this.thumbnails = builder.thumbnails;
        this.negotiable = builder.negotiable;
        this.paymentMechanisms = builder.paymentMechanisms;
        this.shippingMethods = builder.shippingMethods;
        this.weight = builder.weight;
        this.address = builder.address;
        this.pendingNego = builder.pendingNego;
        this.freeShipping = builder.freeShipping;
        this.stock2 = builder.stock3;
        this.insured = builder.insured;
        this.fastDelivery = builder.fastDelivery;
        this.featured2 = builder.featured3;
        this.shippingTypes = builder.shippingTypes;
    }

    public boolean isInsured() {
        return insured;
    }

    public boolean isFastDelivery() {
        return fastDelivery;
    }

    public Address getAddress() {
        return address;
    }

    public float getDiscount() {
        return discount;
    }

    public long getDiscountedPrice() {
        return discountedPrice;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<PaymentMethod2> getPaymentMechanisms() {
        return paymentMechanisms;
    }

    public List<ShippingMethod> getShippingMethods() {
        return shippingMethods;
    }

    public List<String> getShippingTypes() {
        return shippingTypes;
    }

    public int getStock2() {
        return stock2;
    }

    public List<Image> getThumbnails() {
        return thumbnails;
    }

    public long getWeight() {
        return weight;
    }

    /**
     * True only when discountedPrice is positive and differs from getPrice(). For example, with
     * price 100, a discounted price of 80 gives true, 0 gives false and 100 gives false. A
     * discountedPrice above the price, such as 120, also gives true.
     */
    public boolean hasDiscount() {
        return (getDiscountedPrice() != getPrice() && getDiscountedPrice() > 0);
    }

    public boolean isFreeShipping() {
        return freeShipping;
    }

    public boolean isFeatured2() {
        return featured2;
    }

    public boolean hasPendingNego() {
        return pendingNego;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Refills the existing list rather than replacing it, so holders of getShippingMethods() see
     * the change, and null empties it. Passing that same list back clears it before addAll and
     * leaves it empty.
     */
    public void setShippingMethods(List<ShippingMethod> shippingMethods) {
        this.shippingMethods.clear();
        if (shippingMethods != null) {
            this.shippingMethods.addAll(shippingMethods);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact-class check, so a subclass never equals a ShopItem; the parent's fields are
        // compared next.
        if (o == null || ShopItem.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ShopItem fjbLapak = (ShopItem) o;

        if (discountedPrice != fjbLapak.discountedPrice) return false;
        // Compares the floats with !=, so 0.0f and -0.0f count as equal here.
        if (discount != fjbLapak.discount) return false;
        if (negotiable != fjbLapak.negotiable) return false;
        if (weight != fjbLapak.weight) return false;
        if (pendingNego != fjbLapak.pendingNego) return false;
        if (freeShipping != fjbLapak.freeShipping) return false;
        if (insured != fjbLapak.insured) return false;
        if (fastDelivery != fjbLapak.fastDelivery) return false;
        if (stock2 != fjbLapak.stock2) return false;
        if (featured2 != fjbLapak.featured2) return false;
        if (!ObjectUtils.safeEquals(extraAttributes, fjbLapak.extraAttributes)) return false;
        if (!ObjectUtils.safeEquals(images, fjbLapak.images)) return false;
        if (!ObjectUtils.safeEquals(thumbnails, fjbLapak.thumbnails)) return false;
        if (!ObjectUtils.safeEquals(paymentMechanisms, fjbLapak.paymentMechanisms)) return false;
        if (!ObjectUtils.safeEquals(shippingMethods, fjbLapak.shippingMethods)) return false;
        if (!ObjectUtils.safeEquals(address, fjbLapak.address)) return false;
        return ObjectUtils.safeEquals(shippingTypes, fjbLapak.shippingTypes);
    }

    @Override
    public int hashCode() {
        // Starts from the parent's hash and folds in the same fields equals compares, using 31 as
        // the multiplier and 0 for each null list.
        int result = super.hashCode();
        result = 31 * result + (int) (discountedPrice ^ (discountedPrice >>> 32));
        // Both 0.0f and -0.0f fail the != test and add 0, matching equals, which also treats them
        // as equal; any other value adds its bit pattern.
        result = 31 * result + (discount != +0.0f ? Float.floatToIntBits(discount) : 0);
        result = 31 * result + (extraAttributes != null ? extraAttributes.hashCode() : 0);
        result = 31 * result + (images != null ? images.hashCode() : 0);
        result = 31 * result + (thumbnails != null ? thumbnails.hashCode() : 0);
        result = 31 * result + (negotiable ? 1 : 0);
        result = 31 * result + (paymentMechanisms != null ? paymentMechanisms.hashCode() : 0);
        result = 31 * result + (shippingMethods != null ? shippingMethods.hashCode() : 0);
        result = 31 * result + (int) (weight ^ (weight >>> 32));
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (pendingNego ? 1 : 0);
        result = 31 * result + (freeShipping ? 1 : 0);
        result = 31 * result + stock2;
        result = 31 * result + (insured ? 1 : 0);
        result = 31 * result + (fastDelivery ? 1 : 0);
        result = 31 * result + (featured2 ? 1 : 0);
        result = 31 * result + (shippingTypes != null ? shippingTypes.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FjbLapak{" +
                "parentClass=" + super.toString() +
                ", mDiscountedPrice=" + discountedPrice +
                ", mDiscount=" + discount +
                ", mExtraAttributes=" + extraAttributes +
                ", mImages=" + images +
                ", mThumbnails=" + thumbnails +
                ", mBrankas=" + negotiable +
                ", mPaymentMechanisms=" + paymentMechanisms +
                ", mShippingMethods=" + shippingMethods +
                ", mWeight=" + weight +
                ", mAddress=" + address +
                ", mIsOffered=" + pendingNego +
                ", mFreeShipping=" + freeShipping +
                ", mShippingType=" + shippingTypes +
                '}';
    }

    public static final class ShopItemBuilder extends AbstractBuilder<ShopItemBuilder> {
        private long discountedPrice;
        private float discount;
        private boolean negotiable;
        private long weight;
        private Address address;
        private boolean pendingNego;
        private boolean freeShipping;
        private int stock3;
        private boolean insured;
        private boolean fastDelivery;
        private boolean featured3;
        private List<Pair<String, String>> extraAttributes;
        private List<Image> images;
        private List<Image> thumbnails;
        private List<PaymentMethod2> paymentMechanisms;
        private List<ShippingMethod> shippingMethods;
        private List<String> shippingTypes;

        /**
         * The description goes to AbstractBuilder, and withType(21) runs before anything else. The
         * list fields start empty so the list with* methods can clear and refill them.
         */
        public ShopItemBuilder(String description) {
            super(description);
            withType(21);
            extraAttributes = new ArrayList<>();
            images = new ArrayList<>();
            thumbnails = new ArrayList<>();
            paymentMechanisms = new ArrayList<>();
            shippingMethods = new ArrayList<>();
            shippingTypes = new ArrayList();
        }

        @Override
        public ShopItem build() {
            return new ShopItem(this);
        }

        public ShopItemBuilder withAddress(Address address) {
            this.address = address;
            return this;
        }

        public ShopItemBuilder withInsured(boolean insured) {
            this.insured = insured;
            return this;
        }

        public ShopItemBuilder withFastDelivery(boolean fastDelivery) {
            this.fastDelivery = fastDelivery;
            return this;
        }

        /**
         * Stored as given; nothing ties it to discountedPrice, and hasDiscount reads only the
         * prices.
         */
        public ShopItemBuilder withDiscount(float discount) {
            this.discount = discount;
            return this;
        }

        public ShopItemBuilder withDiscountedPrice(long discountedPrice) {
            this.discountedPrice = discountedPrice;
            return this;
        }

        /**
         * Replaces rather than appends: [a] then [b] leaves [b], and null leaves the list empty.
         * images, thumbnails and shippingMethods follow the same rule.
         */
        public ShopItemBuilder withExtraAttributes(List<Pair<String, String>> extraAttributes) {
            this.extraAttributes.clear();
            if (extraAttributes != null) {
                this.extraAttributes.addAll(extraAttributes);
            }
            return this;
        }

        public ShopItemBuilder withFreeShipping(boolean freeShipping) {
            this.freeShipping = freeShipping;
            return this;
        }

        public ShopItemBuilder withImages(List<Image> images) {
            this.images.clear();
            if (images != null) {
                this.images.addAll(images);
            }
            return this;
        }

        /**
         * Fills featured3, which becomes featured2 on the built item.
         */
        public ShopItemBuilder withFeatured(boolean featured) {
            this.featured3 = featured;
            return this;
        }

        public ShopItemBuilder withPendingNego(boolean pendingNego) {
            this.pendingNego = pendingNego;
            return this;
        }

        /**
         * Takes raw string ids, turns them into PaymentMethod2 values and first resets negotiable
         * to false. An id equal to NEGO's id sets negotiable to true, and any id that fromId maps
         * to UNKNOWN is dropped. Null clears the list and leaves negotiable false.
         */
        public ShopItemBuilder withPaymentMechanisms(List<String> paymentMechanisms) {
            this.paymentMechanisms.clear();
            this.negotiable = false;
            if (paymentMechanisms != null) {
                for (String id : paymentMechanisms) {
                    // Written as NEGO.getId().equals(id), so a null entry in the list does not
                    // throw at this check.
                    if (PaymentMethod2.NEGO.getId().equals(id)) {
                        this.negotiable = true;
                    }
                    // This runs for the NEGO id too, so that id can also end up in the list if
                    // fromId does not map it to UNKNOWN.
                    PaymentMethod2 mech = PaymentMethod2.fromId(id);
                    if (mech != PaymentMethod2.UNKNOWN) {
                        this.paymentMechanisms.add(mech);
                    }
                }
            }
            return this;
        }

        public ShopItemBuilder withShippingMethods(List<ShippingMethod> shippingMethods) {
            this.shippingMethods.clear();
            if (shippingMethods != null) {
                this.shippingMethods.addAll(shippingMethods);
            }
            return this;
        }

        /**
         * Stores the caller's list as it is, unlike the other list setters: null replaces the
         * empty default, and later changes by the caller show through.
         */
        public ShopItemBuilder withShippingTypes(List<String> shippingTypes) {
            this.shippingTypes = shippingTypes;
            return this;
        }

        /**
         * Fills stock3, which the ShopItem constructor copies into stock2.
         */
        public ShopItemBuilder withStock2(int stock) {
            this.stock3 = stock;
            return this;
        }

        public ShopItemBuilder withThumbnails(List<Image> thumbnails) {
            this.thumbnails.clear();
            if (thumbnails != null) {
                this.thumbnails.addAll(thumbnails);
            }
            return this;
        }

        public ShopItemBuilder withWeight(long weight) {
            this.weight = weight;
            return this;
        }
    }
}
