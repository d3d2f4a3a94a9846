/*
 * Callbacks a create-product presenter uses to drive the form: show or clear validation errors,
 * open pickers, display chosen values, toggle loading and submission, and close or reset the form.
 * The getters work the other way and let the caller read settings back from the view.
 */
package com.elbelia.fjb.features.product.create;

import com.elbelia.core.data.model.ItemCondition;
import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.core.data.model.UploadPicturesSetting;
import com.elbelia.fjb.features.product.create.vms.AdditionalOptionVm;
import com.elbelia.fjb.features.product.create.vms.PriceVm;
import com.elbelia.fjb.features.product.create.vms.ShipmentVm;

import java.util.List;

public interface CreateProductView {

    void applyRules(CreateProductView2 product);

    /**
     * Shows the minimum number of photos required; showMaxPhotoCount does the same for the upper
     * limit.
     */
    void showMinPhotoCount(int photoMin);

    void showMaxPhotoCount(int photoMax);

    void showTitleError(String errorText);

    void showTagError(String errorText);

    void showCategoryError();

    void showPictureError();

    void showDescriptionError();

    void setLoading(boolean isLoading);

    void showCategoryPicker();

    void hideLoading();

    void showExitDialog();

    void showCondition(ItemCondition condition);

    void showWeightPicker();

    void showShippingPicker();

    void showOptionPicker();

    void showOptions(AdditionalOptionVm option);

    void dismissDialog();

    void showPrice(PriceVm price);

    void showWeightError(String message);

    void showLocation(Location location);

    void showShipment(ShipmentVm shipment);

    void showSuggestedTags(List<String> suggestedTags);

    void setSubmitEnabled(boolean isEnabled);

    void showDraftSaved();

    void closeForm();

    void resetForm();

    void clearErrors();

    /**
     * Each image check has its own message, so one check can show an error while the others are
     * blank.
     */
    void showImageErrors(String sizeError, String resolutionError, String typeError);

    void showAddPhotoPrompt();

    /**
     * From here down, the getters return settings the view holds for the caller to validate
     * against.
     */
    UploadPicturesSetting getUploadPicturesSetting();

    public LapakSetting getShippingSetting();

    public LapakSetting getConditionSetting();

    public LapakSetting getCategorySetting();

    public PriceSetting getPriceSetting();

    void showPriceError();
}
