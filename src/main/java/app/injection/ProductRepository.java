package app.injection;

import com.elbelia.core.data.model.response.CheckoutResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.enums.SaleType;

import app.feed.CursoredList;
import app.feed.ForumEntry;

import rx.functions.Action1;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import forum.param.CursorParam;

import app.repository.CounterRepository;

import rx.Observable;

/**
 * Every method forwards its arguments unchanged to one CounterRepository call and applies
 * doOnError(scheduler.get()). Behavior is set by that call, not by this method's name.
 */
public class ProductRepository {

    private final CounterRepository api;
    private final SchedulerProvider<Action1<Throwable>> scheduler;

    @Inject
    public ProductRepository(CounterRepository api, SchedulerProvider<Action1<Throwable>> scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    /**
     * quantity is passed through unchecked, so zero or negative values reach addCheckoutItem as given.
     */
    public Observable<CheckoutResponse> addCheckoutItem(String threadId, int quantity) {
        return api.addCheckoutItem(threadId, quantity).doOnError(scheduler.get());
    }

    public Observable<ContactResponse> checkBuyNowPermission(String threadId) {
        return api.checkBuyNowPermission(threadId).doOnError(scheduler.get());
    }

    public Observable<CheckoutResponse> deleteCheckoutItems(Set<String> checkoutItemIds) {
        return api.deleteCheckoutItems(checkoutItemIds).doOnError(scheduler.get());
    }

    public Observable<CheckoutResponse> deleteAllCheckoutItems() {
        return api.deleteAllCheckoutItems().doOnError(scheduler.get());
    }

    public Observable<CursoredList<ForumEntry>> getCheckoutItemPage(CursorParam cursorParam) {
        return api.getCheckoutItemPage(cursorParam).doOnError(scheduler.get());
    }

    public Observable<List<ForumEntry>> getCheckoutItemsByThread(String threadId, SaleType saleType) {
        return api.getCheckoutItemsByThread(threadId, saleType).doOnError(scheduler.get());
    }

    public Observable<Integer> getCheckoutItemCount() {
        return api.getCheckoutItemCount().doOnError(scheduler.get());
    }

    public Observable<CheckoutResponse> updateCheckoutItem(String checkoutItemId, int quantity) {
        return api.updateCheckoutItem(checkoutItemId, quantity).doOnError(scheduler.get());
    }
}
