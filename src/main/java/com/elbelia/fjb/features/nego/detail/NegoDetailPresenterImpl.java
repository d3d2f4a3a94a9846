/*
 * Loads one negotiation from the repository and reports the result, an error or completion to the
 * attached view. setView must come before loadNego, because the callbacks use view without a null
 * check. Only one load runs at a time: subscription stays set while a request is active and is
 * cleared when it terminates, and detach cancels it.
 */
package com.elbelia.fjb.features.nego.detail;

import rx.functions.Action0;

import app.error.BaseErrorSubscriber;
import app.feed.Trade;
import app.injection.PostPriceRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.base.DefaultErrorHandler;

import javax.inject.Inject;

import rx.Subscription;

public class NegoDetailPresenterImpl extends DefaultErrorHandler implements NegoDetailPresenter {

    private final TransformerFactory schedulers;
    private final PostPriceRepository postPriceRepository;
    /**
     * Holds the in-flight load; the terminate hook resets it to null.
     */
    private Subscription subscription;
    private NegoDetailView view;

    @Inject
    public NegoDetailPresenterImpl(TransformerFactory schedulers, PostPriceRepository postPriceRepository) {
        this.schedulers = schedulers;
        this.postPriceRepository = postPriceRepository;
    }

    @Override
    public void setView(NegoDetailView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        // Unsubscribing stops any further view callbacks, but view itself stays set.
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void loadNego(String id) {
        // A call made while a load is active is dropped, not queued, so a second id is ignored
        // until the first finishes.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        subscription = postPriceRepository.getNegotiation(id)
                .compose(schedulers.getTransformer())
                // drops the finished request so a new one can start
                .doOnTerminate(new Action0() {
                    // doOnTerminate runs before the subscriber sees onCompleted or onError, so a
                    // view callback may already start a new loadNego.
                    @Override
                    public void call() {
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<Trade>(this) {
                    @Override
                    public void notifyError(Throwable e, ApiError apiError) {
                        // The base handler runs first, then the view gets the parsed ApiError.
                        super.notifyError(e, apiError);
                        view.showError(apiError);
                    }

                    @Override
                    public void onNext(Trade nego) {
                        view.showNego(nego);
                    }

                    @Override
                    public void onCompleted() {
                        view.onLoadingFinished();
                    }
                });
    }

}
