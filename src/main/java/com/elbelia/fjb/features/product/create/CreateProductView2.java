/*
 * Screen-side contract the presenter drives. It exposes the shared CreateProductVM and the rules,
 * performs every navigation, loading and error display the presenter asks for, and answers
 * validation and file lookups.
 */
package com.elbelia.fjb.features.product.create;

import android.net.Uri;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.fjb.features.product.create.vms.CreateProductVM;

import java.io.File;
import java.util.List;
import java.util.Set;

public interface CreateProductView2 {

    void refreshView();

    void showMissingPicture();

    void showCategoryInfo();

    void showDetail();

    void showLoading();

    void hideLoading();

    void showShipment();

    void showConditionPicker();

    void showCameraPicker();

    void showCameraPermission();

    void showLocationPicker();

    /**
     * The presenter passes string resource ids here; shouldFinish is true for the post-load
     * failures in applyPostResult.
     */
    void showErrorMessage(int message, boolean shouldFinish);

    void showErrorDialog(String message, boolean shouldFinish);

    void showSubmitButton();

    void showCategoryPicker();

    void showAdditionalOptions();

    void showDescriptionEditor();

    void showPriceEditor();

    boolean isFormValid();

    void showPriceInfo();

    void setEditMode(boolean editMode);

    void showRequiredError(int id, int items);

    void showImageUploadStart();

    void setPriceSold(boolean value);

    CreateProductVM getCreateProductVm();

    CreateProductRules getRules();

    void showEditSuccess();

    void showImagePreview();

    /**
     * Returns whether the view dealt with the error; on false the presenter shows an error dialog
     * itself.
     */
    boolean handleError(ApiError apiError);

    void showGaScreen(int description);

    /**
     * The presenter passes string resource ids for category and action, and Integer.MIN_VALUE as
     * desc.
     */
    void showGaEvent(int category, int action, int desc);

    void showTypes(List<Integer> errors, Set<String> extensions);

    void showSizes(List<Integer> errors);

    void showProductName(String name);

    /**
     * Called with a field only when that picture check found no errors.
     */
    void showMissingField(CreateProductField field);

    void showCategoryResult(String assetId);

    void showPriceSetting(PriceSetting setting);

    void showResolutions(List<Integer> errors, long minWidth, long maxWidth);

    /**
     * May return null; the presenter then counts that picture as a size error.
     */
    File getFileFromUri(Uri uri);

}
