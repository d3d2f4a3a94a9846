/*
 * Caches general forum posts and thread pages of type ForumThread in the local cache database as
 * JSON. It uses saveEntity and loadEntity with the tables "post" and "thread", which are separate
 * from the "fjb_" tables. Saves serialize with a TypeToken, and reads defer the lookup until
 * subscription before mapping the string back through GsonCacheReader with the matching TypeToken.
 * Only a thread's first page is stored or looked up, and server-only operations throw
 * UnsupportedOperationException.
 */
package app.cache.disk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elbelia.core.data.model.form.PostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.PostResponse;

import api.ForumPostApi;

import javax.inject.Inject;

import app.data.reference.CacheDatabaseAccess;
import app.feed.ForumThread;
import app.listing.model.MultiplePostDetail;
import app.listing.model.MultipleThreadDetail;
import app.repo.GsonCacheReader;
import forum.param.PagingParam;
import rx.functions.Func0;
import rx.Observable;

public class DiskPostRepository implements ForumPostApi<ForumThread, PostForm> {
    private final Gson gson;
    private final CacheDatabaseAccess diskCache;

    @Inject
    public DiskPostRepository(Gson gson, CacheDatabaseAccess diskCache) {
        this.gson = gson;
        this.diskCache = diskCache;
    }

    @Override
    public Observable<BaseResponse> editPost(String postId, PostForm postForm) {
        // Throws at call time rather than through an Observable, like the other unsupported
        // methods here.
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<ContactResponse> checkReplyPostPermission(String threadId) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<MultiplePostDetail<ForumThread>> getPost(final String postId, Boolean mobileFlag) {
        // The load runs on each subscription, not when getPost is called.
        Observable<String> fileObservable = Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // Reads the "post" entry that savePost writes for the same postId.
                return Observable.just(diskCache.loadEntity("post", postId));
            }
        });

        return fileObservable.map(new GsonCacheReader<MultiplePostDetail<ForumThread>>(gson,
                new TypeToken<MultiplePostDetail<ForumThread>>() {
                }));
    }

    @Override
    public Observable<MultipleThreadDetail<ForumThread>> getPosts(String threadId, PagingParam paging, Boolean mobile) {
        throw new UnsupportedOperationException("General thread method not supported, please use specific thread method.");
    }

    @Override
    public void savePost(MultiplePostDetail<ForumThread> data, String postId) {
        String dataAsJson = gson.toJson(data, new TypeToken<MultiplePostDetail<ForumThread>>() {
        }.getType());
        // The last argument is 25 for posts, against 50 for thread pages in savePosts.
        diskCache.saveEntity("post", dataAsJson, postId, 25);
    }

    @Override
    public Observable<PostResponse> replyThread(String threadId, PostForm data) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<PostResponse> createThread(String forumId, PostForm data) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public void savePosts(MultipleThreadDetail<ForumThread> data, String threadId, PagingParam paging) {
        // Pages after the first are dropped here, so getPostPage only ever finds a first page.
        if (!PagingParam.isFirstPage(paging)) {
            return;
        }

        String dataAsJson = gson.toJson(data, new TypeToken<MultipleThreadDetail<ForumThread>>() {
        }.getType());
        // The key is the thread id alone with no page number, which is why only first pages reach
        // this line.
        diskCache.saveEntity("thread", dataAsJson, threadId, 50);
    }

    @Override
    public Observable<MultipleThreadDetail<ForumThread>> getPostPage(final String threadId,
        final PagingParam paging, Boolean loadCompleteHtml) {
        Observable<String> fileObservable = Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // A later page emits null without reading storage. For example, page two of a
                // thread never loads "thread".
                return Observable.just(PagingParam.isFirstPage(paging)
                        ? diskCache.loadEntity("thread", threadId) : null);
            }
        });

        return fileObservable.map(new GsonCacheReader<MultipleThreadDetail<ForumThread>>(gson,
                new TypeToken<MultipleThreadDetail<ForumThread>>() {
                }));
    }
}
