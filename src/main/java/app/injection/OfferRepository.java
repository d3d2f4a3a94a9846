package app.injection;

import com.elbelia.core.data.model.response.BaseResponse;

import app.feed.CursoredList;
import app.feed.FjbThread;

import func.ErrorAction;

import handler.ThrowableConsumer;

import javax.inject.Inject;

import forum.param.CursorParam;

import app.repository.ThreadRepository2;

import rx.c_2;

/**
 * Every method forwards its arguments unchanged to ThreadRepository2 and applies
 * i(scheduler.get()).
 */
public class OfferRepository {

    private final ThreadRepository2 api;
    private final SchedulerProvider<ErrorAction<Throwable>> scheduler;

    @Inject
    public OfferRepository(ThreadRepository2 api, SchedulerProvider<ErrorAction<Throwable>> scheduler,
                           SchedulerProvider<ThrowableConsumer<Throwable>> onErrorLog) {
        this.api = api;
        this.scheduler = scheduler;
    }

    public c_2<CursoredList<FjbThread>> getOffers(CursorParam cursorParam) {
        return api.loadThreads(cursorParam).i(scheduler.get());
    }

    /**
     * createOffer and updateOffer take the same userId and threadId. Which one is called decides
     * between subscribeToThread and unsubscribeFromThread.
     */
    public c_2<BaseResponse> createOffer(String userId, String threadId) {
        return api.subscribeToThread(userId, threadId).i(scheduler.get());
    }

    public c_2<BaseResponse> updateOffer(String userId, String threadId) {
        return api.unsubscribeFromThread(userId, threadId).i(scheduler.get());
    }
}
