/*
 * Serves cached thread pages and single posts for the ShopItem thread type from a
 * CacheDatabaseAccess, stored as Gson JSON. savePosts and getPostPage share the "lapak_thread"
 * table keyed by thread id, and savePost and getPost share "lapak_post" keyed by post id. Reads
 * are deferred, so the cache is read at subscription time, and each JSON string goes through a
 * GsonCacheReader whose TypeToken matches the type used when saving. Every write, bump, prefix and
 * permission method of the interface throws UnsupportedOperationException as soon as it is called.
 */
package app.cache.disk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.data.model.form.LapakPostForm;
import com.elbelia.core.data.model.form.PostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.BumpResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.PostResponse;

import api.LapakApi2;
import app.feed.ShopItem;
import rx.functions.Func0;
import app.listing.model.MultiplePostDetail;
import app.listing.model.MultipleThreadDetail;
import forum.param.PagingParam;
import app.data.reference.CacheDatabaseAccess;
import app.repo.GsonCacheReader;
import rx.Observable;

import javax.inject.Inject;

public class DiskLapakThreadDataSource implements LapakApi2<ShopItem, LapakPostForm> {
    /**
     * One Gson is shared by every read and write here, so serializing and parsing use the same
     * settings.
     */
    private final Gson gson;
    private final CacheDatabaseAccess diskCache;

    @Inject
    public DiskLapakThreadDataSource(Gson gson, CacheDatabaseAccess diskCache) {
        this.gson = gson;
        this.diskCache = diskCache;
    }

    @Override
    public Observable<MultipleThreadDetail<ShopItem>> getPosts(String threadId, PagingParam paging, Boolean isRefreshing) {
        // Callers must use getPostPage. The general method is never served from disk.
        throw new UnsupportedOperationException("General thread method not supported, please use specific thread method.");
    }

    @Override
    public Observable<MultipleThreadDetail<ShopItem>> getPostPage(final String threadId, final PagingParam paging, Boolean isRefreshing) {
        // For any page but the first the deferred source emits null instead of reading the cache,
        // and that null goes on to the reader; e.g. page 1 of thread "t1" is read from
        // "lapak_thread", while page 2 never touches the cache.
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // Only the first page is cached.
                return Observable.just(PagingParam.isFirstPage(paging) ? diskCache.getItem("lapak_thread", threadId) : null);
            }
        }).map(new GsonCacheReader<MultipleThreadDetail<ShopItem>>(this.gson, new TypeToken<MultipleThreadDetail<ShopItem>>(){
        }));
    }

    @Override
    public Observable<ContactResponse> checkEditThreadPermission(String threadId) {
        // Throws on call rather than returning an error Observable, so even a caller that builds
        // the chain without subscribing fails at once.
        throw new UnsupportedOperationException("General thread method not supported, please use specific thread method.");
    }

    @Override
    public Observable<PostResponse> replyThread(String threadId, PostForm form) {
        throw new UnsupportedOperationException("General thread method not supported, please use specific thread method.");
    }

    @Override
    public Observable<PostResponse> createThread(String forumId, LapakPostForm form) {
        // Thread creation, replies and edits are refused here; this source only holds what
        // savePosts and savePost are given.
        throw new UnsupportedOperationException("General thread method not supported, please use specific thread method.");
    }

    @Override
    public Observable<BaseResponse> editPost(String postId, LapakPostForm form) {
        throw new UnsupportedOperationException("General thread method not supported, please use specific thread method.");
    }

    @Override
    public Observable<ContactResponse> checkReplyPostPermission(String threadId) {
        // Reply permission has no cached form; the call throws before any Observable exists.
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<MultiplePostDetail<ShopItem>> getPost(final String postId, Boolean isRefreshing) {
        // Deferred like getPostPage but with no paging check: any post id is looked up in
        // "lapak_post", the table savePost writes.
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                return Observable.just(diskCache.getItem("lapak_post", postId));
            }
        }).map(new GsonCacheReader<MultiplePostDetail<ShopItem>>(this.gson, new TypeToken<MultiplePostDetail<ShopItem>>(){
        }));
    }

    @Override
    public Observable<BumpResponse> bumpThread(String threadId) {
        // Like the other write methods, bumping throws instead of touching the cache.
        throw new UnsupportedOperationException("General thread method not supported, please use specific thread method.");
    }

    @Override
    public Observable<BaseResponse> updatePrefix(String threadId, Prefix prefix) {
        throw new UnsupportedOperationException("General thread method not supported, please use specific thread method.");
    }

    @Override
    public Observable<ContactResponse> checkCreateThreadPermission(String boardId) {
        throw new UnsupportedOperationException("General thread method not supported, please use specific thread method.");
    }

    @Override
    public void savePost(MultiplePostDetail<ShopItem> multiplePostDetail, String postId) {
        // The TypeToken keeps the ShopItem type argument, so the JSON matches what getPost
        // parses.
        String multiplePostDetailJson = this.gson.toJson(multiplePostDetail, new TypeToken<MultiplePostDetail<ShopItem>>(){
        }.getType());
        // The key and postId must match those used by getPost. The trailing number is passed
        // to the cache as given.
        this.diskCache.putItem("lapak_post", multiplePostDetailJson, postId, 25);
    }

    /**
     * Later pages are never written, so the cache only holds what getPostPage can read back.
     */
    @Override
    public void savePosts(MultipleThreadDetail<ShopItem> multipleThreadDetail, String threadId, PagingParam paging) {
        // Only the first page is cached.
        if (PagingParam.isFirstPage(paging)) {
            // Serialized with the ShopItem type argument so the reader in getPostPage, built with
            // the same TypeToken, can parse it back.
            String multipleThreadDetailJson = this.gson.toJson(multipleThreadDetail, new TypeToken<MultipleThreadDetail<ShopItem>>(){
            }.getType());
            // Stored under "lapak_thread" and keyed by threadId, the same pair getPostPage
            // reads.
            this.diskCache.putItem("lapak_thread", multipleThreadDetailJson, threadId, 50);
        }
    }
}
