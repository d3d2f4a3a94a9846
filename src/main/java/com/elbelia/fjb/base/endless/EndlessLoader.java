/*
 * Runs at most one paged load at a time against an ObservablePresenter and reports each step to
 * both an EndlessView and the presenter. refresh and loadMore each ask the presenter for an
 * Observable, set the load state, and subscribe with null emissions filtered out. They forward
 * items on each emission and return the state to idle on completion or error. A null presenter
 * makes both loads do nothing, but the view is used without a check once a load starts, so setView
 * must come first.
 */
package com.elbelia.fjb.base.endless;

import app.display.ScreenConfig;
import app.error.BaseErrorSubscriber;
import app.feed.Sizeable;
import app.util.SubscriptionUtils;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.base.DefaultErrorHandler;

public class EndlessLoader<T extends Sizeable<?>> extends DefaultErrorHandler {

    /**
     * Only STATE_NONE lets a new refresh or loadMore start, so a refresh and a load more never run
     * together.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_LOAD_MORE = 2;

    private Subscription subscription;
    private EndlessView<T> view;
    private ObservablePresenter<T> presenter;
    private int loadState = STATE_NONE;

    /**
     * Drops null emissions so the view and presenter item callbacks never receive null.
     */
    private final Func1<T, Boolean> nonNullFilter = new Func1<T, Boolean>() {
        @Override
        public Boolean call(T data) {
            return data != null;
        }
    };

    // a load is already running, still subscribed, or there is no presenter
    private boolean shouldSkipLoad() {
        return loadState != STATE_NONE || SubscriptionUtils.isActive(subscription)
                || presenter == null;
    }

    public void setView(EndlessView<T> view) {
        this.view = view;
    }

    /**
     * No completion or error callback runs after unsubscribing, so the state is set back to idle
     * here by hand.
     */
    public void cancelLoading() {
        SubscriptionUtils.unsubscribeAll(subscription);
        loadState = STATE_NONE;
    }

    public int getNumPerPage() {
        return presenter.getNumPerPage();
    }

    @SuppressWarnings("ConstantConditions")
    public void loadMore() {
        if (shouldSkipLoad()) {
            return;
        }

        Observable<T> loadObservable = presenter.getLoadMoreObservable();
        // A null Observable means there is nothing to load; returning before any state change
        // leaves the loader idle and the footer hidden.
        if (loadObservable == null) {
            return;
        }

        // The state is set before subscribing, so a source that finishes during subscribe still
        // ends with the state back at STATE_NONE.
        loadState = STATE_LOAD_MORE;
        view.showFooter();
        subscription = loadObservable
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Runs after completion or error and clears the field, so shouldSkipLoad
                        // stops seeing a subscription.
                        subscription = null;
                    }
                })
                .filter(nonNullFilter)
                .subscribe(new BaseErrorSubscriber<T>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        // The state is reset before the callbacks, so a callback that starts a new
                        // load is not skipped.
                        loadState = STATE_NONE;
                        view.onLoadMoreError(apiError);
                        presenter.onLoadMoreError(apiError);
                        // The override width is reset on both endings of a load more, but never
                        // after a refresh.
                        ScreenConfig.getInstance().resetOverrideWidth();
                    }

                    @Override
                    public void onNext(T items) {
                        // A source may emit several pages before completing; each one is appended
                        // to the view first, then to the presenter.
                        view.appendItems(items);
                        presenter.appendItems(items);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        loadState = STATE_NONE;
                        // The footer is hidden only on completion; on error the view's
                        // onLoadMoreError is left to remove it.
                        view.hideFooter();
                        presenter.hideFooter();
                        ScreenConfig.getInstance().resetOverrideWidth();
                    }
                });
    }

    @SuppressWarnings("ConstantConditions")
    public void refresh() {
        if (shouldSkipLoad()) {
            return;
        }

        Observable<T> loadObservable = presenter.getRefreshObservable();
        if (loadObservable == null) {
            return;
        }

        // If the refresh source emits twice, the second replaceItems overwrites the first, so only
        // the last emission stays shown.
        loadState = STATE_REFRESH;
        view.onRefreshStart();
        subscription = loadObservable
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        subscription = null;
                    }
                })
                .filter(nonNullFilter)
                .subscribe(new BaseErrorSubscriber<T>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        loadState = STATE_NONE;
                        view.onRefreshError(apiError);
                        presenter.onRefreshError(apiError);
                    }

                    @Override
                    public void onNext(T items) {
                        view.replaceItems(items);
                        presenter.replaceItems(items);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        loadState = STATE_NONE;
                        view.onRefreshCompleted();
                        presenter.onRefreshCompleted();
                    }
                });
    }

    public void setPresenter(ObservablePresenter<T> presenter) {
        this.presenter = presenter;
    }
}
