/*
 * Sends the close-complaint request and reports the outcome to the attached view. submit does
 * nothing while an earlier subscription is still active. Otherwise it subscribes to
 * profileRepository.closeComplaint with the vm's complaint id and request. The subscription clears
 * itself on termination so a later submit can proceed. detachView unsubscribes, which drops any
 * pending result.
 */
package com.elbelia.fjb.features.complaint.respond;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.injection.ProfileRepository;

import app.repo.TransformerFactory;

import rx.functions.Action0;

import javax.inject.Inject;

import app.util.SubscriptionUtils;

import rx.Subscription;

import app.error.BaseErrorSubscriber;

public class ComplaintRespondPresenterImpl extends DefaultErrorHandler implements ComplaintRespondPresenter {
    private final TransformerFactory schedulers;
    private final ProfileRepository profileRepository;
    private ComplaintRespondView view;
    private Subscription subscription;

    @Inject
    public ComplaintRespondPresenterImpl(TransformerFactory schedulers, ProfileRepository profileRepository) {
        this.schedulers = schedulers;
        this.profileRepository = profileRepository;
    }

    @Override
    public void attachView(ComplaintRespondView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void submit(ComplaintRespondVm vm) {
        // Guards against repeated taps: a second submit while the first request is in flight
        // returns without sending anything.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }
        subscription = profileRepository.closeComplaint(vm.getComplaintId(), vm.buildRequest())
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
                        // The base subscriber's handling runs first, then the view is told, so it
                        // can dismiss its progress and show the message.
                        super.notifyError(e, apiError);
                        view.onSaveFailed(apiError);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Any emitted response counts as success. The body isn't inspected here.
                        view.onSaveSuccess();
                    }
                });
    }
}
