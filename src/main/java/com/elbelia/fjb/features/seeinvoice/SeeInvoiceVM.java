/*
 * Flattens an Invoice into a Parcelable snapshot that the invoice screen passes through intent
 * extras and fragment arguments and binds from directly. The Invoice constructor copies ids,
 * users, dates, product data and amounts, and reads shipping data only when shipping details
 * exist. writeToParcel and the Parcel constructor must write and read fields in the same order.
 * SimpleUser keeps only the id, username and avatar URL of buyer and seller.
 */
package com.elbelia.fjb.features.seeinvoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.PaymentMethod;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.User;

import app.feed.Invoice;
import app.feed.ShippingDetails2;
import app.status.InvoiceStatus;

public class SeeInvoiceVM implements Parcelable {

    private final String invoiceId;
    private final SimpleUser buyer;
    private final SimpleUser seller;
    /**
     * The fragment reads both dates as seconds; a paymentDate of 0 or less is shown as "-".
     */
    private final long transactionDate;
    private final long paymentDate;
    /**
     * Built by InvoiceStatus.getInstance; UNKNOWN leaves the fragment's status text unchanged.
     */
    private final InvoiceStatus status;

    private final String productName;
    private final String productImageUrl;
    /**
     * Taken from the invoice message; the fragment shows the note views only when this is
     * non-blank.
     */
    private final String buyerNote;

    /**
     * The fragment formats these with StringUtils.formatRupiah; optional amounts of zero or less
     * get no row.
     */
    private final long itemPrice;
    private final long shippingCost;
    private final long insuranceCost;
    private final long tipsWallet;
    private final long transferCode;
    private final long voucher;
    /**
     * Copied from the invoice rather than summed from the amounts above; the total row shows it.
     */
    private final long totalPrice;

    /**
     * When true, shippingAddress, shippingMethod and trackNumber are null and both costs are 0.
     */
    private boolean digital;

    private final Address shippingAddress;
    private final PaymentMethod paymentMethod;
    private final ShippingMethod shippingMethod;
    private final String trackNumber;

    /**
     * Dereferences both users' avatars, the shop item and its thumbnail, so each must be non-null
     * in the Invoice.
     */
    public SeeInvoiceVM(Invoice invoice) {
        invoiceId = invoice.getInvoiceId();
        User source = invoice.getBuyer();
        buyer = new SimpleUser(source.getUserId(), source.getUsername().toString(), source.getAvatar().getUrl());
        source = invoice.getSeller();
        seller = new SimpleUser(source.getUserId(), source.getUsername().toString(), source.getAvatar().getUrl());
        transactionDate = invoice.getDate();
        paymentDate = invoice.getPaymentDate();
        status = InvoiceStatus.getInstance(invoice.getStatus3());
        productName = invoice.getShopItem().getTitle();
        productImageUrl = invoice.getShopItem().getThumbnail().getUrl();
        buyerNote = invoice.getMessage();
        itemPrice = invoice.getItemPrice();
        tipsWallet = invoice.getTipsWallet();
        transferCode = invoice.getTransferCode();
        voucher = invoice.getVoucher();
        totalPrice = invoice.getTotalPrice();

        // Set before the branch below, which depends on it.
        // A digital product is one sold without shipping details.
        digital = invoice.getShippingDetails() == null;

        // Digital products have no shipping, so shipping data is only read for physical ones
        if (!digital) {
            ShippingDetails2 shippingDetails = invoice.getShippingDetails();
            // The method's fee is the shipping cost; the details' own shipping cost holds the
            // insurance.
            shippingCost = shippingDetails.getShippingMethodFee();
            insuranceCost = shippingDetails.getInsuranceCost();
            shippingMethod = shippingDetails.getShippingMethod();
            trackNumber = shippingDetails.getTrackingNumber();
            // The shipping details keep the destination as province, city and area and its street
            // address apart; the receiver's name and phone become the address owner's.
            shippingAddress = new Address.AddressBuilder("")
                    .withAddress(shippingDetails.getStreetAddress())
                    .withArea(shippingDetails.getThirdLocation())
                    .withCity(shippingDetails.getSecondLocation())
                    .withProvince(shippingDetails.getFirstLocation())
                    .withOwnerName(shippingDetails.getRecipientName())
                    .withOwnerPhone(shippingDetails.getRecipientPhone())
                    .build();
        } else {
            // Zeros and nulls keep every final field assigned on this path; the fragment checks
            // isDigital before reading the nulls.
            shippingCost = insuranceCost = 0;
            trackNumber = null;
            shippingMethod = null;
            shippingAddress = null;
        }

        // Copied for both kinds of invoice, because bindPaymentMethod and the transfer code row
        // read it unconditionally.
        paymentMethod = invoice.getPaymentMethod();
    }

    public Address getShippingAddress() {
        return shippingAddress;
    }

    public SimpleUser getBuyer() {
        return buyer;
    }

    public long getInsuranceCost() {
        return insuranceCost;
    }

    public String getBuyerNote() {
        return buyerNote;
    }

    public long getPaymentDate() {
        return paymentDate;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public long getItemPrice() {
        return itemPrice;
    }

    public long getTipsWallet() {
        return tipsWallet;
    }

    public SimpleUser getSeller() {
        return seller;
    }

    public long getShippingCost() {
        return shippingCost;
    }

    public ShippingMethod getShippingMethod() {
        return shippingMethod;
    }

    public InvoiceStatus getStatus() {
        return status;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    public String getTrackNumber() {
        return trackNumber;
    }

    public long getTransactionDate() {
        return transactionDate;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public long getTransferCode() {
        return transferCode;
    }

    public long getVoucher() {
        return voucher;
    }

    public boolean isDigital() {
        return digital;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.invoiceId);
        dest.writeParcelable(this.buyer, flags);
        dest.writeParcelable(this.seller, flags);
        dest.writeLong(this.transactionDate);
        dest.writeLong(this.paymentDate);
        // Written with Java serialization, so InvoiceStatus must be Serializable.
        dest.writeSerializable(this.status);
        dest.writeString(this.productName);
        dest.writeString(this.productImageUrl);
        dest.writeString(this.buyerNote);
        dest.writeLong(this.itemPrice);
        dest.writeLong(this.shippingCost);
        dest.writeLong(this.insuranceCost);
        dest.writeLong(this.tipsWallet);
        dest.writeLong(this.transferCode);
        dest.writeLong(this.voucher);
        dest.writeLong(this.totalPrice);
        // The null address and methods of a digital invoice are written as null markers and read
        // back as null.
        dest.writeParcelable(this.shippingAddress, flags);
        dest.writeParcelable(this.paymentMethod, flags);
        dest.writeParcelable(this.shippingMethod, flags);
        dest.writeString(this.trackNumber);
        // Stored as one byte, 1 for true and 0 for false, and read back by comparing it with 0.
        dest.writeByte(this.digital ? (byte) 1 : (byte) 0);
    }

    protected SeeInvoiceVM(Parcel in) {
        this.invoiceId = in.readString();
        // Each readParcelable gets the class loader of the expected type so that it can find that
        // type's CREATOR.
        this.buyer = in.readParcelable(SimpleUser.class.getClassLoader());
        this.seller = in.readParcelable(SimpleUser.class.getClassLoader());
        this.transactionDate = in.readLong();
        this.paymentDate = in.readLong();
        this.status = (InvoiceStatus) in.readSerializable();
        this.productName = in.readString();
        this.productImageUrl = in.readString();
        this.buyerNote = in.readString();
        this.itemPrice = in.readLong();
        this.shippingCost = in.readLong();
        this.insuranceCost = in.readLong();
        this.tipsWallet = in.readLong();
        this.transferCode = in.readLong();
        this.voucher = in.readLong();
        this.totalPrice = in.readLong();
        this.shippingAddress = in.readParcelable(Address.class.getClassLoader());
        this.paymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
        this.shippingMethod = in.readParcelable(ShippingMethod.class.getClassLoader());
        this.trackNumber = in.readString();
        this.digital = in.readByte() != 0;
    }

    /**
     * Lets getParcelableExtra in the activity and getParcelable in the fragment rebuild the view
     * model.
     */
    public static final Creator<SeeInvoiceVM> CREATOR = new Creator<SeeInvoiceVM>() {
        @Override
        public SeeInvoiceVM createFromParcel(Parcel source) {
            return new SeeInvoiceVM(source);
        }

        @Override
        public SeeInvoiceVM[] newArray(int size) {
            return new SeeInvoiceVM[size];
        }
    };

    /**
     * Holds only the three user fields the screen needs, parcelled in the order id, username,
     * avatar URL.
     */
    static class SimpleUser implements Parcelable {
        private String userId;
        private String username;
        private String avatarUrl;

        SimpleUser(String userId, String username, String avatarUrl) {
            this.userId = userId;
            this.username = username;
            this.avatarUrl = avatarUrl;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userId);
            dest.writeString(this.username);
            dest.writeString(this.avatarUrl);
        }

        /**
         * Reads in the same order writeToParcel writes.
         */
        protected SimpleUser(Parcel in) {
            this.userId = in.readString();
            this.username = in.readString();
            this.avatarUrl = in.readString();
        }

        public static final Creator<SimpleUser> CREATOR = new Creator<SimpleUser>() {
            @Override
            public SimpleUser createFromParcel(Parcel source) {
                return new SimpleUser(source);
            }

            @Override
            public SimpleUser[] newArray(int size) {
                return new SimpleUser[size];
            }
        };
    }

}
