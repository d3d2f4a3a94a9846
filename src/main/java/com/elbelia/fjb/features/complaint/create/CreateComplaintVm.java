/*
 * Holds the create-complaint form state: invoice details filled by the builder from an invoice,
 * plus the category, buyer preference, message and picture ids the user sets. It travels between
 * screens as a Parcelable, and buildRequest turns it into the request object the presenter sends.
 * The presenter writes uploaded ids back into the same list that getPictureIds returns, so that
 * list is shared and mutable.
 */
package com.elbelia.fjb.features.complaint.create;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.feed.Invoice;
import app.feed.ShopItem;

import app.model.Filter2;

public class CreateComplaintVm implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor; Android looks up this static field by
     * name when unparceling.
     */
    public static final Creator<CreateComplaintVm> CREATOR = new Creator<CreateComplaintVm>() {
        @Override
        public CreateComplaintVm createFromParcel(Parcel source) {
            return new CreateComplaintVm(source);
        }

        @Override
        public CreateComplaintVm[] newArray(int size) {
            return new CreateComplaintVm[size];
        }
    };
    private String complaintId;
    private String complaintCategory;
    private List<String> pictureIds;
    private String sellerUsername;
    private String sellerName;
    private String invoiceId;
    private String title;
    private String buyerPreference;
    private int quantity;
    private String message;
    private String imageUrl;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every later value.
     */
    protected CreateComplaintVm(Parcel source) {
        complaintId = source.readString();
        complaintCategory = source.readString();
        sellerUsername = source.readString();
        sellerName = source.readString();
        invoiceId = source.readString();
        title = source.readString();
        buyerPreference = source.readString();
        // Picture ids are the eighth value in both methods, between buyerPreference and quantity,
        // not in field declaration order.
        pictureIds = source.createStringArrayList();
        quantity = source.readInt();
        message = source.readString();
        imageUrl = source.readString();
    }

    /**
     * Copies builder values; message is not carried over, so it stays null until setMessage, and
     * the picture list is the builder's own instance rather than a copy.
     */
    private CreateComplaintVm(CreateComplaintVmBuilder builder) {
        complaintId = builder.complaintId;
        complaintCategory = builder.complaintCategory;
        sellerUsername = builder.sellerUsername;
        sellerName = builder.sellerName;
        invoiceId = builder.invoiceId;
        title = builder.title;
        buyerPreference = builder.buyerPreference;
        pictureIds = builder.pictureIds;
        quantity = builder.quantity;
        imageUrl = builder.imageUrl;
    }

    public CreateComplaintVm() {
        // Starts with an empty, non-null list so setPictureIds and getPictureIds work on a fresh
        // form.
        pictureIds = new ArrayList<>();
    }

    /**
     * Maps the form onto the request as the repository sends it: category as key (complaint_id),
     * buyer preference as label (preference_id), message as hint, picture ids as options.
     */
    public Filter2 buildRequest() {
        return new Filter2.FilterBuilder()
                .setKey(complaintCategory)
                .setLabel(buyerPreference)
                .setHint(message)
                .setOptions(pictureIds).build();
    }

    public String getSellerName() {
        return sellerName;
    }

    public List<String> getPictureIds() {
        return pictureIds;
    }

    public String getTitle() {
        return title;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSellerUsername() {
        return sellerUsername;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setComplaintCategory(String complaintCategory) {
        this.complaintCategory = complaintCategory;
    }

    public void setComplaintId(String complaintId) {
        this.complaintId = complaintId;
    }

    /**
     * Copies into the existing list instead of replacing it, so a reference obtained earlier from
     * getPictureIds sees the new contents.
     */
    public void setPictureIds(List<String> pictureIds) {
        this.pictureIds.clear();
        this.pictureIds.addAll(pictureIds);
    }

    public void setBuyerPreference(String buyerPreference) {
        this.buyerPreference = buyerPreference;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order mirrors the Parcel constructor and must stay in step with it.
        dest.writeString(complaintId);
        dest.writeString(complaintCategory);
        dest.writeString(sellerUsername);
        dest.writeString(sellerName);
        dest.writeString(invoiceId);
        dest.writeString(title);
        dest.writeString(buyerPreference);
        dest.writeStringList(pictureIds);
        dest.writeInt(quantity);
        dest.writeString(message);
        dest.writeString(imageUrl);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public static class CreateComplaintVmBuilder {
        private String complaintId;
        private String complaintCategory;
        private String sellerUsername;
        private String sellerName;
        private String invoiceId;
        private String title;
        private String buyerPreference;
        /**
         * Defaults to an empty list, which the built vm adopts when no pictures are set.
         */
        private List<String> pictureIds = new ArrayList<>();
        private int quantity;
        private String imageUrl;

        /**
         * Fields never set stay null, and quantity stays 0.
         */
        public CreateComplaintVm build() {
            return new CreateComplaintVm(this);
        }

        /**
         * Fills only invoice-derived fields; complaint id, category, preference and pictures stay
         * unset. Needs an invoice with its shop item and seller present.
         */
        public CreateComplaintVmBuilder fromInvoice(Invoice invoice) {
            ShopItem shop = invoice.getShopItem();

            setInvoiceId(invoice.getId());
            setQuantity(invoice.getQuantity());
            setSellerUsername(invoice.getSeller().getUsername());
            setSellerName(invoice.getSeller().getDisplayName());
            setTitle(shop.getTitle());
            // Uses the first shop image's url, or null when the image list is null or empty; with
            // images [a, b] it picks a's url.
            imageUrl = shop.getImages() == null || shop.getImages().isEmpty() ? null : shop.getImages().get(0).getUrl();
            return this;
        }

        public CreateComplaintVmBuilder setSellerName(String sellerName) {
            this.sellerName = sellerName;
            return this;
        }

        public CreateComplaintVmBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CreateComplaintVmBuilder setQuantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public CreateComplaintVmBuilder setSellerUsername(String sellerUsername) {
            this.sellerUsername = sellerUsername;
            return this;
        }

        public CreateComplaintVmBuilder setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
            return this;
        }
    }
}
