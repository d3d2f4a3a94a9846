/*
 * Loads tracking info for one invoice from the shipping repository and hands either the result or
 * the error to the attached view. getTrackingInfo starts at most one request at a time. The
 * subscription field marks a request in flight and is cleared when it ends, and unsubscribe
 * cancels it. setView must be called before a request completes, since both callbacks use the view
 * field.
 */
package com.elbelia.fjb.features.trackshipping;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.TrackingInfo;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.injection.ShippingRepository;
import app.repo.TransformerFactory;
import app.util.StringUtils;
import app.util.SubscriptionUtils;

import javax.inject.Inject;

import rx.functions.Action0;

import rx.Subscription;

public class TrackShippingPresenterImpl extends DefaultErrorHandler implements TrackShippingPresenter {

    private final TransformerFactory schedulerProvider;
    private final ShippingRepository shippingRepository;
    private TrackShippingView view;
    private Subscription subscription;

    @Inject
    public TrackShippingPresenterImpl(TransformerFactory schedulerProvider,
                                      ShippingRepository shippingRepository) {
        this.schedulerProvider = schedulerProvider;
        this.shippingRepository = shippingRepository;
    }

    @Override
    public void setView(TrackShippingView trackShippingView) {
        view = trackShippingView;
    }

    @Override
    public void unsubscribe() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void getTrackingInfo(String invoiceId) {

        // A call is ignored while a request is still active or when the id is blank, and in both
        // cases the view hears nothing. This keeps repeated calls during loading from starting
        // duplicate requests.
        if (!SubscriptionUtils.isActive(subscription) && !StringUtils.isBlank(invoiceId)) {
            subscription = shippingRepository.getTrackingInfo(invoiceId)
                    .compose(schedulerProvider.getTransformer())
                    // drop the finished request so a new one can start
                    .doAfterTerminate(new Action0() {
                        @Override
                        public void call() {
                            subscription = null;
                        }
                    })
                    .subscribe(new BaseErrorSubscriber<TrackingInfo>(this) {
                        @Override
                        public void notifyError(Throwable e, ApiError apiError) {
                            // The base handler runs first, and then the view gets the parsed
                            // error.
                            super.notifyError(e, apiError);
                            view.onError(apiError);
                        }

                        @Override
                        public void onNext(TrackingInfo trackingHistory) {
                            view.onTrackingInfoLoaded(trackingHistory);
                        }
                    });
        }
    }
}
