/*
 * Sends an add-phone form to the repository and reports the result to an attached AddPhoneView.
 * submitPhone starts one request at a time: the subscription field is non-null only while a
 * request is running. doOnTerminate clears the field, so a later submit can proceed. The
 * subscriber stores the emitted response and passes it, with the original form, to the view on
 * completion. Errors go through the DefaultErrorHandler base first and then to the view.
 * attachView must be called before submitPhone because every callback dereferences the view.
 */
package com.elbelia.fjb.features.phone.form;

import app.error.BaseErrorSubscriber;
import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.form.AddPhonePostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.Subscription;

public class AddPhonePresenterImpl extends DefaultErrorHandler implements AddPhonePresenter {
    private final TransformerFactory schedulerProvider;
    private final PhonePostRepository repository;

    private Subscription subscription;
    private AddPhoneView view;

    @Inject
    public AddPhonePresenterImpl(TransformerFactory schedulerProvider,
                                 PhonePostRepository repository) {
        this.schedulerProvider = schedulerProvider;
        this.repository = repository;
    }

    @Override
    public void submitPhone(final AddPhonePostForm addPhonePostForm) {
        // Repeat submits while a request is running are dropped silently, with no callback to the
        // view.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        subscription = repository.addPhonePost(addPhonePostForm)
                .compose(schedulerProvider.getTransformer())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    // Holds the last value from onNext for onCompleted; it stays null if the
                    // stream completes without emitting.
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
                        // The original form is passed back unchanged so the view can carry it into
                        // the next step.
                        view.onAddSuccess(response, addPhonePostForm);
                    }
                });
    }

    @Override
    public void attachView(AddPhoneView view) {
        this.view = view;
    }
}
