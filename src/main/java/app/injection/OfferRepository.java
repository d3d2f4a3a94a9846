/*
 * Manages thread subscriptions through ThreadRepository2. It pages through subscribed threads with
 * a cursor, and it subscribes to or unsubscribes from a single thread. Every result stream carries
 * the error action fetched from errorActionProvider when the method is called. The action observes
 * a failure, and the error then continues to the subscriber.
 */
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
 * doOnError(errorActionProvider.get()).
 */
public class OfferRepository {

    private final ThreadRepository2 threadRepository;
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public OfferRepository(ThreadRepository2 threadRepository, SchedulerProvider<Action1<Throwable>> errorActionProvider,
                           SchedulerProvider<Consumer<Throwable>> onErrorLog) {
        this.threadRepository = threadRepository;
        this.errorActionProvider = errorActionProvider;
    }

    /**
     * cursorParam picks the page, and each emission is one CursoredList of FjbThread.
     */
    public Observable<CursoredList<FjbThread>> loadSubscribedThreads(CursorParam cursorParam) {
        return threadRepository.loadSubscribedThreads(cursorParam).doOnError(errorActionProvider.get());
    }

    /**
     * subscribeToThread and unsubscribeFromThread take the same threadId and term. Which one is
     * called decides between subscribing and unsubscribing.
     */
    public Observable<BaseResponse> subscribeToThread(String threadId, String term) {
        return threadRepository.subscribeToThread(threadId, term).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> unsubscribeFromThread(String threadId, String term) {
        // Returns the same BaseResponse type as subscribeToThread, so a caller knows which
        // operation produced a result only by the method it called.
        return threadRepository.unsubscribeFromThread(threadId, term).doOnError(errorActionProvider.get());
    }
}
