/*
 * Loads one folder's messages page by page for an endless list, and deletes selected messages.
 * EndlessPresenter subscribes to the refresh and load-more observables and feeds the results to
 * replaceItems or appendItems, which move the page cursor forward. The view only receives a loaded
 * signal or an error. attachView must run first, because it sets the query and the view that every
 * request and callback uses. Deletion has its own subscription, which is guarded so only one
 * delete runs at a time.
 */
package com.elbelia.fjb.features.pm.list;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.endless.EndlessPresenter;

import app.error.BaseErrorSubscriber;
import app.feed.PaginatedList;
import app.feed.Post2;
import rx.functions.Action0;
import app.injection.PostSearchRepository;
import forum.param.PagingParam;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class PrivateMessagePagePresenterImpl extends EndlessPresenter<PaginatedList<Post2>> implements PrivateMessagePagePresenter {

    private final TransformerFactory schedulers;
    private final PostSearchRepository postSearchRepository;

    private PrivateMessagePageView view;
    private String query;
    private Subscription subscription;
    /**
     * Next page to request on load more; it is zero until the first feed arrives.
     */
    private int page;

    @Inject
    public PrivateMessagePagePresenterImpl(TransformerFactory schedulers, PostSearchRepository postSearchRepository) {
        this.schedulers = schedulers;
        this.postSearchRepository = postSearchRepository;
    }

    @Override
    public void attachView(PrivateMessagePageView view, String query) {
        this.query = query;
        this.view = view;
    }

    @Override
    public void detachView() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public Observable<PaginatedList<Post2>> getRefreshObservable() {
        // Refresh always restarts from page 1, regardless of the stored cursor.
        return postSearchRepository.getFolderMessages(query, new PagingParam(1, getNumPerPage()))
                .compose(schedulers.getTransformer());
    }

    @Override
    public Observable<PaginatedList<Post2>> getLoadMoreObservable() {
        // Uses the cursor set by the last feed that loaded.
        return postSearchRepository.getFolderMessages(query, new PagingParam(page, getNumPerPage()))
                .compose(schedulers.getTransformer());
    }

    @Override
    public void replaceItems(PaginatedList<Post2> feed) {
        if (feed != null) {
            // Example: a feed reporting page 2 sets the cursor to 3, so the next load more asks
            // for page 3. A null feed leaves the cursor unchanged.
            page = feed.getPagination().getPage() + 1;
            view.showPageLoaded();
        }
    }

    @Override
    public void appendItems(PaginatedList<Post2> feed) {
        if (feed != null) {
            page = feed.getPagination().getPage() + 1;
            view.showPageLoaded();
        }
    }

    @Override
    public void onRefreshError(ApiError error) {
        view.showLoadError(error);
    }

    @Override
    public void onLoadMoreError(ApiError error) {
        view.showLoadError(error);
    }

    @Override
    public void deleteMessages(String query, String... params) {
        // Ignored while an earlier delete is still active, which prevents duplicate delete
        // requests.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        // The query argument is passed on exactly as given, not the one stored by attachView.
        subscription = postSearchRepository.deleteMessages(query, params)
                .compose(schedulers.getTransformer())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.showDeleteError(apiError);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        view.showDeleteSuccess();
                    }

                    @Override
                    public void onCompleted() {
                        // The base subscriber's completion handling runs before the view hides its
                        // progress indicator.
                        super.onCompleted();
                        view.hideProgress();
                    }
                });
    }
}
