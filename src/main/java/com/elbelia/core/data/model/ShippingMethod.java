/*
 * Describes one shipping option with its id, name, logo image, type and type name, cost and time
 * estimates, pinpoint, pickup and insurance flags, and a selected int. Instances come from
 * ShippingMethodBuilder.build() or from a Parcel, because the builder-taking constructor is
 * private. isUnspecified returns true for a null method or an id equal to "99". equals, hashCode,
 * toString and the Parcel round trip all cover the same eleven fields.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

public class ShippingMethod implements Parcelable {

    private String id;
    private String name;
    private Image image;
    private String type;
    private String typeName;
    private long estimatedCost;
    private String estimatedTime;
    private boolean needPinpoint;
    private boolean needPickup;
    private boolean hasInsurance;

    /**
     * selected is an int, not a boolean. It is stored, compared, hashed and parceled exactly as
     * given, with no range check.
     */
    private int selected;

    /**
     * Private, so outside code cannot build a partial instance directly. It copies all eleven
     * builder values.
     */
    private ShippingMethod(final ShippingMethodBuilder builder) {
        id = builder.id;
        name = builder.name;
        image = builder.image;
        type = builder.type;
        typeName = builder.typeName;
        estimatedCost = builder.estimatedCost;
        estimatedTime = builder.estimatedTime;
        selected = builder.selected;
        needPinpoint = builder.needPinpoint;
        needPickup = builder.needPickup;
        hasInsurance = builder.hasInsurance;
    }

    public static boolean isUnspecified(ShippingMethod shippingMethod) {
        // A null method counts as unspecified. Writing "99".equals(...) means a null id returns
        // false instead of throwing.
        return shippingMethod == null || "99".equals(shippingMethod.getId());
    }

    public long getEstimatedCost() {
        return estimatedCost;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public String getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    //region -- Object override --

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null. Unlike the getClass checks elsewhere in this package, it
        // lets an instance of a subclass compare equal.
        if (!(o instanceof ShippingMethod)) {
            return false;
        }

        ShippingMethod that = (ShippingMethod) o;

        if (estimatedCost != that.estimatedCost) {
            return false;
        }
        if (needPinpoint != that.needPinpoint) {
            return false;
        }
        if (needPickup != that.needPickup) {
            return false;
        }
        if (hasInsurance != that.hasInsurance) {
            return false;
        }
        if (!ObjectUtils.safeEquals(id, that.id)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(name, that.name)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(image, that.image)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(type, that.type)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(typeName, that.typeName)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(estimatedTime, that.estimatedTime)) {
            return false;
        }
        return selected == that.selected;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (typeName != null ? typeName.hashCode() : 0);
        // estimatedCost is folded from 64 to 32 bits by XORing its high half onto its low half
        // before it is mixed in.
        result = 31 * result + (int) (estimatedCost ^ (estimatedCost >>> 32));
        result = 31 * result + (estimatedTime != null ? estimatedTime.hashCode() : 0);
        result = 31 * result + (needPinpoint ? 1 : 0);
        result = 31 * result + (needPickup ? 1 : 0);
        result = 31 * result + (hasInsurance ? 1 : 0);
        result = 31 * result + selected;
        return result;
    }

    public boolean hasInsurance() {
        return hasInsurance;
    }

    public boolean isNeedPickup() {
        return needPickup;
    }

    public boolean isNeedPinpoint() {
        return needPinpoint;
    }

    @Override
    public String toString() {
        // The labels carry an m prefix that the field names lack, so log text does not match the
        // field names one to one.
        return "ShippingMethod{"
                + "mId=" + id
                + ", mName=" + name
                + ", mImage=" + image
                + ", mType=" + type
                + ", mTypeName=" + typeName
                + ", mEstimatedCost=" + String.valueOf(estimatedCost)
                + ", mEstimatedTime=" + estimatedTime
                + ", mSelected=" + String.valueOf(selected)
                + ", mIsNeedPinpoint=" + String.valueOf(needPinpoint)
                + ", mIsNeedPickup=" + String.valueOf(needPickup)
                + ", mHasInsurance=" + String.valueOf(hasInsurance)
                + '}';
    }

    //endregion

    //region -- Parcelable implementation --

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // image may be null. writeParcelable records its class, and the reader restores it with
        // Image's class loader.
        dest.writeParcelable(image, flags);
        dest.writeString(type);
        dest.writeString(typeName);
        dest.writeLong(estimatedCost);
        dest.writeString(estimatedTime);
        // Each flag takes one byte, 1 or 0, and the reader maps any non-zero byte back to true.
        dest.writeByte((byte) (needPinpoint ? 1 : 0));
        dest.writeByte((byte) (needPickup ? 1 : 0));
        dest.writeByte((byte) (hasInsurance ? 1 : 0));
        dest.writeInt(selected);
    }

    /**
     * Reads the eleven values in exactly the writeToParcel order. Changing either list alone
     * misaligns every read that follows.
     */
    protected ShippingMethod(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
        type = in.readString();
        typeName = in.readString();
        estimatedCost = in.readLong();
        estimatedTime = in.readString();
        needPinpoint = in.readByte() != 0;
        needPickup = in.readByte() != 0;
        hasInsurance = in.readByte() != 0;
        selected = in.readInt();
    }

    public static final Creator<ShippingMethod> CREATOR = new Creator<ShippingMethod>() {
        @Override
        public ShippingMethod createFromParcel(Parcel source) {
            return new ShippingMethod(source);
        }

        @Override
        public ShippingMethod[] newArray(int size) {
            return new ShippingMethod[size];
        }
    };

    //endregion

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Every setter returns the builder for chaining. A field never set leaves the built method
     * with null, 0 or false there.
     */
    public static final class ShippingMethodBuilder {

        private String id;
        private String name;
        private Image image;
        private String type;
        private String typeName;
        private long estimatedCost;
        private String estimatedTime;
        private int selected;
        private boolean needPinpoint;
        private boolean needPickup;
        private boolean hasInsurance;

        public ShippingMethodBuilder() {
        }

        public ShippingMethodBuilder setEstimatedCost(final long estimatedCost) {
            this.estimatedCost = estimatedCost;
            return this;
        }

        public ShippingMethodBuilder setEstimatedTime(final String estimatedTime) {
            this.estimatedTime = estimatedTime;
            return this;
        }

        public ShippingMethodBuilder setHasInsurance(final boolean hasInsurance) {
            this.hasInsurance = hasInsurance;
            return this;
        }

        public ShippingMethodBuilder setId(final String id) {
            this.id = id;
            return this;
        }

        /**
         * Takes a URL rather than an Image and wraps it in a new Image on each call, so the last
         * call wins.
         */
        public ShippingMethodBuilder setImageUrl(final String url) {
            image = new Image(url);
            return this;
        }

        public ShippingMethodBuilder setNeedPickup(final boolean needPickup) {
            this.needPickup = needPickup;
            return this;
        }

        public ShippingMethodBuilder setNeedPinpoint(final boolean needPinpoint) {
            this.needPinpoint = needPinpoint;
            return this;
        }

        public ShippingMethodBuilder setName(final String name) {
            this.name = name;
            return this;
        }

        public ShippingMethodBuilder setSelected(int selected) {
            this.selected = selected;
            return this;
        }

        public ShippingMethodBuilder setType(final String type) {
            this.type = type;
            return this;
        }

        public ShippingMethodBuilder setTypeName(final String typeName) {
            this.typeName = typeName;
            return this;
        }

        /**
         * Each call creates a fresh ShippingMethod from the current values, so one builder can
         * produce several instances.
         */
        public ShippingMethod build() {
            return new ShippingMethod(this);
        }
    }
}
