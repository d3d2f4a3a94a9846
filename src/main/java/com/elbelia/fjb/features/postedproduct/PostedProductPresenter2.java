/*
 * Drives a seller's posted-products list: it loads pages of threads for one prefix and search
 * query, bumps single threads, and puts a thread back on sale, reporting each outcome to the
 * attached PostedProductView. The endless-list base class pulls data through getRefreshObservable
 * and getLoadMoreObservable and returns results through replaceItems and appendItems, which store
 * the cursor that the next load-more sends. setPrefix must run before the first load, and
 * attachView before any bump or resell, so callbacks have a view. Bump requests are tracked per
 * thread id, and detachView cancels them together with the resell request.
 */
package com.elbelia.fjb.features.postedproduct;

import rx.functions.Action0;

import app.display.ScreenConfig;
import app.error.BaseErrorSubscriber;
import app.feed.CursoredList;
import app.feed.FjbThread;
import app.injection.AddressRepository;
import app.injection.LapakPostRepository;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;
import app.util.StringUtils;
import app.util.SubscriptionUtils;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.BumpResponse;
import com.elbelia.fjb.base.endless.EndlessPresenter;

import forum.param.CursorParam;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class PostedProductPresenter2 extends EndlessPresenter<CursoredList<FjbThread>> implements PostedProductPresenter {

    private final TransformerFactory schedulers;
    private final LapakPostRepository postedRepository;
    private final AddressRepository addressRepository;
    private final UserSettingsContract userPermissions;
    /**
     * Live bump subscriptions keyed by thread id. An entry is added right after subscribing and
     * removed when that request completes or fails, so the map size is the number of bumps in
     * flight.
     */
    private final Map<String, Subscription> pendingRequests;

    private Prefix prefix;
    private String query;
    /**
     * Cursor taken from the last page received; load-more sends it, refresh ignores it.
     */
    private String paginationKey;
    private PostedProductView view;
    /**
     * In-flight resell request. Null or inactive means a new resell may start, and
     * doAfterTerminate resets it to null when the request ends.
     */
    private Subscription searchSubscription;

    @Inject
    public PostedProductPresenter2(TransformerFactory schedulers, LapakPostRepository postedRepository,
                                   AddressRepository addressRepository, UserSettingsContract userPermissions) {
        this.schedulers = schedulers;
        this.addressRepository = addressRepository;
        this.postedRepository = postedRepository;
        this.userPermissions = userPermissions;

        // at most three bump requests run at the same time
        pendingRequests = new HashMap<>(3);
    }


    @Override
    public void attachView(PostedProductView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Unsubscribing stops the callbacks of any bump still pending. Clearing the map afterwards
        // keeps those cancelled bumps from counting against the three-request limit later.
        Iterator<Map.Entry<String, Subscription>> iterator = pendingRequests.entrySet().iterator();
        while(iterator.hasNext()) {
            SubscriptionUtils.unsubscribeAll(iterator.next().getValue());
        }
        pendingRequests.clear();

        SubscriptionUtils.unsubscribeAll(searchSubscription);
    }

    @Override
    public void bumpProduct(final String threadId) {
        // The limit check runs before the duplicate check. With three bumps pending, a repeat tap
        // on a pending thread gets onMaxSundulReached instead of being ignored.
        if (pendingRequests.size() >= 3) {
            view.onMaxSundulReached(threadId);
            return;
        }

        // A repeat bump of a thread already in flight is dropped without telling the view.
        if (pendingRequests.containsKey(threadId)) {
            return;
        }

        Subscription subscription = postedRepository.bumpThread(threadId)
                .compose(schedulers.<BumpResponse>getTransformer())
                .subscribe(new BaseErrorSubscriber<BumpResponse>(this) {
                    // Kept from onNext so that onCompleted can pass the remaining bump count to
                    // the view.
                    int sundulCountRemainder;

                    @Override
                    public void onNext(BumpResponse response) {
                        sundulCountRemainder = response.getSundulCountRemainder();

                        view.onProductsLoaded(response);
                    }

                    @Override
                    public void notifyError(Throwable e, ApiError parsedError) {
                        super.notifyError(e, parsedError);

                        // Removing the entry on failure frees a slot and lets the same thread be
                        // bumped again.
                        pendingRequests.remove(threadId);
                        view.onSundulFailed(parsedError, threadId);
                    }

                    @Override
                    public void onCompleted() {
                        pendingRequests.remove(threadId);
                        view.onSundulSuccess(threadId, sundulCountRemainder);
                    }
                });

        // Stored after subscribing. Both guards above and detachView work from this entry.
        pendingRequests.put(threadId, subscription);
    }

    @Override
    public void resellProduct(String threadId) {
        // Only one resell runs at a time; a request made while another is active is dropped.
        if (SubscriptionUtils.isActive(searchSubscription)) {
            return;
        }

        // Asks the repository to set the thread's prefix to WTS_ACTIVE.
        searchSubscription = postedRepository.setLapakPrefix(threadId, Prefix.WTS_ACTIVE)
                .compose(schedulers.<BaseResponse>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        searchSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    // Last response from onNext; it stays null if the stream completes without
                    // emitting.
                    private BaseResponse result;

                    @Override
                    public void onNext(BaseResponse response) {
                        this.result = response;
                    }

                    @Override
                    public void notifyError(Throwable e, ApiError parsedError) {
                        super.notifyError(e, parsedError);

                        view.onRequestFailed(parsedError);
                    }

                    @Override
                    public void onCompleted() {
                        view.onActionSuccess(result);
                    }
                });
    }

    @Override
    public void hideFooter() {
        ScreenConfig.getInstance().resetOverrideWidth();
    }

    @Override
    public void onRefreshError(ApiError parsedError) {
        // cleanup
        ScreenConfig.getInstance().resetOverrideWidth();

        view.onError(parsedError);
    }

    @Override
    public void onLoadMoreError(ApiError parsedError) {
        // cleanup
        ScreenConfig.getInstance().resetOverrideWidth();

        view.onError(parsedError);
    }

    @Override
    public boolean isProductRestricted(FjbThread product) {
        // Returns true only when the category is non-null, its id is non-blank, and the category
        // permission rejects viewing it. A null or blank value is never restricted.
        return product.getCategory() != null
                && !StringUtils.isBlank(product.getCategory().getCode())
                && !userPermissions.getFjbCategoryPermission().isAllowed(product.getCategory().getCode());
    }

    @Override
    public void loadProducts(String query) {
        // Only stores the query. It takes effect the next time the base class builds a refresh or
        // load-more observable.
        this.query = query;
    }

    @Override
    public Observable<CursoredList<FjbThread>> getLoadMoreObservable() {
        // Overrides the shared ScreenConfig width for the load. onRefreshCompleted, the two error
        // callbacks and hideFooter reset it.
        ScreenConfig.getInstance().setWidthRatio(0.33333334F);

        CursorParam params = new CursorParam(paginationKey, getNumPerPage());
        // Switching on a null prefix throws NullPointerException, so setPrefix must come first.
        // Every prefix other than WTS_ACTIVE loads sold-out threads.
        switch (prefix) {
            case WTS_ACTIVE:
                return addressRepository.loadActiveWtsThreads(query, params)
                        .compose(schedulers.<CursoredList<FjbThread>>getTransformer());

            default:
                return addressRepository.loadSoldOutWtsThreads(query, params)
                        .compose(schedulers.<CursoredList<FjbThread>>getTransformer());
        }
    }

    @Override
    public Observable<CursoredList<FjbThread>> getRefreshObservable() {
        ScreenConfig.getInstance().setWidthRatio(0.33333334F);

        // Unlike load-more, this CursorParam omits the stored cursor.
        CursorParam params = new CursorParam(getNumPerPage());
        switch (prefix) {
            case WTS_ACTIVE:
                return addressRepository.loadActiveWtsThreads(query, params)
                        .compose(schedulers.<CursoredList<FjbThread>>getTransformer());

            default:
                return addressRepository.loadSoldOutWtsThreads(query, params)
                        .compose(schedulers.<CursoredList<FjbThread>>getTransformer());
        }
    }

    @Override
    public void onRefreshCompleted() {
        // cleanup
        ScreenConfig.getInstance().resetOverrideWidth();
    }

    @Override
    public void replaceItems(CursoredList<FjbThread> feeds) {
        // A refresh replaces the list, so the cursor is reset to the one on this page and the view
        // is told.
        paginationKey = feeds.getCursor();

        view.onProductsUpdated(feeds);
    }

    @Override
    public void appendItems(CursoredList<FjbThread> list) {
        // Only the cursor advances; the view is not notified from here.
        paginationKey = list.getCursor();
    }

    @Override
    public void setPrefix(Prefix prefix) {
        this.prefix = prefix;
    }
}
