/*
 * Loads showcases and paged latest products from app.repository.OfferRepository for a set of
 * category ids. It attaches the error action fetched from errorActionProvider when each method is
 * called. The action runs when a stream fails, and the error still reaches the subscriber.
 */
package app.injection;

import app.feed.CursoredList;
import app.feed.FjbThread;
import app.feed.ShowCase;

import rx.functions.Action1;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import forum.param.CursorParam;

import app.repository.OfferRepository;

import rx.Observable;

/**
 * The same category id set goes to loadShowcases for the showcases, and to loadLatestProducts
 * together with a cursor for paged latest products.
 */
public class WishlistRepository {

    private final OfferRepository offerRepository;
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public WishlistRepository(OfferRepository offerRepository, SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.offerRepository = offerRepository;
        this.errorActionProvider = errorActionProvider;
    }

    public Observable<List<ShowCase>> getShowcases(Set<String> categoryIds) {
        return offerRepository.loadShowcases(categoryIds).doOnError(errorActionProvider.get());
    }

    /**
     * cursorParam picks the page, and categoryIds is forwarded without being copied or checked.
     */
    public Observable<CursoredList<FjbThread>> getLatestProducts(Set<String> categoryIds, CursorParam cursorParam) {
        return offerRepository.loadLatestProducts(categoryIds, cursorParam).doOnError(errorActionProvider.get());
    }
}
