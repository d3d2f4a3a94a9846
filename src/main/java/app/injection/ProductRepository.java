/*
 * Checkout-cart operations backed by CounterRepository. They check buy-now permission, add an item
 * for a thread, update an item's quantity, and delete selected items or all of them. They also
 * read the cart as a cursored page, as the items of one thread and sale type, or as a count. Each
 * method hands back the delegate's stream with the error action attached, taken from
 * errorActionProvider at call time. The action runs on failure, and the error then continues to
 * the subscriber.
 */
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
 * doOnError(errorActionProvider.get()). Behavior is set by that call, not by this method's name.
 */
public class ProductRepository {

    private final CounterRepository counterRepository;
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public ProductRepository(CounterRepository counterRepository, SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.counterRepository = counterRepository;
        this.errorActionProvider = errorActionProvider;
    }

    /**
     * quantity is passed through unchecked, so zero or negative values reach addCheckoutItem as given.
     */
    public Observable<CheckoutResponse> addCheckoutItem(String threadId, int quantity) {
        return counterRepository.addCheckoutItem(threadId, quantity).doOnError(errorActionProvider.get());
    }

    public Observable<ContactResponse> checkBuyNowPermission(String threadId) {
        return counterRepository.checkBuyNowPermission(threadId).doOnError(errorActionProvider.get());
    }

    /**
     * The Set of item ids passes through as given, and an empty set gets no special handling here.
     */
    public Observable<CheckoutResponse> deleteCheckoutItems(Set<String> checkoutItemIds) {
        return counterRepository.deleteCheckoutItems(checkoutItemIds).doOnError(errorActionProvider.get());
    }

    public Observable<CheckoutResponse> deleteAllCheckoutItems() {
        return counterRepository.deleteAllCheckoutItems().doOnError(errorActionProvider.get());
    }

    public Observable<CursoredList<ForumEntry>> getCheckoutItemPage(CursorParam cursorParam) {
        return counterRepository.getCheckoutItemPage(cursorParam).doOnError(errorActionProvider.get());
    }

    /**
     * Both threadId and saleType go to getCheckoutItemsByThread, so any filtering by them happens
     * there.
     */
    public Observable<List<ForumEntry>> getCheckoutItemsByThread(String threadId, SaleType saleType) {
        return counterRepository.getCheckoutItemsByThread(threadId, saleType).doOnError(errorActionProvider.get());
    }

    public Observable<Integer> getCheckoutItemCount() {
        return counterRepository.getCheckoutItemCount().doOnError(errorActionProvider.get());
    }

    /**
     * Takes a checkout item id, whereas addCheckoutItem takes a thread id. quantity is likewise
     * passed through without a range check.
     */
    public Observable<CheckoutResponse> updateCheckoutItem(String checkoutItemId, int quantity) {
        return counterRepository.updateCheckoutItem(checkoutItemId, quantity).doOnError(errorActionProvider.get());
    }
}
