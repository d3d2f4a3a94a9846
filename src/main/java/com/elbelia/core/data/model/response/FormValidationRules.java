/*
 * Groups the form validation limits that Gson reads from one JSON object, one nested rule per key,
 * and exposes them through plain getters with no setters or checks. Most keys map to
 * ExcludedForumsFilter, while offer, buynow and upload_pictures use the richer types PriceRange,
 * QuantityRange and PictureUploadRule. A key missing from the JSON leaves its getter returning
 * null, so callers must null-check before reading a limit.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormValidationRules {

    @Expose
    @SerializedName("title")
    private ExcludedForumsFilter title;

    @Expose
    @SerializedName("message")
    private ExcludedForumsFilter message;

    /**
     * offer is a PriceRange, which extends QuantityRange, so one offer object carries min_qty and
     * max_qty as well as min_price and max_price; Gson fills inherited fields too.
     */
    @Expose
    @SerializedName("offer")
    private PriceRange offer;

    /**
     * buynow is only a QuantityRange, so Gson ignores any price keys inside the buynow object.
     */
    @Expose
    @SerializedName("buynow")
    private QuantityRange buynow;

    @Expose
    @SerializedName("extra_attributes")
    private ExcludedForumsFilter extraAttributes;

    @Expose
    @SerializedName("upload_pictures")
    private PictureUploadRule uploadPictures;

    @Expose
    @SerializedName("comment_title")
    private ExcludedForumsFilter commentTitle;

    @Expose
    @SerializedName("comment_message")
    private ExcludedForumsFilter commentMessage;

    @Expose
    @SerializedName("sundul")
    private ExcludedForumsFilter sundul;

    @Expose
    @SerializedName("item_price")
    private ExcludedForumsFilter itemPrice;

    @Expose
    @SerializedName("search_tags")
    private ExcludedForumsFilter searchTags;

    public QuantityRange getBuynow() {
        return buynow;
    }

    public ExcludedForumsFilter getCommentMessage() {
        return commentMessage;
    }

    public ExcludedForumsFilter getCommentTitle() {
        return commentTitle;
    }

    public ExcludedForumsFilter getExtraAttributes() {
        return extraAttributes;
    }

    public ExcludedForumsFilter getItemPrice() {
        return itemPrice;
    }

    public ExcludedForumsFilter getMessage() {
        return message;
    }

    public PriceRange getOffer() {
        return offer;
    }

    public ExcludedForumsFilter getSearchTags() {
        return searchTags;
    }

    public ExcludedForumsFilter getSundul() {
        return sundul;
    }

    public ExcludedForumsFilter getTitle() {
        return title;
    }

    public PictureUploadRule getUploadPictures() {
        return uploadPictures;
    }

    /**
     * Prices are held as long and quantities as int; an absent key leaves the value at 0.
     */
    public static class PriceRange extends QuantityRange {

        @Expose
        @SerializedName("min_price")
        private long minPrice;

        @Expose
        @SerializedName("max_price")
        private long maxPrice;

        public long getMaxPrice() {
            return maxPrice;
        }

        public long getMinPrice() {
            return minPrice;
        }
    }

    public static class QuantityRange {

        @Expose
        @SerializedName("min_qty")
        private int minQty;

        @Expose
        @SerializedName("max_qty")
        private int maxQty;

        public int getMaxQty() {
            return maxQty;
        }

        public int getMinQty() {
            return minQty;
        }

    }
}
