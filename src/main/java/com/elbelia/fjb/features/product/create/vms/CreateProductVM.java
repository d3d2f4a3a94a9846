/*
 * Collects every field of the create-product form, including price, shipment and additional
 * options held as nested view models, and moves it between Android components as a Parcel. An
 * instance is filled in one of three ways: by the Builder, by the constructor taking a ShopItem
 * and a Post (which calls populateFrom and then marks the result as from a saved draft), or by
 * CREATOR from a Parcel. Setters let the form change fields afterwards, and toPostForm turns the
 * current state into a LapakPostForm. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.elbelia.fjb.features.product.create.vms;

import android.os.Parcel;
import android.os.Parcelable;

import app.feed.ShopItem;

import com.elbelia.core.data.model.Image;
import com.elbelia.core.data.model.ItemCondition;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.Post;
import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.form.LapakPostForm;
import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.core.enums.PaymentMethod2;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

/**
 * View model untuk populate data untuk create product (termasuk detail field dan additional options). Dapat digunakan
 * oleh Parcel
 */
public class CreateProductVM implements Parcelable {
    private String title;
    private String description;
    private String threadUrl;
    private String postId;
    private String keywords;
    private List<String> imageUrls;
    private List<String> imageIds;
    /**
     * No method in this class adds entries. The list only arrives empty from the Builder or
     * populateFrom, or as read from a Parcel.
     */
    private List<String> selectedShippingMethods;
    private Item item;
    private long quantity;
    private Location location;
    private Prefix prefix;
    private ItemCondition condition;
    private ShipmentVm shipment;
    private boolean insured;
    private PriceVm price;
    private AdditionalOptionVm additionalOptions;
    private boolean fromSavedDraft;
    private boolean priceChanged;
    private boolean editable;
    /**
     * These three flags and insured change only through setters or a Parcel. populateFrom does not
     * touch them, so the ShopItem constructor leaves them false.
     */
    private boolean negoEnabled;
    private boolean freeShippingEnabled;
    private boolean codEnabled;


    public static final Creator<CreateProductVM> CREATOR = new Creator<CreateProductVM>() {
        @Override
        public CreateProductVM createFromParcel(Parcel in) {
            return new CreateProductVM(in);
        }

        @Override
        public CreateProductVM[] newArray(int size) {
            return new CreateProductVM[size];
        }
    };

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInsured(boolean insured) {
        this.insured = insured;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setNegoEnabled(boolean negoEnabled) {
        this.negoEnabled = negoEnabled;
    }

    public void setCodEnabled(boolean codEnabled) {
        this.codEnabled = codEnabled;
    }

    public void setFreeShippingEnabled(boolean freeShippingEnabled) {
        this.freeShippingEnabled = freeShippingEnabled;
    }

    /**
     * Replaces the contents of both lists in place, so the fields must already be non-null lists;
     * the passed lists are copied, not kept. If the sizes differ, the call returns without
     * changing anything, which keeps the two lists index-aligned. For example, 2 URLs with 3 ids
     * leaves the old contents untouched.
     */
    public void setImageUrlsAndIds(List<String> imageUrls, List<String> imageIds) {
        if (imageUrls.size() != imageIds.size()) {
            return;
        }

        this.imageUrls.clear();
        this.imageIds.clear();

        this.imageUrls.addAll(imageUrls);
        this.imageIds.addAll(imageIds);
    }

    public void setCondition(ItemCondition condition) {
        this.condition = condition;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setPriceChanged(boolean priceChanged) {
        this.priceChanged = priceChanged;
    }

    public void setPrice(PriceVm price) {
        this.price = price;
    }

    /**
     * Only postId, fromSavedDraft and prefix have setter methods here. Every other field keeps its
     * default, so a built instance has a null title, price and options, empty image and shipping
     * lists, quantity 0, and editable true.
     */
    public static final class Builder {
        private AdditionalOptionVm additionalOptions;
        private ItemCondition condition;
        private ShipmentVm shipment;
        private Item item;
        private Location location;
        private PriceVm price;
        private String title;
        private String description;
        private String keywords;
        private long quantity;
        private String postId;
        private String threadUrl;
        private boolean fromSavedDraft;
        private boolean priceChanged;
        private Prefix prefix;
        private boolean negoEnabled;
        private boolean codEnabled;
        private boolean freeShippingEnabled;
        private boolean insured;
        private List<String> imageUrls = new ArrayList<>();
        private List<String> imageIds = new ArrayList<>();
        private List<String> selectedShippingMethods = new ArrayList<>();
        private boolean editable = true;

        public CreateProductVM.Builder withPostId(String postId) {
            this.postId = postId;
            return this;
        }

        public CreateProductVM build() {
            return new CreateProductVM(this);
        }

        public Builder withFromSavedDraft(boolean fromSavedDraft) {
            this.fromSavedDraft = fromSavedDraft;
            return this;
        }

        public Builder withPrefix(Prefix prefix) {
            this.prefix = prefix;
            return this;
        }
    }

    /**
     * Shares the builder's three list objects rather than copying them.
     */
    private CreateProductVM(CreateProductVM.Builder builder) {
        additionalOptions = builder.additionalOptions;
        condition = builder.condition;
        shipment = builder.shipment;
        item = builder.item;
        location = builder.location;
        price = builder.price;
        title = builder.title;
        description = builder.description;
        keywords = builder.keywords;
        quantity = builder.quantity;
        postId = builder.postId;
        threadUrl = builder.threadUrl;
        fromSavedDraft = builder.fromSavedDraft;
        priceChanged = builder.priceChanged;
        editable = builder.editable;
        prefix = builder.prefix;
        imageIds = builder.imageIds;
        imageUrls = builder.imageUrls;
        selectedShippingMethods = builder.selectedShippingMethods;
        negoEnabled = builder.negoEnabled;
        codEnabled = builder.codEnabled;
        freeShippingEnabled = builder.freeShippingEnabled;
        insured = builder.insured;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShipment(ShipmentVm shipment) {
        this.shipment = shipment;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    /**
     * price must be set before this is called, because its original price and discount are read
     * unconditionally. The discount is passed only when the price is flagged discounted, otherwise
     * 0 is passed. condition, location and prefix are optional and are skipped when null.
     */
    public LapakPostForm toPostForm() {
        LapakPostForm.LapakPostFormBuilder builder = new LapakPostForm.LapakPostFormBuilder(title, description)
                .withPrice(price.getOriginalPrice())
                .withWeight(price.isDiscounted() ? price.getDiscount() : 0)
                .withLocation(keywords)
                .withStock(quantity)
                .withTags(selectedShippingMethods);

        if (condition != null) {
            builder.withSubcategory(condition.getId());
        }

        if (location != null) {
            builder.withDescription(location.getCity());
        }

        if (prefix != null) {
            builder.withCategory(prefix.getCurrentPrefix());
        }

        // The payment ids always start with BUY_NOW, followed by NEGO and then COD when those
        // flags are set. For example, nego true and cod false gives [BUY_NOW id, NEGO id]. With
        // additionalOptions null, the list holds only the BUY_NOW id.
        List<String> shipmentOptions = new ArrayList<>();
        shipmentOptions.add(PaymentMethod2.BUY_NOW.getId());

        if (additionalOptions != null) {
            if (additionalOptions.isNego()) {
                shipmentOptions.add(PaymentMethod2.NEGO.getId());
            }

            if (additionalOptions.isCod()) {
                shipmentOptions.add(PaymentMethod2.COD.getId());
            }

            builder.withShipmentMethods(additionalOptions.getOptions())
                    .withNegotiable(additionalOptions.isFreeShipping());
        }

        builder.withImageUrls(shipmentOptions);

        return builder.build();
    }

    /**
     * Overwrites most form fields from the two sources, but leaves negoEnabled, codEnabled,
     * freeShippingEnabled, insured, priceChanged, editable and fromSavedDraft as they were. The
     * three lists are recreated first because setImageUrlsAndIds clears the existing lists and
     * would throw if they were null.
     */
    public void populateFrom(ShopItem shopItem, Post post) {
        prefix = shopItem.getPrefix();
        imageUrls = new ArrayList<>();
        imageIds = new ArrayList<>();
        selectedShippingMethods = new ArrayList<>();

        List<PaymentMethod2> presetPaymentMethods = shopItem.getPaymentMechanisms();

        List<String> presetShipmentMethodNames = new ArrayList<>();
        List<String> presetShipmentOptions = new ArrayList<>();
        // Methods that ShippingMethod.isUnspecified accepts go into the additional-option list.
        // All others become part of the shipment's methodId, joined with ", ". For example, method
        // A (specified) and method B (unspecified) give methodId "A" and options ["B"].
        for (ShippingMethod method : shopItem.getShippingMethods()) {
            if (!ShippingMethod.isUnspecified(method)) {
                presetShipmentMethodNames.add(method.getName());
            } else {
                presetShipmentOptions.add(method.getName());
            }
        }

        List<Image> images = shopItem.getImages();
        List<String> mapped = new ArrayList<>();
        for (Image image : images) {
            mapped.add(image.getUrl());
        }

        // The image URLs fill both the URL list and the id list, so the size check always passes
        // and each id equals its URL.
        setImageUrlsAndIds(mapped, mapped);

        title = post.getTitle();
        description = post.getContent().getText();

        keywords = StringUtils.joinWith(shopItem.getSearchTags(), ",");
        condition = shopItem.getCondition();
        item = new Item(shopItem.getCategory().getId(), shopItem.getCategory().getName());
        location = shopItem.getLocation();
        quantity = shopItem.getWeight();

        // cod and nego depend on whether the ShopItem's payment mechanisms contain COD or NEGO,
        // while freeShipping comes straight from the ShopItem.
        additionalOptions = new AdditionalOptionVm.Builder()
                .withFreeShipping(shopItem.isFreeShipping())
                .withCod(presetPaymentMethods.contains(PaymentMethod2.COD))
                .withNego(presetPaymentMethods.contains(PaymentMethod2.NEGO))
                .withOptions(presetShipmentOptions)
                .build();

        shipment = new ShipmentVm.Builder()
                .withAddress(shopItem.getAddress())
                .withMethodId(StringUtils.joinWith(presetShipmentMethodNames, ", "))
                .withCourier(StringUtils.joinWith(shopItem.getShippingTypes(), ","))
                .build();

        PriceVm.Builder priceBuilder = new PriceVm.Builder()
                .withOriginalPrice(shopItem.getPrice());

        // A discount is recorded only when it is above zero. For example, discount 0 leaves
        // discounted false and discount 0, while 10 sets discounted true with discount 10.
        if (shopItem.getDiscount() > 0) {
            priceBuilder = priceBuilder.withDiscounted(true)
                    .withDiscount(shopItem.getDiscount());
        }

        price = priceBuilder.build();
        postId = shopItem.getId();
        threadUrl = post.getPostId();
    }

    /**
     * Sets editable and fromSavedDraft to true after populateFrom, because populateFrom leaves
     * those two at their false defaults.
     */
    public CreateProductVM(ShopItem shopItem, Post post) {
        populateFrom(shopItem, post);
        editable = true;
        fromSavedDraft = true;
    }

    public AdditionalOptionVm getAdditionalOptions() {
        return additionalOptions;
    }

    public Item getItem() {
        return item;
    }

    public List<String> getImageIds() {
        return imageIds;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public ItemCondition getCondition() {
        return condition;
    }

    public Location getLocation() {
        return location;
    }

    public String getThreadUrl() {
        return threadUrl;
    }

    public PriceVm getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public ShipmentVm getShipment() {
        return shipment;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getPostId() {
        return postId;
    }

    public List<String> getSelectedShippingMethods() {
        return selectedShippingMethods;
    }

    public long getQuantity() {
        return quantity;
    }

    public boolean isInsured() {
        return insured;
    }

    /**
     * A description has been written, so the form checks it against the description limits when it
     * is drawn again.
     */
    public boolean shouldShowAddPhotoPrompt() {
        return !StringUtils.isBlank(description);
    }

    public boolean isFromSavedDraft() {
        return fromSavedDraft;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isNegoEnabled() {
        return negoEnabled;
    }

    public boolean isCodEnabled() {
        return codEnabled;
    }

    public boolean isFreeShippingEnabled() {
        return freeShippingEnabled;
    }

    public boolean isPriceChanged() {
        return priceChanged;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The field order here must match the Parcel constructor exactly. condition and prefix go
        // through writeSerializable and are cast back on read, so their types must be
        // Serializable. Each boolean is written as one byte, 1 or 0.
        parcel.writeParcelable(additionalOptions, i);
        parcel.writeSerializable(condition);
        parcel.writeParcelable(shipment, i);
        parcel.writeParcelable(item, i);
        parcel.writeParcelable(location, i);
        parcel.writeParcelable(price, i);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(keywords);
        parcel.writeLong(quantity);
        parcel.writeString(postId);
        parcel.writeString(threadUrl);
        parcel.writeByte((byte) (fromSavedDraft ? 1 : 0));
        parcel.writeByte((byte) (priceChanged ? 1 : 0));
        parcel.writeByte((byte) (editable ? 1 : 0));
        parcel.writeSerializable(prefix);
        parcel.writeStringList(imageIds);
        parcel.writeStringList(imageUrls);
        parcel.writeStringList(selectedShippingMethods);
        parcel.writeByte((byte) (negoEnabled ? 1 : 0));
        parcel.writeByte((byte) (codEnabled ? 1 : 0));
        parcel.writeByte((byte) (freeShippingEnabled ? 1 : 0));
        parcel.writeByte((byte) (insured ? 1 : 0));
    }

    public void setAdditionalOptions(AdditionalOptionVm additionalOptions) {
        this.additionalOptions = additionalOptions;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    /**
     * Any non-zero byte reads as true. Each nested view model is read with its own class's loader
     * so its CREATOR can be found.
     */
    protected CreateProductVM(Parcel in) {
        additionalOptions = in.readParcelable(AdditionalOptionVm.class.getClassLoader());
        condition = (ItemCondition) in.readSerializable();
        shipment = in.readParcelable(ShipmentVm.class.getClassLoader());
        item = in.readParcelable(Item.class.getClassLoader());
        location = in.readParcelable(Location.class.getClassLoader());
        price = in.readParcelable(PriceVm.class.getClassLoader());
        title = in.readString();
        description = in.readString();
        keywords = in.readString();
        quantity = in.readLong();
        postId = in.readString();
        threadUrl = in.readString();
        fromSavedDraft = in.readByte() != 0;
        priceChanged = in.readByte() != 0;
        editable = in.readByte() != 0;
        prefix = (Prefix) in.readSerializable();
        imageIds = in.createStringArrayList();
        imageUrls = in.createStringArrayList();
        selectedShippingMethods = in.createStringArrayList();
        negoEnabled = in.readByte() != 0;
        codEnabled = in.readByte() != 0;
        freeShippingEnabled = in.readByte() != 0;
        insured = in.readByte() != 0;
    }
}
