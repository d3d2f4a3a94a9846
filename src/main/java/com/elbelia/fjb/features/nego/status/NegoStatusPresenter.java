/*
 * Loads one negotiation for the status screen and sends the result to an attached NegoStatusView.
 * loadNego starts a request only when none is active and the id is not blank, and it keeps the
 * subscription so dispose can cancel it. When the stream ends, the subscription field is cleared
 * so a later call can load again. attachView must be called before loadNego, because every
 * callback uses the view.
 */
package com.elbelia.fjb.features.nego.status;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.feed.Trade;
import app.injection.PostPriceRepository;
import app.repo.TransformerFactory;
import app.util.StringUtils;
import app.util.SubscriptionUtils;

import rx.functions.Action0;

import rx.Subscription;

import javax.inject.Inject;

public class NegoStatusPresenter extends DefaultErrorHandler {

    private final TransformerFactory schedulers;
    private final PostPriceRepository negoRepository;
    /**
     * Holds the running load, or null once it has terminated.
     */
    private Subscription subscription;
    private NegoStatusView view;

    @Inject
    public NegoStatusPresenter(TransformerFactory schedulers,
                               PostPriceRepository negoRepository) {
        super();
        this.schedulers = schedulers;
        this.negoRepository = negoRepository;
    }

    public void dispose() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    public void loadNego(String id) {
        // A refresh while a load is still running is ignored, as is a blank or null id.
        if (!SubscriptionUtils.isActive(subscription) && !StringUtils.isBlank(id)) {
            // applies the schedulers, clears the subscription once the stream ends, then subscribes
            subscription = negoRepository.getNegotiation(id)
                    .compose(schedulers.getTransformer())
                    .doOnTerminate(new Action0() {
                        @Override
                        public void call() {
                            subscription = null;
                        }
                    })
            .subscribe(new BaseErrorSubscriber<Trade>(this) {

                @Override
                public void notifyError(Throwable throwable, ApiError apiError) {
                    // The inherited error handling runs first, then the view is told, and its
                    // showError also stops the indicator.
                    super.notifyError(throwable, apiError);
                    view.showError(apiError);
                }

                @Override
                public void onNext(Trade response) {
                    // Each emitted trade goes to the view, which ignores null.
                    view.showNego(response);
                }

                @Override
                public void onCompleted() {
                    // Called only on success; on failure the indicator is stopped through
                    // showError.
                    view.hideLoading();
                }
            });
        }
    }

    public void attachView(NegoStatusView view) {
        this.view = view;
    }
}
