/*
 * Uploads two ID-card images, then submits a rebuilt phone-edit form and reports the outcome to an
 * EditPhoneView. submitEdit zips the two uploads, builds the form once both deliver, and flat-maps
 * that form into the repository edit call. The rebuilt form is kept in editedForm, and that stored
 * form, not the argument, is what the view receives on success. As in the add flow, a non-null
 * subscription blocks new submits and doOnTerminate clears it. attachView must come before
 * submitEdit, and dispose hands the running subscription to SubscriptionUtils.
 */
package com.elbelia.fjb.features.phone.form;

import android.net.Uri;

import app.error.BaseErrorSubscriber;
import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;
import upload.ImageUploader;
import app.util.SubscriptionUtils;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.form.EditPhonePostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.enums.DocumentType;
import com.elbelia.fjb.base.DefaultErrorHandler;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.Observable;
import rx.Subscription;

public class EditPhonePresenterImpl extends DefaultErrorHandler implements EditPhonePresenter {
    private final TransformerFactory schedulerProvider;
    private final PhonePostRepository repository;
    private final ImageUploader imageUploader;
    /**
     * Written by the zip combiner and read in onCompleted, so it holds the form from the most
     * recent successful merge.
     */
    private EditPhonePostForm editedForm;

    private EditPhoneView view;
    private Subscription subscription;

    @Inject
    public EditPhonePresenterImpl(TransformerFactory schedulerProvider,
                                  PhonePostRepository repository,
                                  ImageUploader imageUploader) {
        this.schedulerProvider = schedulerProvider;
        this.repository = repository;
        this.imageUploader = imageUploader;
    }

    /**
     * Both URIs must be non-null, since toString is called on each before any upload starts.
     */
    private Observable<EditPhonePostForm> uploadImages(final EditPhonePostForm form,
                                                       Uri idCardUri,
                                                       Uri otherIdCardUri) {
        Observable<String> idCardUrl = imageUploader.upload(idCardUri.toString(), DocumentType.ID_CARD);
        Observable<String> otherIdCardUrl = imageUploader.upload(otherIdCardUri.toString(), DocumentType.OTHER_ID_CARD);

        // Builds the form to submit once both ID card uploads have finished
        Func2<String, String, EditPhonePostForm> mergeImageIds = new Func2<String, String, EditPhonePostForm>() {
            @Override
            public EditPhonePostForm call(String idCard, String otherIdCard) {
                EditPhonePostForm editedForm = new EditPhonePostForm.EditPhonePostFormBuilder(form.getPhone())
                        .withNewPhone(form.getNewPhone())
                        .withPassword(form.getPassword())
                        .build();

                EditPhonePresenterImpl.this.editedForm = editedForm;
                return editedForm;
            }
        };

        // zip pairs the Nth emission of each upload and emits only when both have one. An error
        // from either upload fails the whole chain, so no edit request is sent.
        return Observable.zip(idCardUrl, otherIdCardUrl, mergeImageIds);
    }

    @Override
    public void submitEdit(EditPhonePostForm editPhonePostForm, Uri idCardUri, Uri otherIdCardUri) {
        // A second submit while uploads or the edit are running is ignored without notifying the
        // view.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        // Uploads run first. Each merged form then triggers one repository edit, and only that
        // edit's responses reach the subscriber.
        subscription = uploadImages(editPhonePostForm, idCardUri, otherIdCardUri)
                .flatMap(new Func1<EditPhonePostForm, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(EditPhonePostForm newForm) {
                        return repository.editPhonePost(newForm);
                    }
                })
                .compose(schedulerProvider.getTransformer())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Cleared on completion or error only, which lets the next submitEdit
                        // start.
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    private BaseResponse response;

                    @Override
                    public void notifyError(Throwable e, ApiError apiError) {
                        super.notifyError(e, apiError);
                        view.onError(apiError);
                    }

                    @Override
                    public void onNext(BaseResponse phonePost) {
                        this.response = phonePost;
                    }

                    @Override
                    public void onCompleted() {
                        // Passes the rebuilt form from the zip step, which carries the phone, new
                        // phone and password from the submitted form.
                        view.onEditSuccess(response, editedForm);
                    }
                });
    }

    @Override
    public void dispose() {
        // The field is null if no request is running, because doOnTerminate clears it.
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void attachView(EditPhoneView view) {
        this.view = view;
    }
}
