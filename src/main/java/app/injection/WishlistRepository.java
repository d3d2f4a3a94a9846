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
 * The same params set goes to loadVouchers for the full list, and to loadOffers together with a
 * cursor for paged results.
 */
public class WishlistRepository {

    private final OfferRepository api;
    private final SchedulerProvider<Action1<Throwable>> scheduler;

    @Inject
    public WishlistRepository(OfferRepository api, SchedulerProvider<Action1<Throwable>> scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    public Observable<List<ShowCase>> getWishlistItems(Set<String> params) {
        return api.loadVouchers(params).doOnError(scheduler.get());
    }

    public Observable<CursoredList<FjbThread>> getWishlistPage(Set<String> params, CursorParam cursorParam) {
        return api.loadOffers(params, cursorParam).doOnError(scheduler.get());
    }
}
