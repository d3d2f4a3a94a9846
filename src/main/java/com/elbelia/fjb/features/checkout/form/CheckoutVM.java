/*
 * Holds the state of one checkout form so it can be passed through an Android Parcel. The Builder
 * seeds the cart, item and sale type, populateFrom overlays an existing order, and the setters
 * record the buyer's later choices. From that state, buildProductRequest and buildSimpleRequest
 * make the buy-now Product, and buildShippingRequest makes the nego Payload. writeToParcel and the
 * Parcel constructor handle the fields in one fixed order, and CREATOR rebuilds the object from
 * that stream. Flags such as hasMapLocation and voucherApplied are stored apart from the values
 * they describe, so callers set both.
 */
package com.elbelia.fjb.features.checkout.form;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.enums.SaleType;

import app.feed.ShippingDetails2;
import app.feed.ShopItem;
import app.feed.Trade;
import app.model.Payload;
import app.model.Product;

import static app.util.ObjectUtils.safeEquals;

public class CheckoutVM implements Parcelable
{
    private String username;
    private String location;
    private String storeName;
    private String itemId;
    private int quantity;
    private long price;
    private String cartId;
    private SaleType checkoutType;
    private Address address;
    private ShippingMethod shippingMethod;
    private MapLocation mapLocation;
    private boolean insuranceRequired;
    private long insuranceCost;
    /**
     * Tips are a long and go into each of the three requests the class builds.
     */
    private long tips;
    private String appliedVoucherCode;
    private long discount;
    private String messageForSeller;
    private boolean hasAddress;
    /**
     * hasMapLocation may be true only while mapLocation is non-null, because buildProductRequest
     * dereferences mapLocation under this flag alone; setHasMapLocation and setMapLocation are
     * separate, so callers keep them in step.
     */
    private boolean hasMapLocation;
    /**
     * Starts at -1 until setPaymentTerm stores a term; the Builder has the same default and no
     * setter for it, so every built instance begins at -1.
     */
    private int paymentTerm = -1;
    /**
     * Starts true; populateFrom clears it when the order already carries shipping details, and
     * setEditable can change it either way.
     */
    private boolean editable = true;
    private String receiverName;
    private String receiverPhone;
    private boolean pickupAtStore;
    private boolean sameAsBilling;
    private String contactPhone;
    /**
     * voucherApplied decides whether appliedVoucherCode reaches any request; while this flag is
     * false, a stored code is sent as null.
     */
    private boolean voucherApplied;

    /**
     * Copies every field from the builder. The Builder has setters only for cart id, sale type,
     * billing flag, price, store name, item id, quantity, username, location and contact phone, so
     * the other fields start at Java defaults (paymentTerm -1, editable true) until the setters
     * below fill them.
     */
    public CheckoutVM(Builder builder)
    {
        username = builder.username;
        location = builder.location;
        storeName = builder.storeName;
        itemId = builder.itemId;
        quantity = builder.quantity;
        price = builder.price;
        cartId = builder.cartId;
        checkoutType = builder.checkoutType;
        address = builder.address;
        shippingMethod = builder.shippingMethod;
        mapLocation = builder.mapLocation;
        insuranceRequired = builder.insuranceRequired;
        insuranceCost = builder.insuranceCost;
        tips = builder.tips;
        appliedVoucherCode = builder.appliedVoucherCode;
        discount = builder.discount;
        messageForSeller = builder.messageForSeller;
        hasAddress = builder.hasAddress;
        hasMapLocation = builder.hasMapLocation;
        paymentTerm = builder.paymentTerm;
        editable = builder.editable;
        receiverName = builder.receiverName;
        receiverPhone = builder.receiverPhone;
        pickupAtStore = builder.pickupAtStore;
        sameAsBilling = builder.sameAsBilling;
        contactPhone = builder.contactPhone;
        voucherApplied = builder.voucherApplied;
    }

    public void setPaymentTerm(int paymentTerm)
    {
        this.paymentTerm = paymentTerm;
    }

    // Fills the form from an existing order; when shipping details are present the form becomes read-only.
    public void populateFrom(Trade trade)
    {
        // Expects the trade to carry a shop item whose author, avatar and thumbnail are all
        // present; a null anywhere on these chains throws NullPointerException. cartId,
        // checkoutType, tips, voucher state, discount, receiver fields and paymentTerm keep their
        // values.
        ShopItem shopItem = trade.getShopItem();
        // As the cart fills it (CheckoutListFragment): location holds the seller's avatar url,
        // storeName the item's thumbnail url and itemId its title.
        this.username = shopItem.getAuthor().getUsername();
        this.location = shopItem.getAuthor().getAvatar().getUrl();
        this.storeName = shopItem.getThumbnail().getUrl();
        this.itemId = shopItem.getTitle();
        this.quantity = trade.getQuantity();
        this.price = trade.getExpiryTime();
        // An offer brings no message for the seller; only buy-now reads one from the form.
        this.messageForSeller = null;
        // The contact phone follows the recipient phone of the shipping details and becomes null
        // when there are none, even if the Builder set one.
        this.contactPhone = trade.getShippingDetails() != null ? trade.getShippingDetails().getRecipientPhone() : null;

        ShippingDetails2 shippingDetails = trade.getShippingDetails();
        // With no shipping details, address, shipping method, insurance, insurance cost, map
        // location and editable all keep their current values.
        if (shippingDetails != null)
        {
            // The address is rebuilt from the street, the recipient name and phone, and three
            // location levels (first as province, second as city, third as area), plus the same
            // map location stored below.
            this.address = new Address.AddressBuilder("")
                    .withAddress(shippingDetails.getStreetAddress())
                    .withOwnerPhone(shippingDetails.getRecipientPhone())
                    .withOwnerName(shippingDetails.getRecipientName())
                    .withArea(shippingDetails.getThirdLocation())
                    .withCity(shippingDetails.getSecondLocation())
                    .withProvince(shippingDetails.getFirstLocation())
                    .withMapLocation(shippingDetails.getMapLocation())
                    .build();
            this.shippingMethod = shippingDetails.getShippingMethod();
            this.insuranceRequired = shippingDetails.hasInsuranceCost();
            this.insuranceCost = shippingDetails.getInsuranceCost();
            this.hasAddress = true;
            MapLocation shippingMapLocation = shippingDetails.getMapLocation();
            this.mapLocation = shippingMapLocation;
            // Deriving the flag from the same value keeps hasMapLocation and mapLocation
            // consistent, so buildProductRequest reads coordinates only when they exist.
            this.hasMapLocation = shippingMapLocation != null;
            editable = false;
        }
    }

    public void setHasAddress(boolean hasAddress)
    {
        this.hasAddress = hasAddress;
    }

    public void setHasMapLocation(boolean hasMapLocation)
    {
        this.hasMapLocation = hasMapLocation;
    }

    public void setInsuranceRequired(boolean insuranceRequired)
    {
        this.insuranceRequired = insuranceRequired;
    }

    public void setInsuranceCost(long insuranceCost)
    {
        this.insuranceCost = insuranceCost;
    }

    public void setMapLocation(MapLocation mapLocation)
    {
        this.mapLocation = mapLocation;
    }

    public void setMessageForSeller(String messageForSeller)
    {
        this.messageForSeller = messageForSeller;
    }

    public void setEditable(boolean editable)
    {
        this.editable = editable;
    }

    public void setReceiverName(String receiverName)
    {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone)
    {
        this.receiverPhone = receiverPhone;
    }

    public void setShippingMethod(ShippingMethod shippingMethod)
    {
        this.shippingMethod = shippingMethod;
    }

    public void setTips(long tips)
    {
        this.tips = tips;
    }

    public void setPickupAtStore(boolean pickupAtStore)
    {
        this.pickupAtStore = pickupAtStore;
    }

    public void setVoucherApplied(boolean voucherApplied)
    {
        this.voucherApplied = voucherApplied;
    }

    public void setAppliedVoucherCode(String appliedVoucherCode)
    {
        this.appliedVoucherCode = appliedVoucherCode;
    }

    /**
     * The discount is stored, parcelled and compared, but none of the three request builders sends
     * it.
     */
    public void setDiscount(long discount) { this.discount = discount; }

    public Product buildProductRequest()
    {
        // Needs a non-null address and shippingMethod, whose ids are read unconditionally.
        // Receiver name and phone, the insurance flag, tips and the message go in as stored, and
        // the voucher code goes in only when voucherApplied is true.
        Product.ProductBuilder builder = new Product.ProductBuilder(cartId)
                .setQuantity(quantity)
                .setBuyerName(receiverName)
                .setBuyerPhone(receiverPhone)
                .setAddressId(address.getId())
                .setShippingAgent(shippingMethod.getId())
                .setInsurance(insuranceRequired)
                .setTips(tips)
                .setMessage(messageForSeller)
                .setVoucherCode(voucherApplied ? appliedVoucherCode : null);

        // Coordinates and map name are added only under hasMapLocation, so a product without a
        // pinned location carries none; a true flag with a null mapLocation throws here.
        if (hasMapLocation)
        {
            builder.setLatitude(mapLocation.getLatitude())
                    .setLongitude(mapLocation.getLongitude())
                    .setMapName(mapLocation.getName());
        }

        return builder.build();
    }

    public Product buildSimpleRequest()
    {
        // Reads no address, shipping method, insurance or receiver fields, so it can be built
        // before any of them are set; only cart, quantity, tips, message and voucher are sent.
        return new Product.ProductBuilder(cartId)
                .setQuantity(quantity)
                .setTips(tips)
                .setMessage(messageForSeller)
                .setVoucherCode(voucherApplied ? appliedVoucherCode : null)
                .build();
    }

    /**
     * Carries only cart, receiver name and phone, tips and the applied voucher code, so it needs no
     * address or shipping method.
     */
    public Payload buildShippingRequest()
    {
        return new Payload.PayloadBuilder(cartId)
                .setBuyerName(receiverName)
                .setBuyerPhone(receiverPhone)
                .setTips(tips)
                .setVoucherCode(voucherApplied ? appliedVoucherCode : null)
                .build();
    }

    public Address getAddress()
    {
        return address;
    }

    /**
     * populateFrom replaces the address wholesale when the order has shipping details, so a value
     * set here before that call is lost.
     */
    public void setAddress(Address address)
    {
        this.address = address;
    }

    public SaleType getCheckoutType()
    {
        return checkoutType;
    }

    public int getPaymentTerm()
    {
        return paymentTerm;
    }

    public String getCartId()
    {
        return cartId;
    }

    public long getInsuranceCost()
    {
        return insuranceCost;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals a plain CheckoutVM.
        if (o == null || getClass() != o.getClass()) return false;

        // Equality covers the fields checked below. receiverName, receiverPhone and pickupAtStore
        // are not compared.
        CheckoutVM that = (CheckoutVM) o;

        // Primitive fields are compared first, so a mismatch there returns before any object
        // comparison runs.
        if (quantity != that.quantity) return false;
        if (price != that.price) return false;
        if (insuranceRequired != that.insuranceRequired) return false;
        if (insuranceCost != that.insuranceCost) return false;
        if (tips != that.tips) return false;
        if (discount != that.discount) return false;
        if (hasAddress != that.hasAddress) return false;
        if (hasMapLocation != that.hasMapLocation) return false;
        if (voucherApplied != that.voucherApplied) return false;
        if (editable != that.editable) return false;
        if (paymentTerm != that.paymentTerm) return false;
        if (sameAsBilling != that.sameAsBilling) return false;
        if (!safeEquals(username, that.username)) return false;
        if (!safeEquals(location, that.location)) return false;
        if (!safeEquals(storeName, that.storeName)) return false;
        if (!safeEquals(itemId, that.itemId)) return false;
        if (!safeEquals(cartId, that.cartId)) return false;
        // checkoutType is an enum, so identity comparison is enough and handles null on either
        // side.
        if (checkoutType != that.checkoutType) return false;
        if (!safeEquals(address, that.address)) return false;
        if (!safeEquals(shippingMethod, that.shippingMethod)) return false;
        if (!safeEquals(mapLocation, that.mapLocation)) return false;
        if (!safeEquals(appliedVoucherCode, that.appliedVoucherCode)) return false;
        if (!safeEquals(contactPhone, that.contactPhone)) return false;
        return safeEquals(messageForSeller, that.messageForSeller);
    }

    public MapLocation getMapLocation()
    {
        return mapLocation;
    }

    public long getPrice()
    {
        return price;
    }

    public String getStoreName()
    {
        return storeName;
    }

    @Override
    public int hashCode()
    {
        // Folds each field into the result by multiplying by 31 and adding the field's hash: 0 for
        // null, 1 or 0 for booleans, and each long reduced to an int by xoring its high and low
        // halves.
        int result = username != null ? username.hashCode() : 0;
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (storeName != null ? storeName.hashCode() : 0);
        result = 31 * result + (itemId != null ? itemId.hashCode() : 0);
        result = 31 * result + quantity;
        // Example: price 4294967301 (2^32 + 5) gives price >>> 32 = 1; the xor is 2^32 + 4, and
        // the int cast keeps 4.
        result = 31 * result + (int) (price ^ (price >>> 32));
        result = 31 * result + (cartId != null ? cartId.hashCode() : 0);
        result = 31 * result + (checkoutType != null ? checkoutType.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (shippingMethod != null ? shippingMethod.hashCode() : 0);
        result = 31 * result + (mapLocation != null ? mapLocation.hashCode() : 0);
        result = 31 * result + (insuranceRequired ? 1 : 0);
        result = 31 * result + (int) (insuranceCost ^ (insuranceCost >>> 32));
        result = 31 * result + (int) (tips ^ (tips >>> 32));
        result = 31 * result + (appliedVoucherCode != null ? appliedVoucherCode.hashCode() : 0);
        result = 31 * result + (int) (discount ^ (discount >>> 32));
        result = 31 * result + (messageForSeller != null ? messageForSeller.hashCode() : 0);
        result = 31 * result + (hasAddress ? 1 : 0);
        result = 31 * result + (hasMapLocation ? 1 : 0);
        result = 31 * result + paymentTerm;
        result = 31 * result + (editable ? 1 : 0);
        result = 31 * result + (receiverName != null ? receiverName.hashCode() : 0);
        result = 31 * result + (receiverPhone != null ? receiverPhone.hashCode() : 0);
        result = 31 * result + (contactPhone != null ? contactPhone.hashCode() : 0);
        result = 31 * result + (pickupAtStore ? 1 : 0);
        result = 31 * result + (sameAsBilling ? 1 : 0);
        result = 31 * result + (voucherApplied ? 1 : 0);
        return result;
    }

    public String getLocation()
    {
        return location;
    }

    public String getItemId()
    {
        return itemId;
    }

    public int getQuantity()
    {
        return quantity;
    }

    public String getUsername()
    {
        return username;
    }

    public ShippingMethod getShippingMethod()
    {
        return shippingMethod;
    }

    public String getContactPhone()
    {
        return contactPhone;
    }

    public long getTips()
    {
        return tips;
    }

    /**
     * Multiplies unit price by quantity in long arithmetic, so 15000 with quantity 3 gives 45000;
     * discount, tips and insurance cost are not included.
     */
    public long getTotalPrice()
    {
        return price * quantity;
    }

    public String getAppliedVoucherCode()
    {
        return appliedVoucherCode;
    }

    public long getDiscount()
    {
        return discount;
    }

    public boolean hasAddress()
    {
        return hasAddress;
    }

    public boolean hasMapLocation()
    {
        return hasMapLocation;
    }

    /**
     * Returns false when checkoutType was never set, since null differs from BUY_NOW.
     */
    public boolean isBuyNow()
    {
        return getCheckoutType() == SaleType.BUY_NOW;
    }

    public boolean isSameAsBilling()
    {
        return sameAsBilling;
    }

    public boolean isInsuranceRequired()
    {
        return insuranceRequired;
    }

    public boolean isVoucherApplied()
    {
        return voucherApplied;
    }

    public boolean isEditable()
    {
        return editable;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them; adding, removing or
     * moving a field on one side alone shifts every later read. checkoutType is written by name,
     * so it must be non-null here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(username);
        dest.writeString(location);
        dest.writeString(storeName);
        dest.writeString(itemId);
        dest.writeInt(quantity);
        dest.writeLong(price);
        dest.writeString(cartId);
        dest.writeString(checkoutType.name());
        dest.writeParcelable(address, flags);
        dest.writeParcelable(shippingMethod, flags);
        dest.writeParcelable(mapLocation, flags);
        // Each boolean goes out as one byte, 1 or 0, and reads back as true only for 1.
        dest.writeByte(insuranceRequired ? (byte) 1 : (byte) 0);
        dest.writeLong(insuranceCost);
        dest.writeLong(tips);
        dest.writeString(appliedVoucherCode);
        dest.writeLong(discount);
        dest.writeString(messageForSeller);
        dest.writeByte(hasAddress ? (byte) 1 : (byte) 0);
        dest.writeByte(hasMapLocation ? (byte) 1 : (byte) 0);
        dest.writeInt(paymentTerm);
        dest.writeByte(editable ? (byte) 1 : (byte) 0);
        dest.writeString(receiverName);
        dest.writeString(receiverPhone);
        dest.writeByte(pickupAtStore ? (byte) 1 : (byte) 0);
        dest.writeByte(sameAsBilling ? (byte) 1 : (byte) 0);
        dest.writeString(contactPhone);
        dest.writeByte(voucherApplied ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the stream that writeToParcel wrote. SaleType.valueOf rebuilds the sale type from its
     * constant name and throws IllegalArgumentException when no constant has that name, so
     * renaming a SaleType constant breaks restoring parcels written under the old name.
     */
    protected CheckoutVM(Parcel in)
    {
        username = in.readString();
        location = in.readString();
        storeName = in.readString();
        itemId = in.readString();
        quantity = in.readInt();
        price = in.readLong();
        cartId = in.readString();
        checkoutType = SaleType.valueOf(in.readString());
        // Each nested Parcelable is read with its own class's loader, so its creator can be found.
        address = in.readParcelable(Address.class.getClassLoader());
        shippingMethod = in.readParcelable(ShippingMethod.class.getClassLoader());
        mapLocation = in.readParcelable(MapLocation.class.getClassLoader());
        insuranceRequired = (in.readByte() == 1);
        insuranceCost = in.readLong();
        tips = in.readLong();
        appliedVoucherCode = in.readString();
        discount = in.readLong();
        messageForSeller = in.readString();
        hasAddress = (in.readByte() == 1);
        hasMapLocation = (in.readByte() == 1);
        paymentTerm = in.readInt();
        editable = (in.readByte() == 1);
        receiverName = in.readString();
        receiverPhone = in.readString();
        pickupAtStore = in.readByte() == 1;
        sameAsBilling = in.readByte() == 1;
        contactPhone = in.readString();
        voucherApplied = in.readByte() == 1;
    }

    /**
     * Android looks up this static CREATOR field to recreate instances, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<CheckoutVM> CREATOR = new Creator<CheckoutVM>()
    {
        @Override
        public CheckoutVM createFromParcel(Parcel source)
        {
            return new CheckoutVM(source);
        }

        @Override
        public CheckoutVM[] newArray(int size)
        {
            return new CheckoutVM[size];
        }
    };

    /**
     * Seeds a CheckoutVM from a required cart id. Its defaults of -1 for paymentTerm and true for
     * editable match the outer class, since build copies every field.
     */
    public static class Builder
    {
        private String username;
        private String location;
        private String storeName;
        private String itemId;
        private String receiverName;
        private String receiverPhone;
        private int quantity;
        private long price;
        private String cartId;
        private SaleType checkoutType;
        private Address address;
        private ShippingMethod shippingMethod;
        private MapLocation mapLocation;
        private boolean insuranceRequired;
        private long insuranceCost;
        private long tips;
        private String appliedVoucherCode;
        private long discount;
        private String messageForSeller;
        private boolean hasAddress;
        private boolean hasMapLocation;
        private int paymentTerm = -1;
        private boolean editable = true;
        private boolean pickupAtStore;
        private boolean sameAsBilling;
        private String contactPhone;
        private boolean voucherApplied;

        public Builder(String cartId)
        {
            this.cartId = cartId;
        }

        public CheckoutVM build()
        {
            return new CheckoutVM(this);
        }

        public Builder setCheckoutType(SaleType checkoutType)
        {
            this.checkoutType = checkoutType;
            return this;
        }

        /**
         * Unlike the other setters, this returns void, so it cannot sit inside a chained call.
         */
        public void setCartId(String cartId)
        {
            this.cartId = cartId;
        }

        public Builder setSameAsBilling(boolean sameAsBilling)
        {
            this.sameAsBilling = sameAsBilling;
            return this;
        }

        public Builder setPrice(long price)
        {
            this.price = price;
            return this;
        }

        public Builder setStoreName(String storeName)
        {
            this.storeName = storeName;
            return this;
        }

        public Builder setItemId(String itemId)
        {
            this.itemId = itemId;
            return this;
        }

        public Builder setQuantity(int quantity)
        {
            this.quantity = quantity;
            return this;
        }

        public Builder setUsername(String username)
        {
            this.username = username;
            return this;
        }

        public Builder setLocation(String location)
        {
            this.location = location;
            return this;
        }

        public Builder setContactPhone(String contactPhone)
        {
            this.contactPhone = contactPhone;
            return this;
        }
    }
}
