package app.injection;

import com.elbelia.core.data.model.response.BaseResponse;

import app.feed.CursoredList;
import app.feed.FjbThread;

import rx.functions.Action1;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import forum.param.CursorParam;

import app.repository.ThreadRepository2;

import rx.Observable;

/**
 * Every method forwards its arguments unchanged to ThreadRepository2 and applies
 * doOnError(scheduler.get()).
 */
public class OfferRepository {

    private final ThreadRepository2 api;
    private final SchedulerProvider<Action1<Throwable>> scheduler;

    @Inject
    public OfferRepository(ThreadRepository2 api, SchedulerProvider<Action1<Throwable>> scheduler,
                           SchedulerProvider<Consumer<Throwable>> onErrorLog) {
        this.api = api;
        this.scheduler = scheduler;
    }

    public Observable<CursoredList<FjbThread>> getOffers(CursorParam cursorParam) {
        return api.loadThreads(cursorParam).doOnError(scheduler.get());
    }

    /**
     * createOffer and updateOffer take the same userId and threadId. Which one is called decides
     * between subscribeToThread and unsubscribeFromThread.
     */
    public Observable<BaseResponse> createOffer(String userId, String threadId) {
        return api.subscribeToThread(userId, threadId).doOnError(scheduler.get());
    }

    public Observable<BaseResponse> updateOffer(String userId, String threadId) {
        return api.unsubscribeFromThread(userId, threadId).doOnError(scheduler.get());
    }
}
