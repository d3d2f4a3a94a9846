/*
 * Loads subscribed threads by emitting the disk copy and then the cloud page. A LastValueOperator
 * is given an action that saves results back to disk under the same cursor. Subscribing and
 * unsubscribing go to the cloud only.
 */
package app.repository;

import com.elbelia.core.data.model.response.BaseResponse;

import javax.inject.Inject;
import javax.inject.Named;

import api.SubscriptionApi;
import app.feed.CursoredList;
import app.feed.FjbThread;
import app.repo.LastValueOperator;
import forum.param.CursorParam;
import rx.functions.Action1;
import rx.Observable;

public class ThreadRepository2 {
    private SubscriptionApi cloudSource;
    private SubscriptionApi diskSource;

    @Inject
    public ThreadRepository2(@Named("CLOUD") SubscriptionApi cloudSource, @Named("DISK") SubscriptionApi diskSource) {
        this.cloudSource = cloudSource;
        this.diskSource = diskSource;
    }

    /**
     * cursor is final because the callback captures it. It keys the disk read, the cloud read and
     * the write-back alike.
     */
    public Observable<CursoredList<FjbThread>> loadSubscribedThreads(final CursorParam cursor) {
        return cloudSource.getSubscribedThreads(cursor)
                .startWith(diskSource.getSubscribedThreads(cursor))
                .lift(new LastValueOperator(new Action1<CursoredList<FjbThread>>() {
                    @Override
                    public void call(CursoredList<FjbThread> list) {
                        diskSource.setSubscribedThreads(list, cursor);
                    }
                }));
    }

    /**
     * The saved disk list is not updated here. A later loadSubscribedThreads therefore first emits
     * the list saved before this change, followed by the cloud page.
     */
    public Observable<BaseResponse> subscribeToThread(String id, String all) {
        return cloudSource.subscribeThread(id, all);
    }

    /**
     * id and all are forwarded as strings, exactly as in subscribeToThread.
     */
    public Observable<BaseResponse> unsubscribeFromThread(String id, String all) {
        return cloudSource.unsubscribeThread(id, all);
    }
}
