/*
 * Gathers from a ShopItem what the offer form needs, as six fixed values, and carries them between
 * Android components as a Parcelable. The public constructor reads the item once. The Parcel
 * constructor and writeToParcel must read and write the fields in the same order: id, title, image
 * URL, price, username, avatar URL. Adding a field therefore means changing both in step. Any of
 * the five strings may be null.
 */
package com.elbelia.fjb.features.nego.create;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.User;

import app.feed.ShopItem;

/**
 * What the offer form shows of the product it is made on: the listing id, its title, image and
 * unit price (the discounted price when there is a discount), and the seller's name and picture.
 */
public class CreateNegoVM implements Parcelable {

    private final String productId;
    private final String productTitle;
    private final String productImageUrl;
    private final long productPrice;
    private final String username;
    private final String profilePictureUrl;

    public CreateNegoVM(ShopItem shopItem) {
        productId = shopItem.getId();
        productTitle = shopItem.getTitle();
        productImageUrl = urlOf(shopItem.getThumbnail());
        // Example: price 100000 with hasDiscount true and discounted price 80000 stores 80000;
        // without a discount it stores 100000.
        productPrice = shopItem.hasDiscount() ? shopItem.getDiscountedPrice() : shopItem.getPrice();
        // The seller is the poster of the item's first post. When there is no first post or no
        // poster, username and profilePictureUrl stay null instead of throwing.
        User seller = shopItem.getFirstPost() != null ? shopItem.getFirstPost().getPoster() : null;
        username = seller != null ? seller.getUsername() : null;
        profilePictureUrl = seller != null ? urlOf(seller.getAvatar()) : null;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A mismatch would shift values into the
     * wrong fields, for example a long read where a string was written.
     */
    protected CreateNegoVM(Parcel in) {
        productId = in.readString();
        productTitle = in.readString();
        productImageUrl = in.readString();
        productPrice = in.readLong();
        username = in.readString();
        profilePictureUrl = in.readString();
    }

    /**
     * A null image gives a null URL, so a missing thumbnail or avatar does not throw.
     */
    private static String urlOf(Image image) {
        return image != null ? image.getUrl() : null;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public long getProductPrice() {
        return productPrice;
    }

    public String getUsername() {
        return username;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(productTitle);
        dest.writeString(productImageUrl);
        dest.writeLong(productPrice);
        dest.writeString(username);
        dest.writeString(profilePictureUrl);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this public static field, named CREATOR, to rebuild instances through
     * the Parcel constructor.
     */
    public static final Creator<CreateNegoVM> CREATOR = new Creator<CreateNegoVM>() {
        @Override
        public CreateNegoVM createFromParcel(Parcel in) {
            return new CreateNegoVM(in);
        }

        @Override
        public CreateNegoVM[] newArray(int size) {
            return new CreateNegoVM[size];
        }
    };
}
