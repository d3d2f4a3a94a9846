/*
 * Presenter for the message detail screen: it loads one message and deletes messages through the
 * repository, applies the shared transformer to each request, and reports results to the view.
 * Load and delete each own a Subscription field that is non-null while that request runs, so each
 * operation allows one request at a time, and a load and a delete can run together. setView must
 * be called before any result arrives, because every callback uses the view without a null check;
 * unsubscribe cancels whatever is still running.
 */
package com.elbelia.fjb.features.pm.detail;

import app.error.BaseErrorSubscriber;
import app.feed.Post2;
import app.injection.PostSearchRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import javax.inject.Inject;

import rx.functions.Action0;

import rx.Subscription;

public class PrivateMessageDetailPresenter extends DefaultErrorHandler {

    private final PostSearchRepository repository;
    private final TransformerFactory schedulers;
    private Subscription loadSubscription;
    private Subscription deleteSubscription;
    private PrivateMessageDetailView view;

    @Inject
    public PrivateMessageDetailPresenter(TransformerFactory schedulers, PostSearchRepository repository) {
        this.schedulers = schedulers;
        this.repository = repository;
    }

    public void unsubscribe() {
        SubscriptionUtils.unsubscribeAll(loadSubscription, deleteSubscription);
    }

    public void deleteMessage(String folderId, String pmId) {
        // While a delete is in flight, further calls are ignored rather than queued as duplicates.
        if (SubscriptionUtils.isActive(deleteSubscription)) {
            return;
        }

        deleteSubscription = repository.deleteMessages(folderId, pmId)
                .compose(schedulers.getTransformer())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Clearing the field lets the guard above accept the next delete.
                        deleteSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    // Holds the last emitted response so onCompleted can pass it on; it stays null
                    // if the stream completes without emitting.
                    private BaseResponse response;

                    @Override
                    public void notifyError(Throwable error, ApiError apiError) {
                        // The base subscriber was given this presenter, so the shared error
                        // handling runs first and the delete-specific error is shown after it.
                        super.notifyError(error, apiError);
                        view.showDeleteError(apiError);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        response = baseResponse;
                    }

                    @Override
                    public void onCompleted() {
                        // Rx does not call onCompleted after an error, so this runs only for a
                        // delete that succeeded.
                        view.onDeleteResult(response);
                    }
                });
    }

    public void loadMessages(String id, String pmId) {
        // Same single-flight rule as deleting.
        if (SubscriptionUtils.isActive(loadSubscription)) {
            return;
        }
        loadSubscription = repository.loadMessage(id, pmId)
                .compose(schedulers.getTransformer())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        loadSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<Post2>(this) {
                    @Override
                    public void notifyError(Throwable error, ApiError apiError) {
                        super.notifyError(error, apiError);
                        view.showLoadError(apiError);
                    }

                    @Override
                    public void onNext(Post2 post) {
                        // Each emitted post is shown as it arrives; completion is not reported to
                        // the view.
                        view.showMessage(post);
                    }
                });
    }

    public void setView(PrivateMessageDetailView view) {
        this.view = view;
    }
}
