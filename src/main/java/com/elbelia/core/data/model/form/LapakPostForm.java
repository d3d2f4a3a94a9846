/*
 * Describes a Lapak listing: an FjbPostForm extended with weight, tags, image URLs, shipment
 * methods, stock and a negotiable flag. LapakPostFormBuilder inherits the Fjb with-methods, adds
 * its own, and its build is the one that produces a form. The getters return the list fields ready
 * for a request: image URLs and shipment methods as JSON arrays through JsonUtils, and tags as one
 * comma-joined string. The Parcel layout appends these fields after everything FjbPostForm writes.
 */
package com.elbelia.core.data.model.form;

import android.os.Parcel;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.JsonUtils;

/**
 * Represents a Lapak Post Form
 */
public class LapakPostForm extends FjbPostForm {

    private float weight;
    private List<String> tags;
    private List<String> imageUrls;
    private List<String> shipmentMethods;
    private long stock;
    private boolean negotiable;

    public LapakPostForm(LapakPostFormBuilder builder) {
        super(builder);
        weight = builder.weight;
        // The lists are taken from the builder by reference. Because the builder's with-methods
        // clear and refill those same lists, calling one on the builder after build changes the
        // form's lists too.
        tags = builder.tags;
        imageUrls = builder.imageUrls;
        shipmentMethods = builder.shipmentMethods;
        stock = builder.stock;
        negotiable = builder.negotiable;
    }

    public String getShipmentMethods() {
        return JsonUtils.toJsonArray(shipmentMethods);
    }

    public float getWeight() {
        return weight;
    }

    public String getImageUrls() {
        return JsonUtils.toJsonArray(imageUrls);
    }

    public String getTags() {
        // For tags "a" and "b" this returns "a,b".
        return TextUtils.join(",", tags);
    }

    public long getStock() {
        return stock;
    }

    public boolean isNegotiable() {
        return negotiable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(this.weight);
        // Each list is preceded by its size so the Parcel constructor can size its ArrayList.
        // writeStringList also records its own count, so each list occupies both writes in this
        // order.
        dest.writeInt(this.tags.size());
        dest.writeStringList(this.tags);
        dest.writeInt(this.imageUrls.size());
        dest.writeStringList(this.imageUrls);
        dest.writeInt(this.shipmentMethods.size());
        dest.writeStringList(this.shipmentMethods);
        dest.writeLong(this.stock);
        // negotiable is stored as a byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        dest.writeByte(this.negotiable ? (byte) 1 : (byte) 0);
    }

    protected LapakPostForm(Parcel in) {
        super(in);
        this.weight = in.readFloat();

        // Reads the count written above, then the list. The count only sets the initial capacity,
        // and readStringList fills the list.
        int tagSize = in.readInt();
        this.tags = new ArrayList<>(tagSize);
        in.readStringList(this.tags);

        int imageUrlSize = in.readInt();
        this.imageUrls = new ArrayList<>(imageUrlSize);
        in.readStringList(this.imageUrls);

        int shipmentMethodSize = in.readInt();
        this.shipmentMethods = new ArrayList<>(shipmentMethodSize);
        in.readStringList(this.shipmentMethods);

        this.stock = in.readLong();
        this.negotiable = in.readByte() != 0;
    }

    public static final Creator<LapakPostForm> CREATOR = new Creator<LapakPostForm>() {
        @Override
        public LapakPostForm createFromParcel(Parcel source) {
            return new LapakPostForm(source);
        }

        @Override
        public LapakPostForm[] newArray(int size) {
            return new LapakPostForm[size];
        }
    };

    /**
     * Builder class for {@link LapakPostForm}
     */
    public static class LapakPostFormBuilder extends FjbPostFormBuilder<LapakPostFormBuilder> {
        private float weight;
        /**
         * The lists start empty rather than null, so the getters and writeToParcel work even when
         * no with-method is called for them.
         */
        private List<String> tags = new ArrayList<>();
        private List<String> imageUrls = new ArrayList<>();
        private List<String> shipmentMethods = new ArrayList<>();
        private long stock;
        private boolean negotiable;

        /**
         * Constructor for LapakPostFormBuilder
         *
         * @param title Title
         * @param body  Content
         */
        public LapakPostFormBuilder(String title, String body) {
            super(title, body);
        }

        /**
         * Clears before addAll, so a second call replaces the earlier values instead of adding to
         * them.
         */
        public LapakPostFormBuilder withShipmentMethods(Collection<String> shipmentMethods) {
            this.shipmentMethods.clear();
            this.shipmentMethods.addAll(shipmentMethods);
            return this;
        }

        public LapakPostFormBuilder withWeight(float weight) {
            this.weight = weight;
            return this;
        }

        public LapakPostFormBuilder withNegotiable(boolean negotiable) {
            this.negotiable = negotiable;
            return this;
        }

        public LapakPostFormBuilder withImageUrls(Collection<String> imageUrls) {
            this.imageUrls.clear();
            this.imageUrls.addAll(imageUrls);
            return this;
        }

        public LapakPostFormBuilder withTags(Collection<String> tags) {
            this.tags.clear();
            this.tags.addAll(tags);
            return this;
        }

        /**
         * Stock
         * @param stock stock
         */
        public LapakPostFormBuilder withStock(long stock) {
            this.stock = stock;
            return this;
        }

        /**
         * This is the only build in the Fjb builder chain, so a Lapak form is what this family of
         * builders produces.
         */
        public LapakPostForm build() {
            return new LapakPostForm(this);
        }
    }
}
