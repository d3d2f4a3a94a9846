/*
 * Caches marketplace showcases and latest-product lists in a DiskCache as JSON strings. Keys come
 * from ShowcaseKeys. Product lists are keyed from the forum ids and the cursor together, while
 * showcases share one key that ignores forum ids. Reads wait until subscription, fetch the string
 * by key and map it back through GsonCacheReader with the TypeToken its writer used.
 */
package app.cache.disk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Inject;

import app.cache3.DiskCache;
import app.cache3.ShowcaseKeys;
import app.feed.CursoredList;
import app.feed.FjbThread;
import app.feed.ShowCase;
import app.repo.GsonCacheReader;
import api.SearchHistoryApi;
import forum.param.CursorParam;
import rx.functions.Func0;
import rx.Observable;

public class RemoteMarketRepository implements SearchHistoryApi {
    private final Gson gson;
    /**
     * Every key this class reads or writes is built here, so the save and get paths stay paired
     * only while both call the same key method.
     */
    private final ShowcaseKeys requestBuilder;
    private final DiskCache client;

    @Inject
    public RemoteMarketRepository(Gson gson, ShowcaseKeys requestBuilder, DiskCache client) {
        this.gson = gson;
        this.requestBuilder = requestBuilder;
        this.client = client;
    }

    @Override
    public Observable<CursoredList<FjbThread>> getLatestProducts(final String forumIds, final CursorParam cursor) {
        Observable<String> fileObservable = Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // Reads the entry that saveLatestProducts writes. Both sides build the key from the
                // same forum ids and cursor, so changing either key derivation orphans existing
                // entries.
                return Observable.just(client.getString(requestBuilder.forumKey(forumIds, cursor), null));
            }
        });

        // Must stay the same TypeToken that saveLatestProducts serializes with.
        return fileObservable.map(new GsonCacheReader<CursoredList<FjbThread>>(gson,
                new TypeToken<CursoredList<FjbThread>>() {
                }));
    }

    @Override
    public Observable<List<ShowCase>> getShowcases(final String forumIds) {
        Observable<String> fileObservable = Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // The key ignores forumIds, so every call gets the one list last stored by
                // setShowcases.
                return Observable.just(client.getString(requestBuilder.showcaseKey(), null));
            }
        });

        return fileObservable.map(new GsonCacheReader<List<ShowCase>>(gson,
                new TypeToken<List<ShowCase>>() {
                }));
    }

    @Override
    public void setShowcases(List<ShowCase> data, String forumIds) {
        String dataAsJson = gson.toJson(data, new TypeToken<List<ShowCase>>() {
        }.getType());
        // Overwrites the single showcase entry; forumIds is not part of the key.
        client.putString(requestBuilder.showcaseKey(), dataAsJson);
    }

    @Override
    public void saveLatestProducts(CursoredList<FjbThread> data, String forumIds, CursorParam cursor) {
        String dataAsJson = gson.toJson(data, new TypeToken<CursoredList<FjbThread>>() {
        }.getType());
        // The key includes the cursor and there is no first-page check, so unlike the Disk
        // repositories each page gets its own entry. For example, the same forum ids with two
        // cursors give two entries.
        client.putString(requestBuilder.forumKey(forumIds, cursor), dataAsJson);
    }
}
