/*
 * Loads notification pages from the repository with the current filters and runs each request
 * through the transformer factory's transformer. A refresh asks for the first page with no cursor,
 * while load more sends the cursor saved from the last page that arrived through replaceItems or
 * appendItems. Each page request sets a width ratio on the shared ScreenConfig, and that ratio is
 * reset when a refresh completes, when either kind of request fails, or when the footer is hidden.
 * loadDetail marks one notification read, one request at a time, and reports to the view with the
 * row position; attachView must run before any result reaches the view.
 */
package com.elbelia.fjb.features.notification.list;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.endless.EndlessPresenter;

import app.display.ScreenConfig;
import app.error.BaseErrorSubscriber;
import app.feed.CursoredList;
import app.feed.Listing;
import app.injection.AddressRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import forum.param.CursorParam;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;

import rx.Observable;
import rx.Subscription;

public class NotificationListPresenterImpl extends EndlessPresenter<CursoredList<Listing>> implements NotificationListPresenter {

    private final TransformerFactory schedulers;
    private final AddressRepository repository;

    private NotificationListView view;
    private List<String> filters;

    /**
     * Updated from each page's response, whether the page replaces or extends the list, and read
     * only when the load-more request is built.
     */
    private String cursor;

    @Inject
    public NotificationListPresenterImpl(TransformerFactory schedulers, AddressRepository repository) {
        this.schedulers = schedulers;
        this.repository = repository;
    }

    @Override
    public void attachView(NotificationListView view) {
        this.view = view;
    }

    @Override
    public Observable<CursoredList<Listing>> getRefreshObservable() {
        ScreenConfig.getInstance().setWidthRatio(0.33333334F);

        CursorParam cursorParam = new CursorParam(getNumPerPage());
        return repository.loadNotifications(filters, cursorParam)
                .compose(schedulers.getTransformer());
    }

    @Override
    public void appendItems(CursoredList<Listing> next) {
        cursor = next.getCursor();
    }

    @Override
    public void onRefreshError(ApiError error) {
        ScreenConfig.getInstance().resetOverrideWidth();
        view.onActionFailed(error);
    }

    @Override
    public void onRefreshCompleted() {
        ScreenConfig.getInstance().resetOverrideWidth();
    }

    @Override
    public Observable<CursoredList<Listing>> getLoadMoreObservable() {
        ScreenConfig.getInstance().setWidthRatio(0.33333334F);

        CursorParam cursorParam = new CursorParam(cursor, getNumPerPage());
        return repository.loadNotifications(filters, cursorParam)
                .compose(schedulers.getTransformer());
    }

    @Override
    public void hideFooter() {
        ScreenConfig.getInstance().resetOverrideWidth();
    }

    @Override
    public void setFilters(List<String> types) {
        // Copies the given list, so later changes to the caller's list do not change the filters
        // sent with requests.
        filters = new ArrayList<>();
        filters.addAll(types);
    }

    private Subscription subscription;

    @Override
    public void cancelRequest() {
        // Only the detail request is tracked here; the page requests built by the two observable
        // getters are not held in this class.
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void loadDetail(final String address, final int position) {
        // Drops the call while an earlier detail request is still running, so rapid taps send only
        // one request.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        subscription = repository.markNotificationRead(address)
                .compose(schedulers.getTransformer())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Clears the field when the stream completes or fails, which lets the next
                        // call past the guard above.
                        subscription = null;
                    }})
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    BaseResponse response;

                    @Override
                    public void notifyError(Throwable throwable, ApiError error) {
                        view.onDetailLoadFailed(error);
                    }

                    @Override
                    public void onNext(BaseResponse value) {
                        response = value;
                    }

                    @Override
                    public void onCompleted() {
                        // Delivers the last value seen in onNext, or null if the stream completed
                        // without one, together with the row position passed in.
                        view.onDetailLoaded(response, position);
                    }
                });
    }

    @Override
    public void replaceItems(CursoredList<Listing> list) {
        cursor = list.getCursor();
        view.onListLoaded(list);
    }

    @Override
    public void onLoadMoreError(ApiError error) {
        ScreenConfig.getInstance().resetOverrideWidth();
        view.onActionFailed(error);
    }
}
