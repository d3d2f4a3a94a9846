/*
 * Runs the create-or-edit listing screen: the fragment calls the CreateProductView methods here,
 * and most of them either update the CreateProductVM held by the attached CreateProductView2 or
 * forward to a view method. applyRules must attach that view before any other call, since nearly
 * every method dereferences it. Loading is an RxJava chain that setLoading(true) starts: it
 * fetches the FJB category permission, then for a saved draft checks edit permission and loads the
 * post, or otherwise checks create permission and reads shipping details. Submitting uploads
 * pictures in order, then creates or updates the post. Each chain lives in its own Subscription
 * field, and resetForm cancels them all.
 */
package com.elbelia.fjb.features.product.create;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;


import android.graphics.BitmapFactory;
import android.net.Uri;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.EscrowType;
import com.elbelia.core.data.model.ItemCondition;
import com.elbelia.core.data.model.JbCategorySetting;
import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.Post;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.UploadPicturesSetting;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.PostResponse;
import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.core.enums.UserAction;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.DefaultErrorHandler;
import com.elbelia.fjb.features.product.create.vms.AdditionalOptionVm;
import com.elbelia.fjb.features.product.create.vms.CreateProductVM;
import com.elbelia.fjb.features.product.create.vms.PriceVm;
import com.elbelia.fjb.features.product.create.vms.ShipmentVm;

import app.core.ListingLimits;
import app.core.TextFormatter;
import app.core.ThreadDetailMapper;
import app.feed.ForumThread;
import app.feed.ShippingDetails;
import app.feed.ShopItem;
import app.feed.ThreadPermissions;
import app.listing.model.ListingSettings;
import app.listing.model.MultipleThreadDetail;
import app.injection.CategoryRepository;
import app.injection.GeneralDataService;
import app.injection.LapakPostRepository;
import app.injection.PhonePostRepository;
import app.injection.PostRepository;
import app.prefs.UserSettingsContract;
import app.error.BaseErrorSubscriber;
import app.repo.TransformerFactory;
import upload.ImageUploader;
import app.util.AndroidUtils;
import app.util.StringUtils;
import app.util.SubscriptionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;


import rx.Observable;
import rx.Subscription;

public class CreateProductPresenter extends DefaultErrorHandler implements CreateProductView {

    private final TransformerFactory schedulers;
    private final PhonePostRepository phonePostRepository;
    private final LapakPostRepository lapakPostRepository;
    private final ImageUploader imageUploader;
    private final GeneralDataService generalDataService;
    private final PostRepository postRepository;
    private final CategoryRepository categoryRepository;
    private final UserSettingsContract userSettings;
    /**
     * Set only by applyRules; every screen call and the shared CreateProductVM are reached through
     * it.
     */
    private CreateProductView2 view;
    /**
     * Each subscription below is non-null while its chain runs; the method that starts it returns
     * early if it is still active, and doAfterTerminate sets it back to null, so a second tap
     * during a request is ignored.
     */
    private Subscription createSubscription;
    private Subscription updateSubscription;
    private Subscription editSubscription;
    private Subscription uploadSubscription;
    private Subscription lapakSubscription;
    private Subscription submitSubscription;
    private Subscription categorySubscription;

    /**
     * Only stores the eight collaborators; no request starts until a view is attached and a method
     * is called.
     */
    @Inject
    public CreateProductPresenter(TransformerFactory schedulers, PhonePostRepository phonePostRepository,
                                  LapakPostRepository lapakPostRepository, ImageUploader imageUploader,
                                  CategoryRepository categoryRepository, GeneralDataService generalDataService,
                                  PostRepository postRepository,
                                  UserSettingsContract userSettings) {
        this.schedulers = schedulers;
        this.phonePostRepository = phonePostRepository;
        this.lapakPostRepository = lapakPostRepository;
        this.imageUploader = imageUploader;
        this.generalDataService = generalDataService;
        this.postRepository = postRepository;
        this.categoryRepository = categoryRepository;
        this.userSettings = userSettings;
    }

    @Override
    public void showLocation(Location location) {
        CreateProductVM vm = view.getCreateProductVm();
        vm.setLocation(location);
    }

    @Override
    public void clearErrors() {
        view.showConditionPicker();
    }

    /**
     * Validates every picked path, keeps the good ones in the view model and reports failures by
     * 1-based position. For example, with only jpg allowed, ["a.gif", "b.jpg"] puts 1 in
     * typeErrors and keeps just "b.jpg".
     */
    @Override
    public void showSuggestedTags(List<String> imagePaths) {
        CreateProductVM vm = view.getCreateProductVm();
        List<Integer> sizeErrors = new ArrayList<>();
        List<Integer> typeErrors = new ArrayList<>();
        List<Integer> resolutionErrors = new ArrayList<>();
        List<String> filepaths = new ArrayList<>();
        List<String> images = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            String imagePath = imagePaths.get(i);
            // validatePicture fills resolutionErrors or typeErrors itself and returns false, so a
            // failed path is never stored.
            if (validatePicture(imagePath, i, resolutionErrors, typeErrors)) {
                if (imagePath.startsWith("file://")) {
                    Uri uri = Uri.parse(imagePath);
                    File image = view.getFileFromUri(uri);
                    if (image != null) {
                        filepaths.add(imagePath);
                        images.add(Uri.fromFile(image).toString());
                    } else {
                        // A URI the view cannot turn into a file is reported as a size error at
                        // its position.
                        sizeErrors.add(i + 1);
                    }
                } else {
                    filepaths.add(imagePath);
                    images.add(imagePath);
                }
            }
        }
        // Both lists are filled in the same order, so index i in one matches index i in the other.
        vm.setImageUrlsAndIds(filepaths, images);
        // Runs after the loop so each kind of error is reported once with all its positions.
        showMissingFields(resolutionErrors, typeErrors, sizeErrors);
    }

    @Override
    public void showCondition(ItemCondition condition) {
        view.getCreateProductVm().setCondition(condition);
    }

    @Override
    public void hideLoading() {
        view.showDetail();
    }

    /**
     * Creates a default shipment before the editor opens, so the editor never receives a null
     * shipment; an existing one is kept.
     */
    @Override
    public void showCategoryPicker() {
        CreateProductVM vm = view.getCreateProductVm();
        if (vm.getShipment() == null) {
            vm.setShipment(new ShipmentVm.Builder().build());
        }
        view.showShipment();
    }

    @Override
    public void setSubmitEnabled(boolean value) {
        view.setEditMode(value);
    }

    /**
     * Removes by index from both lists so image addresses and ids stay aligned.
     */
    @Override
    public void showMinPhotoCount(int position) {
        CreateProductVM vm = view.getCreateProductVm();
        vm.getImageUrls().remove(position);
        vm.getImageIds().remove(position);
    }

    /**
     * Stores the given text as the description and marks the item insured.
     */
    @Override
    public void showTitleError(String option) {
        CreateProductVM createProductVm = view.getCreateProductVm();
        createProductVm.setDescription(option);
        createProductVm.setInsured(true);
    }

    @Override
    public void showWeightPicker() {
        view.showLocationPicker();
    }

    /**
     * Resets the category to an empty key and name, clears priceChanged and falls back to the
     * global price setting before telling the user the category changed.
     */
    @Override
    public void showShippingPicker() {
        CreateProductVM vm = view.getCreateProductVm();
        vm.setItem(new Item("", ""));
        vm.setPriceChanged(false);
        PriceSetting setting = getPriceSetting();
        view.showPriceSetting(setting);
        view.refreshView();
        view.showErrorMessage(R.string.createproduct_detail_categorychanged, false);
    }

    @Override
    public void showOptionPicker() {
        view.showDetail();
    }

    @Override
    public void showDescriptionError() {
        CreateProductVM vm = view.getCreateProductVm();
        // Same lazy default as the shipment: an editor always gets a non-null options object.
        if (vm.getAdditionalOptions() == null) {
            vm.setAdditionalOptions(new AdditionalOptionVm.Builder().build());
        }
        view.showAdditionalOptions();
    }

    /**
     * Cancels every chain this presenter may have running, so their callbacks stop reaching the
     * view.
     */
    @Override
    public void resetForm() {
        SubscriptionUtils.unsubscribeAll(submitSubscription, lapakSubscription, editSubscription,
                uploadSubscription, createSubscription, updateSubscription, categorySubscription);
    }

    @Override
    public void showOptions(AdditionalOptionVm additionalOption) {
        CreateProductVM createProductVm = view.getCreateProductVm();
        createProductVm.setAdditionalOptions(additionalOption);
    }

    @Override
    public void showPictureError() {
        view.showDetail();
    }

    /**
     * Submit path. With no picture it stops at the missing-picture prompt before form validation;
     * with an invalid form it shows a format error; otherwise it copies the fields into the view
     * model and creates or edits.
     */
    @Override
    public void showImageErrors(String message, String price, String tags) {
        CreateProductVM vm = view.getCreateProductVm();
        if (vm.getImageIds().isEmpty()) {
            view.showMissingPicture();
            return;
        }
        if (view.isFormValid()) {
            vm.setTitle(message);
            // The price text has its dots removed and is parsed to a long with 0 as the default,
            // so "1.250.000" becomes 1250000.
            vm.setQuantity(AndroidUtils.parseLongOrDefault(TextFormatter.removeDots(price), 0L));
            vm.setKeywords(tags);
            // A draft loaded from an existing post is updated in place; anything else creates a
            // new post.
            if (vm.isFromSavedDraft()) {
                view.showGaEvent(R.string.createproduct_ga_event_submit_edit_category,
                        R.string.createproduct_ga_event_submit_edit_action, Integer.MIN_VALUE);
                editProduct(vm);
            } else {
                view.showGaEvent(R.string.createproduct_ga_event_submit_create_category,
                        R.string.createproduct_ga_event_submit_create_action, Integer.MIN_VALUE);
                createProduct(vm);
            }
        } else {
            view.showErrorMessage(R.string.createproduct_error_format, false);
        }
    }

    /**
     * First step of the load chain. It shows the loading state, and only the error path or the
     * chain that saveProduct starts hides it again.
     */
    private void submitProduct(final CreateProductVM vm) {
        if (SubscriptionUtils.isActive(submitSubscription)) return;
        view.showLoading();
        // The stored FJB category permission is cleared before the fetch so the permission
        // requested next is loaded again.
        generalDataService.clearFjbCategoryPermission();
        // Emitted permissions are ignored; only completion matters, and it hands off to
        // saveProduct.
        submitSubscription = phonePostRepository.fetchFjbCategoryPermission()
                .compose(schedulers.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        submitSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<ThreadPermissions>(this) {
                    @Override
                    public void notifyError(Throwable t, ApiError error) {
                        super.notifyError(t, error);
                        view.hideLoading();
                        // handleError returning false means the view did not deal with the error,
                        // so a dialog with the throwable's message is shown instead.
                        if (!view.handleError(error)) {
                            view.showErrorDialog(t.getMessage(), true);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        saveProduct(vm);
                    }

                    @Override
                    public void onNext(ThreadPermissions permission) {

                    }
                });
    }

    @Override
    public void showCategoryError() {
        view.showCategoryInfo();
    }

    /**
     * Assumes the id resolves to a category that has a JbCategorySetting. Non-escrow mode sets
     * priceChanged. A maximum price of 0 or less keeps the global price setting. Otherwise the
     * category's minimum and maximum prices build a new setting that keeps the global divisor.
     */
    private void applyCategory(String id, CreateProductVM vm) {
        Category category = getCategory(id);
        if (category == null || category.getJbCategorySetting() == null) {
            // Unknown here (categories not loaded): the global price rules apply.
            vm.setItem(new Item(id, category != null ? category.getName() : vm.getItem() != null ? vm.getItem().getName() : ""));
            view.showPriceSetting(getPriceSetting());
            return;
        }
        JbCategorySetting jbCategorySetting = category.getJbCategorySetting();
        boolean priceChanged = jbCategorySetting.getMode() == EscrowType.NON_ESCROW;
        // For example, minPrice 10000 and maxPrice 500000 give PriceSetting(10000, 500000, true,
        // the global divisor), while maxPrice 0 leaves the global setting in place.
        PriceSetting setting = jbCategorySetting.getMaxPrice() <= 0 ? getPriceSetting() :
                new PriceSetting(jbCategorySetting.getMinPrice(), jbCategorySetting.getMaxPrice(), true,
                        getPriceSetting().getDivisibleBy());
        vm.setItem(new Item(id, category.getName()));
        vm.setPriceChanged(priceChanged);
        view.showPriceSetting(setting);
    }

    /**
     * Checks create permission for a picked category. The response itself is ignored; on
     * completion the decision comes from the permission stored in user settings, and a refused id
     * leaves the category unapplied.
     */
    private void loadCategoryPermission(final String id) {
        if (SubscriptionUtils.isActive(categorySubscription)) return;
        view.showLoading();
        final CreateProductVM vm = view.getCreateProductVm();
        categorySubscription = lapakPostRepository.checkCreatePermission(id)
                .compose(schedulers.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        categorySubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<ContactResponse>(this) {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        if (!userSettings.getFjbCategoryPermission().isAllowed(id)) {
                            view.showErrorMessage(R.string.general_error_createproductrestricted, false);
                            return;
                        }
                        applyCategory(id, vm);
                        view.refreshView();
                    }

                    @Override
                    public void notifyError(Throwable t, ApiError error) {
                        super.notifyError(t, error);
                        view.hideLoading();
                        if (!view.handleError(error)) {
                            view.showErrorDialog(error.getMessage(), false);
                        }
                        // On failure nego is re-enabled and the view refreshed, the same state
                        // showTagError sets for a blank id.
                        vm.setNegoEnabled(true);
                        view.refreshView();
                    }

                    @Override
                    public void onNext(ContactResponse contactDetail) {

                    }
                });
    }

    /**
     * Second step for a saved draft. It does not show loading itself, since submitProduct already
     * did.
     */
    private void updateProduct(final CreateProductVM vm) {
        if (SubscriptionUtils.isActive(editSubscription)) return;
        String postId = vm.getPostId();
        editSubscription = lapakPostRepository.checkEditPermission(postId)
                .zipWith(generalDataService.getLapakDetails(), new Func2<ContactResponse, ListingSettings, ContactResponse>() {
                    @Override
                    public ContactResponse call(ContactResponse contactDetail, ListingSettings category) {
                        return contactDetail;
                    }
                })
                .compose(schedulers.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        editSubscription = null;
                    }
                }).subscribe(new BaseErrorSubscriber<ContactResponse>(this) {
                    @Override
                    public void notifyError(Throwable t, ApiError error) {
                        super.notifyError(t, error);
                        view.hideLoading();
                        if (!view.handleError(error)) {
                            view.showErrorDialog(error.getMessage(), true);
                        }
                    }

                    @Override
                    public void onNext(ContactResponse contactDetail) {
                        view.showImagePreview();
                    }

                    @Override
                    public void onCompleted() {
                        // Without a thread address the post is loaded from the server through
                        // fetchPost, which hides loading when it ends; otherwise the category
                        // already held by the view model is applied at once.
                        if (StringUtils.isBlank(vm.getThreadUrl())) {
                            fetchPost(vm);
                        } else {
                            view.hideLoading();
                            applyCategory(vm.getItem().getKey(), vm);
                            view.refreshView();
                            view.showGaScreen(R.string.createproduct_ga_screen_editing);
                            // Marks the initial load done, so the next setLoading(true) only
                            // refreshes the view instead of starting the chain again.
                            vm.setEditable(false);
                        }
                    }
                });
    }

    /**
     * Each of the three checks is reported separately: a non-empty list shows its positions, and
     * an empty one sends that field's constant to showMissingField instead. Rules are only read
     * when a list needs them.
     */
    private void showMissingFields(List<Integer> resolutionErros, List<Integer> typeErrors, List<Integer> sizeErrors) {
        CreateProductRules rules;
        if (!typeErrors.isEmpty()) {
            rules = view.getRules();
            Set<String> extensions = rules.getUploadPicturesSetting().getPictureUrls();
            view.showTypes(typeErrors, extensions);
        } else {
            view.showMissingField(CreateProductField.TYPE);
        }

        if (!sizeErrors.isEmpty()) {
            view.showSizes(sizeErrors);
        } else {
            view.showMissingField(CreateProductField.SIZE);
        }
        if (!resolutionErros.isEmpty()) {
            rules = view.getRules();
            UploadPicturesSetting uploadSetting = rules.getUploadPicturesSetting();
            // The upload setting's minWidth and maxWidth are passed as the two limits shown with
            // resolution errors.
            view.showResolutions(resolutionErros, uploadSetting.getMinWidth(), uploadSetting.getMaxWidth());
        } else {
            view.showMissingField(CreateProductField.RESOLUTION);
        }
    }

    @Override
    public void setLoading(boolean value) {
        onSubmitConfirmed(value);
    }

    @Override
    public LapakSetting getCategorySetting() {
        return userSettings.getCategorySetting();
    }

    /**
     * true with an editable view model starts the load chain; true after the load has finished
     * only refreshes; false opens the camera picker.
     */
    private void onSubmitConfirmed(boolean value) {
        if (value) {
            CreateProductVM vm = view.getCreateProductVm();
            if (vm.isEditable()) {
                submitProduct(vm);
            } else {
                view.refreshView();
            }
        } else {
            view.showCameraPicker();
        }
    }

    /**
     * Checks the description length against the lapak setting's limits. With min 20 and max 5000,
     * a blank text gives the required error with 0, 10 characters give the minimum error with 20,
     * and 6000 characters give the maximum error with 5000; only a passing text opens the editor.
     */
    @Override
    public void showAddPhotoPrompt() {
        CreateProductRules rules;
        String description = view.getCreateProductVm().getDescription();
        rules = view.getRules();
        LapakSetting setting = rules.getLapakSetting();
        if (StringUtils.isBlank(description)) {
            view.showRequiredError(R.string.general_error_required, 0);
        } else if (description.length() < setting.getMin()) {
            view.showRequiredError(R.string.general_error_format_mincharacters, setting.getMin());
        } else if (description.length() > setting.getMax()) {
            view.showRequiredError(R.string.general_error_format_maxcharacters, setting.getMax());
        } else {
            view.showDescriptionEditor();
        }
    }

    /**
     * Chooses the branch after the category permission is loaded: update flow for a saved draft,
     * create flow otherwise.
     */
    private void saveProduct(CreateProductVM vm) {
        if (vm.isFromSavedDraft()) {
            updateProduct(vm);
        } else {
            createLapak(vm);
        }
    }

    /**
     * Uploads the pictures, then creates the post under the view model's category key. The
     * uploaded list is not used here; fetchPictureUrls has already copied it into the view model
     * by the time toPostForm runs.
     */
    private void createProduct(final CreateProductVM vm) {
        if (SubscriptionUtils.isActive(createSubscription)) return;
        view.showLoading();
        createSubscription = fetchPictureUrls(vm)
                .flatMap(new Func1<List<String>, Observable<PostResponse>>() {
                    @Override
                    public Observable<PostResponse> call(List<String> strings) {
                        return lapakPostRepository.createLapakPost(vm.getItem().getKey(), vm.toPostForm());
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        createSubscription = null;
                    }
                })
                .compose(schedulers.getTransformer())
                .subscribe(new BaseErrorSubscriber<PostResponse>(this) {
                    // Held from onNext so onCompleted can show the new thread id.
                    private PostResponse response;

                    @Override
                    public void notifyError(Throwable t, ApiError error) {
                        super.notifyError(t, error);
                        view.hideLoading();
                        // Unlike the load chains, errors here always go to a dialog without
                        // handleError, and the screen stays open.
                        view.showErrorDialog(error.getMessage(), false);
                    }

                    @Override
                    public void onNext(PostResponse postResponse) {
                        this.response = postResponse;
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        view.showCategoryResult(response.getThreadId());
                    }
                });
    }

    /**
     * Same upload step as createProduct, then updates the existing post found by its thread
     * address instead of creating one.
     */
    private void editProduct(final CreateProductVM vm) {
        if (SubscriptionUtils.isActive(updateSubscription)) return;
        view.showLoading();
        updateSubscription = fetchPictureUrls(vm)
                .flatMap(new Func1<List<String>, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(List<String> strings) {
                        return lapakPostRepository.updateLapakPost(vm.getThreadUrl(), vm.toPostForm());
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        updateSubscription = null;
                    }
                })
                .compose(schedulers.getTransformer())
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {

                    @Override
                    public void notifyError(Throwable t, ApiError error) {
                        super.notifyError(t, error);
                        view.hideLoading();
                        view.showErrorDialog(error.getMessage(), false);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        view.showEditSuccess();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // ignore
                    }
                });
    }

    /**
     * applyCategory handles a null result from this lookup by falling back to the global price
     * rules.
     */
    public Category getCategory(String id) {
        return categoryRepository.getCategory(id);
    }

    @Override
    public UploadPicturesSetting getUploadPicturesSetting() {
        return userSettings.getUploadPicturesSetting();
    }

    @Override
    public void dismissDialog() {
        view.showSubmitButton();
    }

    @Override
    public LapakSetting getConditionSetting() {
        return userSettings.getConditionSetting();
    }

    /**
     * A blank id skips the network and just enables nego; any other id goes through the permission
     * check before it is applied.
     */
    @Override
    public void showTagError(String id) {
        if (!StringUtils.isBlank(id)) {
            loadCategoryPermission(id);
        } else {
            view.getCreateProductVm().setNegoEnabled(true);
        }
    }

    /**
     * The view is told the sold-price state from the price's discounted flag.
     */
    @Override
    public void showPrice(PriceVm price) {
        view.getCreateProductVm().setPrice(price);
        view.setPriceSold(price.isDiscounted());
    }

    @Override
    public void showWeightError(String location) {
        view.showProductName(location);
    }

    /**
     * Creates an empty price before opening the price editor, so the editor never receives null.
     */
    @Override
    public void showDraftSaved() {
        CreateProductVM vm = view.getCreateProductVm();
        if (vm.getPrice() == null) {
            vm.setPrice(new PriceVm.Builder().build());
        }
        view.showPriceEditor();
    }

    @Override
    public void closeForm() {
        view.showPriceInfo();
    }

    @Override
    public void showExitDialog() {
        view.showDetail();
    }

    @Override
    public void showShipment(ShipmentVm shipment) {
        view.getCreateProductVm().setShipment(shipment);
    }

    /**
     * 720 and 723 start the image upload, 721 asks for camera permission, and any other value does
     * nothing.
     */
    @Override
    public void showMaxPhotoCount(int limit) {
        switch (limit) {
            case 720:
            case 723:
                view.showImageUploadStart();
                break;
            case 721:
                view.showCameraPermission();
                break;
            default:
        }
    }

    @Override
    public void showPriceError() {
        view.showCategoryPicker();
    }

    @Override
    public LapakSetting getShippingSetting() {
        return userSettings.getShippingSetting();
    }

    @Override
    public PriceSetting getPriceSetting() {
        return userSettings.getPriceSetting();
    }

    /**
     * Attaches the view; it must run before any other method, and a later call replaces the
     * earlier view.
     */
    @Override
    public void applyRules(CreateProductView2 view) {
        this.view = view;
    }

    /**
     * Returns false at the first failed check, adding the 1-based position to the matching list; a
     * picture passes only when its extension is allowed and its bounds pass all four comparisons.
     */
    private boolean validatePicture(String imagePath, int arrayId, List<Integer> resolutionError, List<Integer> typeError) {
        // The text after the last dot is the extension, compared in lower case, so "IMG.JPG"
        // matches "jpg"; a path with no dot uses the whole path.
        String extension = imagePath.substring(imagePath.lastIndexOf(".") + 1);
        CreateProductRules rules = view.getRules();
        UploadPicturesSetting uploadSetting = rules.getUploadPicturesSetting();
        Set<String> extensionList = uploadSetting.getPictureUrls();
        if (!extensionList.contains(extension.toLowerCase())) {
            typeError.add(arrayId + 1);
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the image bounds are read, so no bitmap is allocated for the check.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath.startsWith("file://") ? Uri.parse(imagePath).getPath() : imagePath, options);
        long maxWidth = uploadSetting.getMaxWidth();
        long maxHeight = uploadSetting.getMaxHeight();
        long minWidth = uploadSetting.getMinWidth();
        long minHeight = uploadSetting.getMinHeight();
        // A minWidth or minHeight of 0 or less switches off the comparison that uses it.
        if (options.outWidth < maxWidth || options.outHeight < maxHeight
                || (minWidth > 0 && options.outWidth > minWidth)
                || (minHeight > 0 && options.outHeight > minHeight)) {
            resolutionError.add(arrayId + 1);
            return false;
        }
        return true;
    }

    /**
     * Second step for a new listing. It needs the create permission and the lapak details; the zip
     * keeps only the shipping details.
     */
    private void createLapak(final CreateProductVM vm) {
        if (SubscriptionUtils.isActive(lapakSubscription)) return;
        lapakSubscription = phonePostRepository.checkPermission(UserAction.CREATE_LAPAK).zipWith(generalDataService.getLapakDetails(), new Func2<ShippingDetails, ListingSettings, ShippingDetails>() {
            @Override
            public ShippingDetails call(ShippingDetails shippingDetails, ListingSettings category) {
                return shippingDetails;
            }
        })
                .compose(schedulers.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        lapakSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<ShippingDetails>(this) {
                    @Override
                    public void notifyError(Throwable t, ApiError error) {
                        super.notifyError(t, error);
                        view.hideLoading();
                        if (!view.handleError(error)) {
                            view.showErrorDialog(error.getMessage(), true);
                        }
                    }

                    @Override
                    public void onNext(ShippingDetails shipping) {
                        // Fills the view model's shipment from the user's shipping details before
                        // the view is refreshed in onCompleted.
                        view.showImagePreview();
                        bindShipment(shipping, vm);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        view.refreshView();
                        view.showGaScreen(R.string.createproduct_ga_screen_create);
                        // Marks the initial load done, as in the draft flow.
                        vm.setEditable(false);
                    }
                });
    }

    /**
     * Builds a new shipment from the user's shipping details. It replaces the view model's
     * shipment only when shipping methods are present, so null methods leave the previous shipment
     * in place.
     */
    private void bindShipment(ShippingDetails details, CreateProductVM vm) {
        ShipmentVm shipmentVm = new ShipmentVm();
        shipmentVm.setAddress(details.getAddress());
        if (details.getShippingMethods() != null) {
            List<String> couriers = new ArrayList<>();
            for (ShippingMethod method : details.getShippingMethods()) {
                couriers.add(method.getName());
            }
            // Options and method names are each joined with ", "; methods named A and B give "A,
            // B" as the method id.
            shipmentVm.setCourier(StringUtils.joinWith(details.getOptions(), ", "));
            shipmentVm.setMethodId(StringUtils.joinWith(couriers, ", "));
            vm.setShipment(shipmentVm);
        }
    }

    /**
     * concatMap uploads one picture at a time and keeps their order, so the resulting list lines
     * up with the image ids; one failed upload fails the whole chain.
     */
    private Observable<List<String>> fetchPictureUrls(final CreateProductVM vm) {
        // Each picture is uploaded in turn; one already on the server (its address) is kept as it is.
        return Observable.from(vm.getImageIds())
                .concatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String imageId) {
                        return imageId.startsWith("http") ? Observable.just(imageId) : imageUploader.upload(imageId);
                    }
                })
                .toList()
                .flatMap(new Func1<List<String>, Observable<List<String>>>() {
                    @Override
                    public Observable<List<String>> call(List<String> imageIds) {
                        // The uploaded list replaces the contents of the view model's selected
                        // shipping methods list before being passed on.
                        if (!vm.getSelectedShippingMethods().isEmpty()) {
                            vm.getSelectedShippingMethods().clear();
                        }
                        vm.getSelectedShippingMethods().addAll(imageIds);
                        return Observable.just(imageIds);
                    }
                });
    }

    /**
     * Loads the listing being edited once the categories are available; the category map itself is
     * not used.
     */
    private void fetchPost(final CreateProductVM vm) {
        if (SubscriptionUtils.isActive(uploadSubscription)) return;
        // The listing's category must be on disk for applyCategory: on a fresh install nothing has
        // loaded the categories yet, so they are loaded (or read back) first.
        uploadSubscription = categoryRepository.getCategories().first()
                .flatMap(new Func1<Map<String, Category>, Observable<MultipleThreadDetail<ForumThread>>>() {
                    @Override
                    public Observable<MultipleThreadDetail<ForumThread>> call(Map<String, Category> categories) {
                        return postRepository.loadThreadPage(vm.getPostId(), ListingLimits.SIZE_RANGE, false);
                    }
                })
                .compose(schedulers.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        uploadSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<MultipleThreadDetail<ForumThread>>(this) {

                    // Kept from onNext so onCompleted can apply it; if nothing arrived it stays
                    // null and applyPostResult shows the general error.
                    private MultipleThreadDetail<ForumThread> detail;

                    @Override
                    public void notifyError(Throwable t, ApiError error) {
                        view.hideLoading();
                        view.showErrorDialog(error.getMessage(), true);
                    }

                    @Override
                    public void onNext(MultipleThreadDetail<ForumThread> detail) {
                        this.detail = detail;
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        applyPostResult(detail, vm);
                        view.refreshView();
                        view.showGaScreen(R.string.createproduct_ga_screen_create);
                        vm.setEditable(false);
                    }
                });
    }

    /**
     * Accepts the result only if filterThreadDetail returns it for ShopItem; a null result or a
     * different thread type shows the general error with the finish flag set.
     */
    private void applyPostResult(MultipleThreadDetail<ForumThread> result, CreateProductVM vm) {
        if (result != null) {
            MultipleThreadDetail thread = ThreadDetailMapper.filterThreadDetail(result, ShopItem.class);
            if (thread != null) {
                // The first post of the page supplies the post details that populateFrom copies
                // into the view model.
                Post post = result.getPosts().get(0);
                vm.populateFrom((ShopItem) thread.getThread(), post);
                applyCategory(result.getThread().getCategory().getId(), vm);
            } else {
                view.showErrorMessage(R.string.general_error_message, true);
            }
        } else {
            view.showErrorMessage(R.string.general_error_message, true);
        }
    }
}
