/*
 * Caches private-message data in the local cache database as JSON, with three kinds of entry.
 * Folder pages go under table "pm", keyed by folder id. Single messages go under "pm_detail_true"
 * or "pm_detail_false", keyed by message id. The folder list goes under "pm_folder". Public set
 * and save methods serialize with Gson and pass through small private writers. The get methods
 * wait until subscription, call private readers through static helpers, and map the string back
 * through GsonCacheReader. Only a folder's first page is stored or looked up, and sending or
 * deleting throws UnsupportedOperationException.
 */
package app.cache.disk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elbelia.core.data.model.response.BaseResponse;

import api.PrivateMessageApi;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.data.reference.CacheDatabaseAccess;
import app.feed.Post2;
import app.feed.PostPage;
import app.feed.Range;
import app.model.Triplet;
import app.repo.CheckoutResolver;
import app.repo.GsonCacheReader;
import forum.param.PagingParam;
import rx.functions.Func0;
import rx.Observable;

public class PrivateMessageRepository implements PrivateMessageApi {
    private final Gson gson;
    private final CacheDatabaseAccess diskCache;

    @Inject
    public PrivateMessageRepository(Gson gson, CacheDatabaseAccess diskCache) {
        this.gson = gson;
        this.diskCache = diskCache;
    }

    /**
     * The night-mode flag becomes part of the table name. For example, nightMode false gives
     * "pm_detail_false", with the message id as the key inside it.
     */
    private void saveDetail(final String dataAsJson, final java.lang.String privateMessageId, final boolean nightMode) {
        // A boolean formats as "true" or "false" with or without a locale, so this key matches the
        // one readDetail builds with Locale.ROOT. Night mode and day copies of the same id stay
        // separate.
        diskCache.saveDetailWithId(String.format("pm_detail_%s", nightMode), dataAsJson, privateMessageId, 20);
    }

    private void saveFolders(final String dataAsJson) {
        // The folder list is stored without an id, and readFolders reads it back with readAll on
        // the same table.
        diskCache.saveWithLimit("pm_folder", dataAsJson, 1);
    }

    private void storePrivateMessage(final String dataAsJson, final String folderId) {
        // Message pages use saveMessageWithId, while readPrivateMessage reads them with readById.
        // Both use "pm" and the same folder id.
        diskCache.saveMessageWithId("pm", dataAsJson, folderId, 20);
    }

    private String readDetail(final String privateMessageId, final boolean nightMode) {
        // For example, readDetail("42", true) reads id "42" from table "pm_detail_true", which is
        // the table saveDetail("…", "42", true) writes.
        return diskCache.read(String.format(Locale.ROOT, "pm_detail_%s", nightMode), privateMessageId);
    }

    private String readFolders() {
        return diskCache.readAll("pm_folder");
    }

    private String readPrivateMessage(final String folderId) {
        return diskCache.readById("pm", folderId);
    }

    @Override
    public Observable<BaseResponse> sendPrivateMessage(Triplet pmForm) {
        // Throws at call time, not through an Observable.
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<PostPage> getPrivateMessages(final String folderId,
                                                   final PagingParam paging) {
        Observable<String> fileObservable = Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // This read wraps its result with CheckoutResolver.justOrEmpty, whereas the other
                // reads use Observable.just. A later page passes null in without touching storage.
                return CheckoutResolver.justOrEmpty(PagingParam.isFirstPage(paging)
                        ? accessPrivateMessage(PrivateMessageRepository.this, folderId)
                        : null);
            }
        });

        return fileObservable.map(new GsonCacheReader<PostPage>(gson,
                new TypeToken<PostPage>() {
                }));
    }

    private static String accessPrivateMessage(PrivateMessageRepository receiver, String folderId) {
        // A static helper that takes the repository explicitly, so the anonymous Func0 reaches the
        // private reader through PrivateMessageRepository.this.
        return receiver.readPrivateMessage(folderId);
    }

    @Override
    public void setPrivateMessage(Post2 data, final String privateMessageId, final boolean nightMode) {
        // Unlike savePrivateMessages, this has no paging argument and no first-page check. Every
        // call writes.
        final String dataAsJson = gson.toJson(data, new TypeToken<Post2>() {
        }.getType());
        // Stored whatever the paging; the entry is keyed only by message id and night mode.
        saveDetail(dataAsJson, privateMessageId, nightMode);
    }

    @Override
    public void savePrivateMessages(PostPage data, String folderId, PagingParam paging) {
        // Later pages return here, matching getPrivateMessages, which only looks up the first
        // page.
        if (!PagingParam.isFirstPage(paging)) {
            return;
        }

        final String dataAsJson = gson.toJson(data, new TypeToken<PostPage>() {
        }.getType());
        // The key is the folder id with no page number, so only first-page data is written under
        // it.
        storePrivateMessage(dataAsJson, folderId);
    }

    @Override
    public void setPrivateMessageFolders(List<Range> request) {
        // The whole folder list is serialized as one value, with no paging or id involved.
        String dataAsJson = gson.toJson(request, new TypeToken<List<Range>>() {
        }.getType());
        saveFolders(dataAsJson);
    }

    @Override
    public Observable<Post2> getPrivateMessage(final String folderId, final String privateMessageId, final boolean nightMode) {
        Observable<String> fileObservable = Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // folderId is not part of the key; only the id and the night mode select the entry.
                return Observable.just(accessDetail(PrivateMessageRepository.this, privateMessageId, nightMode));
            }
        });

        return fileObservable.map(new GsonCacheReader<Post2>(gson,
                new TypeToken<Post2>() {
                }));
    }

    private static String accessDetail(PrivateMessageRepository receiver, String privateMessageId, boolean nightMode) {
        // Forwards to readDetail with the same id and flag that getPrivateMessage received.
        return receiver.readDetail(privateMessageId, nightMode);
    }

    @Override
    public Observable<List<Range>> getPrivateMessageFolders() {
        Observable<String> fileObservable = Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // The deferred read runs on each subscription, so a fresh subscriber sees whatever
                // setPrivateMessageFolders last wrote.
                return Observable.just(accessFolders(PrivateMessageRepository.this));
            }
        });

        return fileObservable.map(new GsonCacheReader<List<Range>>(gson,
                new TypeToken<List<Range>>() {
                }));
    }

    private static String accessFolders(PrivateMessageRepository receiver) {
        // Static forwarder for the anonymous Func0 in getPrivateMessageFolders.
        return receiver.readFolders();
    }

    @Override
    public Observable<BaseResponse> deletePrivateMessages(final String folderId, final String... privateMessageIds) {
        // Deleting needs the server, so this throws as soon as it is called.
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }
}
