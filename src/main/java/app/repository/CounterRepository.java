/*
 * Passes checkout-item calls and the buy-now permission check straight to a single cloud
 * WatchlistApi, with no disk source and no caching. Each method returns the Observable from the
 * matching WatchlistApi method without adding operators, so emissions and errors reach callers
 * just as that API produces them.
 */
package app.repository;

import api.WatchlistApi;
import app.feed.ForumEntry;
import app.feed.CursoredList;
import com.elbelia.core.data.model.response.CheckoutResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.enums.SaleType;
import forum.param.CursorParam;
import rx.Observable;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

public class CounterRepository
{
	private final WatchlistApi cloudCounter;
	
	@Inject
	public CounterRepository(@Named("CLOUD") WatchlistApi cloudCounter) {
		this.cloudCounter = cloudCounter;
	}

	public Observable<CheckoutResponse> addCheckoutItem(String threadId, int quantity) {
		// Takes a thread id, while updateCheckoutItem and deleteCheckoutItems take checkout item
		// ids; callers must keep the two kinds of id apart.
		return cloudCounter.addCheckoutItem(threadId, quantity);
	}
	
	/**
	 * Forwards the thread id to checkBuyNowPermission and returns its ContactResponse.
	 */
	public Observable<ContactResponse> checkBuyNowPermission(String threadId) {
		return cloudCounter.checkBuyNowPermission(threadId);

	}
	
	/**
	 * Forwards the whole set to deleteCheckoutItems in a single call.
	 */
	public Observable<CheckoutResponse> deleteCheckoutItems(Set<String> checkoutItemIds) {
		return cloudCounter.deleteCheckoutItems(checkoutItemIds);
	}

	public Observable<CheckoutResponse> deleteAllCheckoutItems() {
		// Takes no ids, unlike deleteCheckoutItems.
		return cloudCounter.deleteAllCheckoutItems();
	}
	
	public Observable<CursoredList<ForumEntry>> getCheckoutItemPage(CursorParam parameterscursorparam) {
		return cloudCounter.getCheckoutItemPage(parameterscursorparam);
	}
	
	public Observable<List<ForumEntry>> getCheckoutItemsByThread(String threadId, SaleType saletype) {
		return cloudCounter.getCheckoutItemsByThread(threadId, saletype);
	}
	
	public Observable<Integer> getCheckoutItemCount() {
		// The count comes from the cloud on its own call and is not derived from
		// getCheckoutItemPage results.
		return cloudCounter.getCheckoutItemCount();
	}
	
	/**
	 * The quantity is passed through unchanged, with no range check here.
	 */
	public Observable<CheckoutResponse> updateCheckoutItem(String checkoutItemId, int quantity) {
		return cloudCounter.updateCheckoutItem(checkoutItemId, quantity);
	}
	
}
