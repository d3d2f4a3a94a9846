/*
 * Caches one list of subscribed threads in the local cache database under the fixed key held in
 * subscribedCacheKey. setSubscribedThreads serializes a first-page list to JSON and stores it.
 * getSubscribedThreads waits until subscription, reads that key only for a first-page request, and
 * maps the string back through GsonCacheReader. Subscribing and unsubscribing throw
 * UnsupportedOperationException.
 */
package app.cache.disk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elbelia.core.data.model.response.BaseResponse;

import api.SubscriptionApi;

import javax.inject.Inject;

import app.data.reference.CacheDatabaseAccess;
import app.feed.CursoredList;
import app.feed.FjbThread;
import app.feed.ShopItem;
import app.repo.GsonCacheReader;
import forum.param.CursorParam;
import rx.functions.Func0;
import rx.Observable;

public class DiskSubscribedLapakRepository implements SubscriptionApi {
    private final Gson gson;
    private final CacheDatabaseAccess diskCache;
    /**
     * One key serves every read and write. No user id or cursor is part of it, so at most one list
     * is kept regardless of caller.
     */
    private String subscribedCacheKey = "subscribed_lapak";

    @Inject
    public DiskSubscribedLapakRepository(Gson gson, CacheDatabaseAccess diskCache) {
        this.gson = gson;
        this.diskCache = diskCache;
    }

    @Override
    public Observable<CursoredList<FjbThread>> getSubscribedThreads(final CursorParam cursor) {
        Observable<String> fileObservable = Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // A non-blank cursor emits null without reading, so later pages never hit the
                // stored list.
                return Observable.just(CursorParam.isNullOrBlank(cursor) ? diskCache.readKey(subscribedCacheKey) : null);
            }
        });

        return fileObservable.map(new GsonCacheReader<CursoredList<FjbThread>>(gson,
                new TypeToken<CursoredList<FjbThread>>() {
                }));
    }

    @Override
    public void setSubscribedThreads(CursoredList<FjbThread> data, CursorParam cursor) {
        // Only first-page data is stored, since the key cannot tell pages apart.
        if (!CursorParam.isNullOrBlank(cursor)) {
            return;
        }

        String dataAsJson = gson.toJson(data, new TypeToken<CursoredList<FjbThread>>() {
        }.getType());
        // The write goes through saveKeyWithLimit with the same key readKey uses, passing 1 as the
        // last argument.
        diskCache.saveKeyWithLimit(subscribedCacheKey, dataAsJson, 1);
    }

    @Override
    public Observable<BaseResponse> subscribeThread(String userId, String threadId) {
        // Fails at call time, before any Observable is returned.
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> unsubscribeThread(String userId, String threadId) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }
}
