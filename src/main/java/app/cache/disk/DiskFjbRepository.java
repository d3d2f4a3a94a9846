/*
 * Caches forum thread and post data of type FjbThread in the local cache database as JSON. Writers
 * serialize a model with an explicit TypeToken and store the string under a table name and an id.
 * Readers wait until subscription to look up the string, then map it back through GsonCacheReader
 * with the same TypeToken. Posts live under "fjb_post", keyed by post id. Thread pages live under
 * "fjb_thread", keyed by thread id, and only the first page is written or looked up. Every
 * operation that needs the server throws UnsupportedOperationException.
 */
package app.cache.disk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elbelia.core.data.model.form.FjbPostForm;
import com.elbelia.core.data.model.form.PostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.BumpResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.PostResponse;

import api.FjbPostApi;

import javax.inject.Inject;

import app.data.reference.CacheDatabaseAccess;
import app.feed.FjbThread;
import app.listing.model.MultiplePostDetail;
import app.listing.model.MultipleThreadDetail;
import app.repo.GsonCacheReader;
import forum.param.PagingParam;
import rx.functions.Func0;
import rx.Observable;

public class DiskFjbRepository implements FjbPostApi<FjbThread, FjbPostForm> {
    private final Gson gson;
    private final CacheDatabaseAccess diskCache;

    @Inject
    public DiskFjbRepository(Gson gson, CacheDatabaseAccess diskCache) {
        this.gson = gson;
        this.diskCache = diskCache;
    }

    @Override
    public Observable<BaseResponse> editPost(String postId, FjbPostForm postForm) {
        // The exception is thrown as soon as the method is called, not emitted through an
        // Observable, so a caller sees it before anything subscribes.
        throw new UnsupportedOperationException("General thread method not supported, please use specific thread method.");
    }

    @Override
    public Observable<ContactResponse> checkReplyPostPermission(String threadId) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<MultiplePostDetail<FjbThread>> getPost(final String postId, Boolean mobileFlag) {
        // Observable.defer holds off loadFjbEntity until each subscription. Building the
        // Observable reads nothing, and every resubscribe reads the stored entry again.
        Observable<String> fileObservable = Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                return Observable.just(diskCache.loadFjbEntity("fjb_post", postId));
            }
        });

        // This TypeToken must match the one savePost serializes with, or the stored JSON is
        // rebuilt as a different generic shape.
        return fileObservable.map(new GsonCacheReader<MultiplePostDetail<FjbThread>>(gson,
                new TypeToken<MultiplePostDetail<FjbThread>>() {
                }));
    }

    @Override
    public Observable<MultipleThreadDetail<FjbThread>> getPosts(String threadId, PagingParam paging, Boolean mobile) {
        throw new UnsupportedOperationException("General thread method not supported, please use specific thread method.");
    }

    @Override
    public void savePost(MultiplePostDetail<FjbThread> data, String postId) {
        String dataAsJson = gson.toJson(data, new TypeToken<MultiplePostDetail<FjbThread>>() {
        }.getType());
        // The table "fjb_post" and postId form the key that getPost loads. The last argument here
        // is 25, while savePosts passes 50.
        diskCache.saveFjbEntity("fjb_post", dataAsJson, postId, 25);
    }

    @Override
    public Observable<PostResponse> replyThread(String threadId, PostForm data) {
        throw new UnsupportedOperationException("General thread method not supported, please use specific thread method.");
    }

    @Override
    public Observable<PostResponse> createThread(String forumId, FjbPostForm data) {
        throw new UnsupportedOperationException("General thread method not supported, please use specific thread method.");
    }

    @Override
    public Observable<BumpResponse> bumpThread(String threadId) {
        throw new UnsupportedOperationException("General thread method not supported, please use specific thread method.");
    }

    @Override
    public void savePosts(MultipleThreadDetail<FjbThread> data, String threadId, PagingParam paging) {
        // Later pages return here without writing, which keeps this in step with getPostPage,
        // since that method only looks up the first page.
        if (!PagingParam.isFirstPage(paging)) {
            return;
        }

        String dataAsJson = gson.toJson(data, new TypeToken<MultipleThreadDetail<FjbThread>>() {
        }.getType());
        // The key holds only the thread id and no page number, so first-page data is the only kind
        // written under it.
        diskCache.saveFjbEntity("fjb_thread", dataAsJson, threadId, 50);
    }

    @Override
    public Observable<MultipleThreadDetail<FjbThread>> getPostPage(final String threadId,
                                                                   final PagingParam paging, Boolean loadCompleteHtml) {
        Observable<String> fileObservable = Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // Any page but the first emits null without touching storage. For example, a
                // second-page request never reads "fjb_thread", and GsonCacheReader receives null.
                return Observable.just(PagingParam.isFirstPage(paging)
                        ? diskCache.loadFjbEntity("fjb_thread", threadId) : null);
            }
        });

        return fileObservable.map(new GsonCacheReader<MultipleThreadDetail<FjbThread>>(gson,
                new TypeToken<MultipleThreadDetail<FjbThread>>() {
                }));
    }
}
