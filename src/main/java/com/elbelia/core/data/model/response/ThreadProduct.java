/*
 * Holds one product card from a thread as Gson reads it: a title, an image, a URL, list and
 * discounted prices, the seller's avatar, id and username, and the thread's id and type. The
 * fields carry @SerializedName but no @Expose, so a Gson set to exclude unexposed fields would
 * skip all of them.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

public class ThreadProduct {
    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("price")
    private long price;

    /**
     * Both prices are longs kept as sent; nothing here checks that the discounted price is the
     * lower one.
     */
    @SerializedName("discounted_price")
    private long discountedPrice;

    @SerializedName("seller_avatar")
    private String sellerAvatar;

    @SerializedName("seller_id")
    private String sellerId;

    @SerializedName("seller_username")
    private String sellerUsername;

    /**
     * An integer returned raw by getThreadType; 0 when absent.
     */
    @SerializedName("thread_type")
    private int threadType;

    @SerializedName("thread_id")
    private String threadId;

    @SerializedName("url")
    private String url;

    public long getDiscountedPrice() {
        return discountedPrice;
    }

    public String getImage() {
        return image;
    }

    public long getPrice() {
        return price;
    }

    public String getSellerAvatar() {
        return sellerAvatar;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSellerUsername() {
        return sellerUsername;
    }

    public String getThreadId() {
        return threadId;
    }

    public int getThreadType() {
        return threadType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
