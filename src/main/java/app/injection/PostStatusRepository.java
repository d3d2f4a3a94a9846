/*
 * Gives callers a single BaseResponse stream for a purchase submission, produced by
 * PurchaseRepository and decorated with the injected error action.
 */
package app.injection;

import app.feed.MapLocation2;
import app.repository.PurchaseRepository;

import com.elbelia.core.data.model.response.BaseResponse;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.Observable;

/**
 * Single-call wrapper over PurchaseRepository. The MapLocation2 argument goes to submitPurchase as
 * is, and the stream gets errorActionProvider.get() through doOnError(...).
 */
public class PostStatusRepository {
    private final PurchaseRepository purchaseRepository;
    /**
     * doOnError runs the Action1 from get() on failure, and the error then still reaches the
     * subscriber.
     */
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public PostStatusRepository(final PurchaseRepository purchaseRepository,
                                final SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.purchaseRepository = purchaseRepository;
        this.errorActionProvider = errorActionProvider;
    }

    public Observable<BaseResponse> updatePostStatus(final MapLocation2 items) {
        // updatePostStatus is the public name for submitPurchase, so a search for one name will
        // not find the other.
        return purchaseRepository.submitPurchase(items).doOnError(errorActionProvider.get());
    }

}
