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

/**
 * Every call is forwarded to the CLOUD watchlist source; no local copy is kept.
 */
public class CounterRepository
{
	private final WatchlistApi cloudCounter;
	
	@Inject
	public CounterRepository(@Named("CLOUD") WatchlistApi cloudCounter) {
		this.cloudCounter = cloudCounter;
	}

	public Observable<CheckoutResponse> addCheckoutItem(String query, int counter) {
		return cloudCounter.add(query, counter);
	}
	
	/**
	 * Forwards the query to checkWatchlistPermission and returns its ContactResponse.
	 */
	public Observable<ContactResponse> checkBuyNowPermission(String query) {
		return cloudCounter.checkWatchlistPermission(query);

	}
	
	/**
	 * Forwards the whole set to removeWatchlistItems in a single call.
	 */
	public Observable<CheckoutResponse> deleteCheckoutItems(Set<String> qualities) {
		return cloudCounter.removeWatchlistItems(qualities);
	}

	public Observable<CheckoutResponse> deleteAllCheckoutItems() {
		return cloudCounter.clearWatchlist();
	}
	
	public Observable<CursoredList<ForumEntry>> getCheckoutItemPage(CursorParam parameterscursorparam) {
		return cloudCounter.getWatchlist(parameterscursorparam);
	}
	
	public Observable<List<ForumEntry>> getCheckoutItemsByThread(String query, SaleType saletype) {
		return cloudCounter.getWatchlistByType(query, saletype);
	}
	
	public Observable<Integer> getCheckoutItemCount() {
		return cloudCounter.getCount();
	}
	
	/**
	 * The counter is passed through unchanged, with no range check here.
	 */
	public Observable<CheckoutResponse> updateCheckoutItem(String query, int counter) {
		return cloudCounter.removeWatchlistItem(query, counter);
	}
	
}
