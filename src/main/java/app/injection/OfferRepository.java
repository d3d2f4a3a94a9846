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

    public Observable<CursoredList<FjbThread>> loadSubscribedThreads(CursorParam cursorParam) {
        return api.loadSubscribedThreads(cursorParam).doOnError(scheduler.get());
    }

    /**
     * subscribeToThread and unsubscribeFromThread take the same threadId and term. Which one is
     * called decides between subscribing and unsubscribing.
     */
    public Observable<BaseResponse> subscribeToThread(String threadId, String term) {
        return api.subscribeToThread(threadId, term).doOnError(scheduler.get());
    }

    public Observable<BaseResponse> unsubscribeFromThread(String threadId, String term) {
        return api.unsubscribeFromThread(threadId, term).doOnError(scheduler.get());
    }
}
