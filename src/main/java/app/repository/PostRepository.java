/*
 * Reads forum posts and thread pages by emitting the disk copy and then the cloud result. A
 * LastValueOperator is given an action that saves results back to disk. Permission checks, edits,
 * replies and the by-post-id page go to the cloud only. Both sources are ForumPostApi objects
 * typed with ForumThread and PostForm, injected under the CLOUD_THREAD and DISK_THREAD names.
 */
package app.repository;

import com.elbelia.core.data.model.form.PostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.PostResponse;

import javax.inject.Inject;
import javax.inject.Named;

import api.ForumPostApi;
import app.feed.ForumThread;
import app.listing.model.MultiplePostDetail;
import app.listing.model.MultipleThreadDetail;
import app.repo.LastValueOperator;
import forum.param.PagingParam;
import rx.functions.Action1;
import rx.Observable;

public class PostRepository {
    private final ForumPostApi<ForumThread, PostForm> cloudSource;
    private final ForumPostApi<ForumThread, PostForm> diskSource;

    @Inject
    public PostRepository(
            @Named("CLOUD_THREAD") ForumPostApi<ForumThread, PostForm> cloudSource,
            @Named("DISK_THREAD") ForumPostApi<ForumThread, PostForm> diskSource) {
        this.cloudSource = cloudSource;
        this.diskSource = diskSource;
    }

    public Observable<ContactResponse> checkReplyPermission(String id) {
        return cloudSource.checkReplyPostPermission(id);
    }

    /**
     * Edits go straight to the cloud; the disk copy saved by loadPost is not updated here.
     */
    public Observable<BaseResponse> editPost(String id, PostForm postForm) {
        return cloudSource.editPost(id, postForm);
    }

    /**
     * flag is boxed, so null may reach both reads. The write-back keys on id alone, so results
     * fetched with different flag values are saved under the same id.
     */
    public Observable<MultiplePostDetail<ForumThread>> loadPost(final String id, Boolean flag) {
        // The disk Observable is subscribed first, and the cloud request starts only after it
        // completes.
        return cloudSource.getPost(id, flag)
                .startWith(diskSource.getPost(id, flag))
                .lift(new LastValueOperator(new Action1<MultiplePostDetail<ForumThread>>() {
                    @Override
                    public void call(MultiplePostDetail<ForumThread> postDetail) {
                        diskSource.savePost(postDetail, id);
                    }
                }));
    }

    /**
     * The reads receive id, paging and flag, while savePosts receives only id and paging. id and
     * paging are final because the callback captures them.
     */
    public Observable<MultipleThreadDetail<ForumThread>> loadThreadPage(final String id, final PagingParam paging, Boolean flag) {
        return cloudSource.getPostPage(id, paging, flag)
                .startWith(diskSource.getPostPage(id, paging, flag))
                .lift(new LastValueOperator(new Action1<MultipleThreadDetail<ForumThread>>() {
                    @Override
                    public void call(MultipleThreadDetail<ForumThread> threadDetail) {
                        diskSource.savePosts(threadDetail, id, paging);
                    }
                }));
    }

    /**
     * Cloud only, unlike loadThreadPage: no disk read and no write-back.
     */
    public Observable<MultipleThreadDetail<ForumThread>> fetchThreadPageByPostId(String id, PagingParam paging, Boolean flag) {
        // getPosts is a different api call from the getPostPage used by loadThreadPage, though
        // both return a MultipleThreadDetail.
        return cloudSource.getPosts(id, paging, flag);
    }

    /**
     * Calls cloudSource.replyThread, which posts a reply to the thread.
     */
    public Observable<PostResponse> replyThread(String id, PostForm postForm) {
        return cloudSource.replyThread(id, postForm);
    }
}
