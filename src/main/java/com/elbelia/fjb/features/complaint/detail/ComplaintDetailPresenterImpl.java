/*
 * Loads one complaint thread from the profile repository, on the schedulers supplied by the
 * transformer factory, and forwards the outcome to the attached view. A single Subscription field
 * guards against overlapping requests: getComplaint returns early while it is active,
 * doOnTerminate clears it when the stream ends, and cancelRequest unsubscribes it. attachView must
 * be called before the first emission, because the subscriber calls the view without a null check.
 * Errors pass through the DefaultErrorHandler base, given to BaseErrorSubscriber as this, before
 * reaching the view.
 */
package com.elbelia.fjb.features.complaint.detail;

import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.feed.ThreadDetail;
import app.injection.ProfileRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import com.elbelia.core.data.model.ApiError;

import javax.inject.Inject;

import rx.functions.Action0;

import rx.Subscription;

public class ComplaintDetailPresenterImpl extends DefaultErrorHandler implements ComplaintDetailPresenter {
    private final TransformerFactory schedulerProvider;
    private final ProfileRepository repository;
    private ComplaintDetailView view;
    /**
     * Set while a fetch runs; cleared when the stream completes or errors.
     */
    private Subscription subscription;

    @Inject
    public ComplaintDetailPresenterImpl(TransformerFactory schedulerProvider, ProfileRepository repository) {
        this.schedulerProvider = schedulerProvider;
        this.repository = repository;
    }

    @Override
    public void cancelRequest() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void getComplaint(String complaintId) {
        // A second call during a running fetch is ignored, even if it asks for a different
        // complaint id.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        subscription = repository.getComplaint(complaintId)
                .compose(schedulerProvider.getTransformer())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // RxJava runs this on onCompleted or onError, not on unsubscribe.
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<ThreadDetail>(this) {
                    @Override
                    public void notifyError(Throwable e, ApiError error) {
                        // The base subscriber handles the error first; the view then gets
                        // showError but no hideLoading on this path.
                        super.notifyError(e, error);
                        view.showError(error);
                    }

                    @Override
                    public void onNext(ThreadDetail threadDetail) {
                        view.showComplaint(threadDetail);
                    }

                    @Override
                    public void onCompleted() {
                        // Called once, after the onNext calls, only when the stream ends without
                        // error.
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void attachView(ComplaintDetailView view) {
        this.view = view;
    }
}
