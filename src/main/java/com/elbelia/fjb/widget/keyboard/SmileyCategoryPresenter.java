/*
 * Loads smiley categories from GeneralDataService and sends the results to a
 * SmileyCategoryCallback. getSmileyCategories does nothing while an earlier request is still
 * active. Otherwise it subscribes through the TransformerFactory's transformer and clears the
 * subscription field once the stream terminates, so a later call can fetch again. setListener must
 * be called before loading, because every callback uses the listener without a null check.
 * unsubscribe cancels a request that is still running.
 */
package com.elbelia.fjb.widget.keyboard;

import app.error.BaseErrorSubscriber;
import app.feed.Carousel;
import app.injection.GeneralDataService;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.base.DefaultErrorHandler;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.Subscription;

/**
 * Presenter for getting and populating the fragment view with {@link Carousel} (smiley category).
 */
public class SmileyCategoryPresenter extends DefaultErrorHandler implements SmileyCategoryContract {
    private final GeneralDataService generalDataService;
    private final TransformerFactory scheduler;
    private SmileyCategoryCallback listener;
    private Subscription subscription;

    @Inject
    public SmileyCategoryPresenter(TransformerFactory scheduler, GeneralDataService generalDataService) {
        this.scheduler = scheduler;
        this.generalDataService = generalDataService;
    }

    @Override
    public void unsubscribe() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void setListener(SmileyCategoryCallback listener) {
        this.listener = listener;
    }

    @Override
    public void getSmileyCategories() {
        // This guard stops duplicate concurrent requests for the same data.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        subscription = generalDataService.getSmileys()
            .doAfterTerminate(new Action0() {
                @Override
                public void call() {
                    subscription = null;
                }
            })
            .compose(scheduler.getTransformer())
            .subscribe(new BaseErrorSubscriber<List<Carousel>>(this) {
                @Override
                public void notifyError(Throwable throwable, ApiError error) {
                    // The inherited error handling runs first, and only then is the listener told
                    // with the parsed ApiError.
                    super.notifyError(throwable, error);
                    listener.onLoadingError(error);
                }

                @Override
                public void onNext(List<Carousel> carousels) {
                    listener.onCategoriesLoaded(carousels);
                }

                @Override
                public void onCompleted() {
                    listener.onLoadingCompleted();
                }
            });
    }
}
