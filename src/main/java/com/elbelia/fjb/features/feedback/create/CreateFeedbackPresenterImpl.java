/*
 * Sends one feedback request through FeedbackRepository and reports the outcome to an attached
 * CreateFeedbackView. attachView must come before sendFeedback, because both result callbacks use
 * the view field. The subscription field doubles as an in-flight flag: it is cleared when the
 * stream terminates, and detach cancels it.
 */
package com.elbelia.fjb.features.feedback.create;

import app.error.BaseErrorSubscriber;
import rx.functions.Action0;
import app.injection.FeedbackRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import javax.inject.Inject;

import rx.Subscription;

public class CreateFeedbackPresenterImpl extends DefaultErrorHandler implements CreateFeedbackPresenter {
    private final FeedbackRepository repository;
    private final TransformerFactory schedulers;

    private CreateFeedbackView view;
    private Subscription subscription;

    @Inject
    public CreateFeedbackPresenterImpl(TransformerFactory schedulers, FeedbackRepository repository) {
        this.schedulers = schedulers;
        this.repository = repository;
    }

    @Override
    public void sendFeedback(CreateFeedbackVm feedbackVm) {
        // A send while a request is still active is dropped, not queued.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        subscription = repository.sendFeedback(feedbackVm.toRequest())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        subscription = null;
                    }
                })
                .compose(schedulers.getTransformer())
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    @Override
                    public void notifyError(Throwable e, ApiError apiError) {
                        super.notifyError(e, apiError);
                        view.onFeedbackError(apiError);
                    }

                    @Override
                    public void onNext(BaseResponse baseFeedbackResponse) {
                        view.onFeedbackCreated();
                    }
                });

    }

    @Override
    public void detach() {
        // Cancels a request still in flight; the view reference is left as it is.
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void attachView(CreateFeedbackView view) {
        this.view = view;
    }
}
