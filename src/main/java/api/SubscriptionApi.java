/*
 * Declares thread subscription calls: a cursored list of subscribed threads, a setter for the same
 * page and cursor, and subscribe and unsubscribe calls that both need the forum id and the thread
 * id.
 */
package api;

import app.feed.CursoredList;
import app.feed.FjbThread;
import com.elbelia.core.data.model.response.BaseResponse;
import forum.param.CursorParam;

import rx.Observable;

public interface SubscriptionApi {

    public Observable<CursoredList<FjbThread>> getSubscribedThreads(final CursorParam cursorParam);

    public void setSubscribedThreads(final CursoredList<FjbThread> products,
            final CursorParam cursorParam);

    public Observable<BaseResponse> subscribeThread(final String forumId, final String threadId);

    public Observable<BaseResponse> unsubscribeThread(final String forumId, final String threadId);

}
