/*
 * Reads and changes thread subscriptions through SubscribeApi, as the api-backed implementation of
 * SubscriptionApi. Listing builds a cursor query map and converts the response page into a
 * CursoredList of FjbThread. Subscribing and unsubscribing forward their ids and return the api's
 * result, while storing a list always throws.
 */
package app.data.repository;

import forum.param.CursorParam;
import forum.param.ThreadSearchParam;

import app.feed.CursoredList;
import app.feed.FjbThread;
import app.mapper.ListingMapper;

import com.elbelia.core.data.api.SubscribeApi;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ThreadListResponse2;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import api.SubscriptionApi;
import rx.functions.Func1;
import rx.Observable;

public class SubscribeRepository implements SubscriptionApi{

    private final SubscribeApi subscribeApi;

    @Inject
    public SubscribeRepository(SubscribeApi subscribeApi) {
        this.subscribeApi = subscribeApi;
    }

    @Override
    public Observable<CursoredList<FjbThread>> getSubscribedThreads(CursorParam cursorParam) {
        // A missing cursor is replaced by whatever resetCursor returns before the query map is
        // built. This way the map is never built from a null cursor.
        if (CursorParam.isCursorNull(cursorParam)) {
            cursorParam = CursorParam.resetCursor(cursorParam);
        }
        Map<String, String> param = new ThreadSearchParam().setCursorParam(cursorParam).toQueryMap();
        return subscribeApi.getSubscribedLapak(param).map(new Func1<ThreadListResponse2, CursoredList<FjbThread>>() {
            @Override
            public CursoredList<FjbThread> call(ThreadListResponse2 threadListResponse) {
                // The response cursor is kept with the converted threads, so callers can request
                // the next page with it.
                List<FjbThread> fjbThreads = ListingMapper.convertList(threadListResponse.getThreads(), FjbThread.class);
                return new CursoredList<FjbThread>(fjbThreads,threadListResponse.getCursor());
            }
        });
    }

    @Override
    public void setSubscribedThreads(CursoredList<FjbThread> fjbCursoredList, CursorParam cursorParam) {
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public Observable<BaseResponse> subscribeThread(String threadId, String param) {
        return subscribeApi.subscribeThread(threadId,param);
    }

    @Override
    public Observable<BaseResponse> unsubscribeThread(String threadId, String param) {
        return subscribeApi.unsubscribeThread(threadId,param);
    }
}
