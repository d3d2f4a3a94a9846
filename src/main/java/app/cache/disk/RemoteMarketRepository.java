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

/**
 * Disk-backed SearchHistoryApi. Values are stored as JSON strings in DiskCache, under keys built
 * by ShowcaseKeys.
 */
public class RemoteMarketRepository implements SearchHistoryApi {
    private final Gson gson;
    private final ShowcaseKeys requestBuilder;
    private final DiskCache client;

    @Inject
    public RemoteMarketRepository(Gson gson, ShowcaseKeys requestBuilder, DiskCache client) {
        this.gson = gson;
        this.requestBuilder = requestBuilder;
        this.client = client;
    }

    @Override
    public Observable<CursoredList<FjbThread>> searchPosts(final String query, final CursorParam cursor) {
        Observable<String> fileObservable = Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // Reads the entry that saveSearchResults writes. Both sides build the key from the
                // same query and cursor, so changing either key derivation orphans existing
                // entries.
                return Observable.just(client.getString(requestBuilder.forumKey(query, cursor), null));
            }
        });

        return fileObservable.map(new GsonCacheReader<CursoredList<FjbThread>>(gson,
                new TypeToken<CursoredList<FjbThread>>() {
                }));
    }

    @Override
    public Observable<List<ShowCase>> getSearchSuggestions(final String query) {
        Observable<String> fileObservable = Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // The key ignores query, so every query gets the one list last stored by
                // setSearchHistory.
                return Observable.just(client.getString(requestBuilder.showcaseKey(), null));
            }
        });

        return fileObservable.map(new GsonCacheReader<List<ShowCase>>(gson,
                new TypeToken<List<ShowCase>>() {
                }));
    }

    @Override
    public void setSearchHistory(List<ShowCase> data, String query) {
        String dataAsJson = gson.toJson(data, new TypeToken<List<ShowCase>>() {
        }.getType());
        // Overwrites the single showcase entry; query is not part of the key.
        client.putString(requestBuilder.showcaseKey(), dataAsJson);
    }

    @Override
    public void saveSearchResults(CursoredList<FjbThread> data, String query, CursorParam cursor) {
        String dataAsJson = gson.toJson(data, new TypeToken<CursoredList<FjbThread>>() {
        }.getType());
        client.putString(requestBuilder.forumKey(query, cursor), dataAsJson);
    }
}
