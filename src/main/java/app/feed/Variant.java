/*
 * Keeps one balance entry of seven fields, which Gson serializes under "a" to "g", and is built
 * only through VariantBuilder, whose private constructor copies the builder's values once.
 * VariantBuilder fixes id when it is created and takes the rest through chained with-calls in any
 * order. Longs left unset stay 0 and objects left unset stay null. equals and hashCode cover all
 * seven fields.
 */
package app.feed;

import app.util.ObjectUtils;
import com.elbelia.core.enums.BalanceAction;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet transaction: its kind (status), when it happened in seconds (createdAt), the change
 * of the balance (price, negative for money going out), the balance after it (stock), its text
 * (description) and the invoice it refers to (imageUrl), which the description shows as a link.
 * Instances come from VariantBuilder.
 */
public class Variant {
    @SerializedName("a")
    private String id;
    @SerializedName("b")
    private BalanceAction status;
    @SerializedName("c")
    private long createdAt;
    @SerializedName("d")
    private long price;
    @SerializedName("e")
    private long stock;
    @SerializedName("f")
    private String description;
    @SerializedName("g")
    private String imageUrl;

    private Variant(VariantBuilder builder) {
        this.id = builder.id;
        this.status = builder.status;
        this.createdAt = builder.createdAt;
        this.price = builder.price;
        this.stock = builder.stock;
        this.description = builder.description;
        this.imageUrl = builder.imageUrl;
    }

    public String getId() {
        return id;
    }

    public BalanceAction getStatus() {
        return status;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getPrice() {
        return price;
    }

    /**
     * True when the transaction adds to the balance (a change of 0 or more).
     */
    public boolean isPriced() {
        // A price of -5000 gives false, while 0 or 12000 gives true, so an entry built without
        // withPrice counts as an addition.
        return price >= 0;
    }

    public long getStock() {
        return stock;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Variant.class != o.getClass()) return false;
        Variant that = (Variant) o;
        // status is compared with ==, so two null statuses match; the strings go through
        // ObjectUtils.safeEquals.
        return createdAt == that.createdAt && price == that.price && stock == that.stock
                && status == that.status
                && ObjectUtils.safeEquals(id, that.id)
                && ObjectUtils.safeEquals(description, that.description)
                && ObjectUtils.safeEquals(imageUrl, that.imageUrl);
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (int) (createdAt ^ (createdAt >>> 32));
        // price can be negative and the fold still works: -1 has all 64 bits set, so its two
        // halves xor to 0.
        result = 31 * result + (int) (price ^ (price >>> 32));
        result = 31 * result + (int) (stock ^ (stock >>> 32));
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        return result;
    }

    public static class VariantBuilder {
        /**
         * id is final and set only in the constructor.
         */
        private final String id;
        private BalanceAction status;
        private long createdAt;
        private long price;
        private long stock;
        private String description;
        private String imageUrl;

        public VariantBuilder(String id) {
            this.id = id;
        }

        public VariantBuilder withStatus(BalanceAction status) {
            this.status = status;
            return this;
        }

        public VariantBuilder withCreatedAt(long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        /**
         * The signed change is stored as given; no sign or range is checked here.
         */
        public VariantBuilder withPrice(long price) {
            this.price = price;
            return this;
        }

        public VariantBuilder withStock(long stock) {
            this.stock = stock;
            return this;
        }

        public VariantBuilder withDescription(String description) {
            this.description = description;
            return this;
        }

        public VariantBuilder withImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * Each call returns a new Variant from the builder's current values, so one builder can
         * produce several entries that differ only in what was set in between.
         */
        public Variant build() {
            return new Variant(this);
        }
    }
}
