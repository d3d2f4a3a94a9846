/*
 * Loads the checkout list page by page from the product repository, turns each ForumEntry into a
 * CheckoutItem, and passes results and errors to a CheckoutListCallback. replaceItems and
 * appendItems store the latest page and its cursor, and the load-more request continues from that
 * cursor. Quantity updates and the two delete requests run outside that paging. Each is guarded by
 * a subscription field, so a second call made while one is in flight is dropped. setCallback must
 * run before any request emits, since every result path calls the callback directly.
 */
package com.elbelia.fjb.features.checkout.list;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.core.data.model.response.CheckoutResponse;
import com.elbelia.fjb.base.endless.EndlessPresenter;

import app.display.ScreenConfig;
import app.error.BaseErrorSubscriber;
import app.feed.CursoredList;
import app.feed.ForumEntry;
import app.injection.ProductRepository;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;
import forum.param.CursorParam;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.Observable;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CheckoutListPresenter extends EndlessPresenter<CursoredList<CheckoutItem>>
        implements CheckoutListView {

    private final TransformerFactory schedulers;
    private final ProductRepository repository;
    private final UserSettingsContract userSettings;

    /**
     * Non-null while a quantity update runs. The guard in loadItem checks it and doAfterTerminate
     * clears it.
     */
    private Subscription loadSubscription;
    /**
     * Shared by applyFilters and loadCategories, so while either request runs, calls to both are
     * dropped.
     */
    private Subscription filterSubscription;
    private CheckoutListCallback callback;
    /**
     * Latest state given to replaceItems or appendItems. hideFooter and onRefreshCompleted re-send
     * it, and it is null before either has run.
     */
    private CursoredList<CheckoutItem> currentPage;
    private String nextCursor;

    @Inject
    public CheckoutListPresenter(
            TransformerFactory schedulers,
            ProductRepository repository,
            UserSettingsContract userSettings) {
        this.schedulers = schedulers;
        this.repository = repository;
        this.userSettings = userSettings;
    }

    @Override
    public Observable<CursoredList<CheckoutItem>> getRefreshObservable() {
        // Set before each page request and put back by resetOverrideWidth in the completion and
        // error handlers below.
        ScreenConfig.getInstance().setWidthRatio(0.33333334F);

        // First page: CursorParam gets only the page size, and the mapping keeps the response
        // cursor next to the converted items.
        return repository.getCheckoutItemPage(new CursorParam(getNumPerPage()))
                .map(new Func1<CursoredList<ForumEntry>, CursoredList<CheckoutItem>>() {
                    @Override
                    public CursoredList<CheckoutItem> call(CursoredList<ForumEntry> page) {
                        List<CheckoutItem> items = new ArrayList<>();
                        for (ForumEntry entry : page.getItems()) {
                            items.add(new CheckoutItem.Builder(entry).build());
                        }
                        return new CursoredList<>(items, page.getCursor());
                    }
                })
                .zipWith(repository.getCheckoutItemCount(), new Func2<CursoredList<CheckoutItem>,
                        Integer, CursoredList<CheckoutItem>>() {
                    @Override
                    public CursoredList<CheckoutItem> call(CursoredList<CheckoutItem> page,
                                                           Integer count) {
                        callback.onCountChanged(count != null ? count : 0);
                        return page;
                    }
                })
                .compose(schedulers.getTransformer());
    }

    @Override
    public Observable<CursoredList<CheckoutItem>> getLoadMoreObservable() {
        ScreenConfig.getInstance().setWidthRatio(0.33333334F);

        // Continues from nextCursor, which stays null until replaceItems or appendItems has run.
        return repository.getCheckoutItemPage(new CursorParam(nextCursor, getNumPerPage()))
                .map(new Func1<CursoredList<ForumEntry>, CursoredList<CheckoutItem>>() {
                    @Override
                    public CursoredList<CheckoutItem> call(CursoredList<ForumEntry> page) {
                        List<CheckoutItem> items = new ArrayList<>();
                        for (ForumEntry entry : page.getItems()) {
                            items.add(new CheckoutItem.Builder(entry).build());
                        }
                        return new CursoredList<>(items, page.getCursor());
                    }
                })
                .compose(schedulers.getTransformer());
    }

    @Override
    public void setCallback(CheckoutListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadItem(final int position, final ForumEntry item, final int orderCount) {
        // Only one quantity update at a time. Further calls are dropped, not queued,
        // until the Action below sets loadSubscription back to null.
        if (SubscriptionUtils.isActive(loadSubscription)) {
            return;
        }

        // The update is keyed by the entry title and the new count. onNext only keeps the last
        // response and onCompleted passes it on with the position and item, so a stream that
        // completes without a value reports a null response.
        loadSubscription = repository.updateCheckoutItem(item.getTitle(), orderCount)
                .compose(schedulers.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        loadSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<CheckoutResponse>(this) {
                    private CheckoutResponse response;

                    @Override
                    public void notifyError(Throwable error, ApiError apiError) {
                        super.notifyError(error, apiError);
                        callback.onItemError(apiError);
                    }

                    @Override
                    public void onNext(CheckoutResponse checkoutResponse) {
                        response = checkoutResponse;
                    }

                    @Override
                    public void onCompleted() {
                        callback.onItemLoaded(response, position, item, orderCount);
                    }
                });
    }

    /**
     * Re-sends the stored page with insertToList false, whereas onRefreshCompleted sends it with
     * true.
     */
    @Override
    public void hideFooter() {
        ScreenConfig.getInstance().resetOverrideWidth();
        callback.onPageLoaded(currentPage, false);
    }

    @Override
    public void unsubscribe() {
        // Cancels only the delete and quantity-update requests; the refresh and load-more
        // subscriptions are not held in this class.
        SubscriptionUtils.unsubscribeAll(filterSubscription, loadSubscription);
    }

    @Override
    public void onRefreshError(ApiError apiError) {
        ScreenConfig.getInstance().resetOverrideWidth();
        callback.onError(apiError);
    }

    @Override
    public void onLoadMoreError(ApiError apiError) {
        ScreenConfig.getInstance().resetOverrideWidth();
        callback.onError(apiError);
    }

    @Override
    public PriceSetting getPriceSetting() {
        return userSettings.getOfferPriceSetting();
    }

    @Override
    public LapakSetting getLapakSetting() {
        return userSettings.getBuyNowQuantitySetting();
    }

    @Override
    public void applyFilters(Set<String> postIds) {
        // Drops the call while a delete from this method or from loadCategories is still running.
        if (SubscriptionUtils.isActive(filterSubscription)) {
            return;
        }

        // Deletes the given post ids. As in loadItem, the last emitted response is passed to
        // onFilterApplied on completion.
        filterSubscription = repository.deleteCheckoutItems(postIds)
                .compose(schedulers.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        filterSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<CheckoutResponse>(this) {
                    private CheckoutResponse response;

                    @Override
                    public void notifyError(Throwable error, ApiError apiError) {
                        super.notifyError(error, apiError);
                        callback.onFilterError(apiError);
                    }

                    @Override
                    public void onNext(CheckoutResponse checkoutResponse) {
                        response = checkoutResponse;
                    }

                    @Override
                    public void onCompleted() {
                        callback.onFilterApplied(response);
                    }
                });
    }

    @Override
    public void onRefreshCompleted() {
        ScreenConfig.getInstance().resetOverrideWidth();
        callback.onPageLoaded(currentPage, true);
    }

    @Override
    public void loadCategories() {
        if (SubscriptionUtils.isActive(filterSubscription)) {
            return;
        }

        // Requests deleteAllCheckoutItems with no ids and reports through onCategoriesLoaded or
        // onCategoriesError.
        filterSubscription = repository.deleteAllCheckoutItems()
                .compose(schedulers.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        filterSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<CheckoutResponse>(this) {
                    private CheckoutResponse response;

                    @Override
                    public void notifyError(Throwable error, ApiError apiError) {
                        super.notifyError(error, apiError);
                        callback.onCategoriesError(apiError);
                    }

                    @Override
                    public void onNext(CheckoutResponse checkoutResponse) {
                        response = checkoutResponse;
                    }

                    @Override
                    public void onCompleted() {
                        callback.onCategoriesLoaded(response);
                    }
                });
    }

    /**
     * Overwrites the stored page and cursor with the state given. For example, after a state whose
     * cursor is "c2", the next getLoadMoreObservable asks for the page after "c2".
     */
    @Override
    public void replaceItems(CursoredList<CheckoutItem> state) {
        nextCursor = state.getCursor();
        currentPage = state;
    }

    /**
     * Same effect as replaceItems: the stored page is replaced by the state given, not extended.
     */
    @Override
    public void appendItems(CursoredList<CheckoutItem> state) {
        nextCursor = state.getCursor();
        currentPage = state;
    }
}
