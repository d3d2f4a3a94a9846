package app.injection;

import app.feed.CursoredList;
import app.feed.FjbThread;
import app.feed.ShowCase;

import func.ErrorAction;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import forum.param.CursorParam;

import repository.OfferRepository;

import rx.c_2;

/**
 * The same params set goes to loadVouchers for the full list, and to loadOffers together with a
 * cursor for paged results.
 */
public class WishlistRepository {

    private final OfferRepository api;
    private final SchedulerProvider<ErrorAction<Throwable>> scheduler;

    @Inject
    public WishlistRepository(OfferRepository api, SchedulerProvider<ErrorAction<Throwable>> scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    public c_2<List<ShowCase>> getWishlistItems(Set<String> params) {
        return api.loadVouchers(params).i(scheduler.get());
    }

    public c_2<CursoredList<FjbThread>> getWishlistPage(Set<String> params, CursorParam cursorParam) {
        return api.loadOffers(params, cursorParam).i(scheduler.get());
    }
}
