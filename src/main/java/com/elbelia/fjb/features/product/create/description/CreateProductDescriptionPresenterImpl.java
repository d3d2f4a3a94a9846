/*
 * Serves the description screen. It reads the length limits from user settings and runs at most
 * one image upload at a time, reporting the outcome to the attached view. uploadSubscription is
 * the shared state: set when an upload starts, cleared when it terminates, and unsubscribed by
 * detachView.
 */
package com.elbelia.fjb.features.product.create.description;

import rx.functions.Action0;

import android.net.Uri;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import upload.ImageUploader;


import rx.Subscription;

import javax.inject.Inject;

public class CreateProductDescriptionPresenterImpl extends DefaultErrorHandler
        implements CreateProductDescriptionPresenter {
    private CreateProductDescriptionView view;
    private final TransformerFactory schedulers;
    private final UserSettingsContract userSettings;
    private final ImageUploader imageUploader;

    private Subscription uploadSubscription;

    @Inject
    public CreateProductDescriptionPresenterImpl(
            TransformerFactory schedulers,
            UserSettingsContract userSettings,
            ImageUploader imageUploader
    ) {
        this.schedulers = schedulers;
        this.userSettings = userSettings;
        this.imageUploader = imageUploader;
    }

    @Override
    public void attachView(CreateProductDescriptionView screenView) {
        // Must be called before uploadImage, since the upload callbacks use view.
        view = screenView;
    }

    @Override
    public void detachView() {
        SubscriptionUtils.unsubscribeAll(
                uploadSubscription
        );
    }

    @Override
    public LapakSetting getSetting() {
        return userSettings.getDescriptionSetting();
    }

    @Override
    public void uploadImage(Uri imageUri) {
        // A second request while an upload is running is dropped, not queued.
        if (SubscriptionUtils.isActive(uploadSubscription)) {
            return;
        }

        uploadSubscription = imageUploader.upload(imageUri.toString())
                .compose(schedulers.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Cleared after completion or error so the next uploadImage call is
                        // accepted.
                        uploadSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<String>(this) {
                    // Holds the last emitted value, which is reported only on completion. If
                    // nothing was emitted, the view receives null.
                    private String value;

                    @Override
                    public void notifyError(Throwable e, ApiError apiError) {
                        // The inherited error handling runs first. Then the view gets the ApiError
                        // so it can dismiss its loading state.
                        super.notifyError(e, apiError);

                        view.onImageUploadError(apiError);
                    }

                    @Override
                    public void onNext(String s) {
                        value = s;
                    }

                    @Override
                    public void onCompleted() {
                        view.onImageUploadSuccess(value);
                    }
                });
    }
}
