/*
 * Holds the data of one feedback submission: header details for display, plus the rating and
 * message the user enters. The builder fills the header fields, for example from an Invoice, while
 * the rating and message are set later through setters. toRequest maps the result onto a Contact
 * request object, and Parcelable support lets the vm travel in intents and fragment arguments.
 */
package com.elbelia.fjb.features.feedback.create;

import android.os.Parcel;
import android.os.Parcelable;

import app.feed.Invoice;
import app.feed.ShopItem;

import app.model.Contact;

import com.elbelia.fjb.features.feedback.FeedbackRating;

public class CreateFeedbackVm implements Parcelable {
    public static final Parcelable.Creator<CreateFeedbackVm> CREATOR = new Parcelable.Creator<CreateFeedbackVm>() {
        @Override
        public CreateFeedbackVm createFromParcel(Parcel source) {
            return new CreateFeedbackVm(source);
        }

        @Override
        public CreateFeedbackVm[] newArray(int size) {
            return new CreateFeedbackVm[size];
        }
    };
    private String imageUrl;
    private String invoiceId;
    private String message;
    private FeedbackRating rating;
    private String sellerBuyerName;
    private String title;

    /**
     * The builder has no setters for message or rating, so a built vm starts with both null until
     * setMessage and setRating are called.
     */
    private CreateFeedbackVm(CreateFeedbackVm.CreateFeedbackVmBuilder builder) {
        this.sellerBuyerName = builder.sellerBuyerName;
        this.imageUrl = builder.imageUrl;
        this.title = builder.title;
        this.invoiceId = builder.invoiceId;
        this.message = builder.message;
        this.rating = builder.rating;
    }

    public Contact toRequest() {
        // Puts the invoice id in name, the rating id in email and the message in phone. The rating
        // must be set first, or getId throws NullPointerException.
        return (new Contact.Builder()).setName(this.invoiceId).setEmail(this.rating.getId()).setPhone(this.message).build();
    }

    public String getInvoiceId() {
        return this.invoiceId;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getSellerBuyerName() {
        return this.sellerBuyerName;
    }

    public String getTitle() {
        return this.title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRating(FeedbackRating rating) {
        this.rating = rating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor.
        dest.writeString(this.sellerBuyerName);
        dest.writeString(this.imageUrl);
        dest.writeString(this.title);
        dest.writeString(this.invoiceId);
        dest.writeString(this.message);
        // The rating is stored as its ordinal, or -1 for null, so reordering the FeedbackRating
        // constants changes what a stored value decodes to. Example: NEUTRAL writes 2.
        dest.writeInt(this.rating == null ? -1 : this.rating.ordinal());
    }

    protected CreateFeedbackVm(Parcel in) {
        this.sellerBuyerName = in.readString();
        this.imageUrl = in.readString();
        this.title = in.readString();
        this.invoiceId = in.readString();
        this.message = in.readString();
        int tmpRating = in.readInt();
        // -1 restores null; any other value indexes values(), so 3 gives NEGATIVE.
        this.rating = tmpRating == -1 ? null : FeedbackRating.values()[tmpRating];
    }

    public static final class CreateFeedbackVmBuilder {
        private String imageUrl;
        private String invoiceId;
        private String message;
        private FeedbackRating rating;
        private String sellerBuyerName;
        private String title;

        public CreateFeedbackVmBuilder() {
        }

        /**
         * Takes the seller's username, the item's thumbnail URL and title, and the transaction id,
         * leaving message and rating untouched. A null item, seller or thumbnail throws
         * NullPointerException.
         */
        public CreateFeedbackVm.CreateFeedbackVmBuilder fromTransaction(Invoice transaction) {
            ShopItem item = transaction.getShopItem();
            this.setSellerBuyerName(transaction.getSeller().getUsername());
            this.setImageUrl(item.getThumbnail().getUrl());
            this.setTitle(item.getTitle());
            this.setInvoiceId(transaction.getId());
            return this;
        }

        public CreateFeedbackVm.CreateFeedbackVmBuilder setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
            return this;
        }

        public CreateFeedbackVm.CreateFeedbackVmBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public CreateFeedbackVm.CreateFeedbackVmBuilder setSellerBuyerName(String sellerBuyerName) {
            this.sellerBuyerName = sellerBuyerName;
            return this;
        }

        public CreateFeedbackVm.CreateFeedbackVmBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Each build creates a new vm from the builder's current values.
         */
        public CreateFeedbackVm build() {
            return new CreateFeedbackVm(this);
        }
    }
}
