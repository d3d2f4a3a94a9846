/*
 * Loads the list of message folders from the repository and hands them to an attached view, or
 * shows the error. Calls go in the order attachView, getPrivateMessageFolders, then detachView.
 * The subscription field is the only state shared between calls. It holds the request in flight
 * and is reset to null when that request is unsubscribed, so a later call can start a new one.
 */
package com.elbelia.fjb.features.pm.list;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.feed.Range;
import rx.functions.Action0;
import app.injection.PostSearchRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class PrivateMessageListPresenterImpl extends DefaultErrorHandler implements PrivateMessageListPresenter {

    private final TransformerFactory schedulers;
    private final PostSearchRepository postSearchRepository;

    private PrivateMessageListView view;
    /**
     * Pending folder request, or null once it has been unsubscribed.
     */
    private Subscription subscription;

    @Inject
    public PrivateMessageListPresenterImpl(TransformerFactory schedulers, PostSearchRepository postSearchRepository) {
        this.schedulers = schedulers;
        this.postSearchRepository = postSearchRepository;
    }

    @Override
    public void attachView(PrivateMessageListView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void getPrivateMessageFolders() {
        // A call made while a request is still active is dropped, so repeated calls do not start
        // parallel loads.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        subscription = postSearchRepository.getMessageFolders()
                .compose(schedulers.getTransformer())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<List<Range>>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        // The base handler processes the error first, and then the view gets the
                        // parsed ApiError.
                        super.notifyError(throwable, apiError);
                        view.showError(apiError);
                    }

                    @Override
                    public void onNext(List<Range> rangeList) {
                        // A null list is ignored, and the view keeps what it already showed.
                        if (rangeList != null) {
                            view.showFolders(rangeList);
                        }
                    }
                });
    }
}
