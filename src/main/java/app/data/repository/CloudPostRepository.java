/*
 * Serves forum posts and threads for the FjbPostApi interface directly from FjbThreadApi. Read
 * methods build a query map with ThreadSearchParam from the paging and spoiler options, call the
 * api, and map each ThreadPageResponse into one of two shapes. PostPageMapper turns it into a
 * single-post MultiplePostDetail, and SearchResultMapper2 turns it into a thread page, both typed
 * as FjbThread. Write methods unpack form fields into api arguments. The save and permission
 * methods always throw, because nothing is kept locally.
 */
package app.data.repository;

import com.elbelia.core.data.api.FjbApi;
import com.elbelia.core.data.api.FjbThreadApi;
import com.elbelia.core.data.model.form.FjbPostForm;
import com.elbelia.core.data.model.form.PostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.BumpResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.PostResponse;
import com.elbelia.core.data.model.response.ThreadPageResponse;

import api.FjbPostApi;

import app.feed.FjbThread;
import rx.functions.Func1;
import app.listing.model.MultiplePostDetail;
import app.listing.model.MultipleThreadDetail;
import app.mapper.PostPageMapper;
import app.mapper.SearchResultMapper2;

import forum.param.PagingParam;
import forum.param.ThreadSearchParam;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * A {@link FjbPostApi}.
 */
public class CloudPostRepository implements FjbPostApi<FjbThread, FjbPostForm> {

    /**
     * Handles every network call this class makes.
     */
    private final FjbThreadApi threadApi;
    private final FjbApi postApi;

    @Inject
    public CloudPostRepository(FjbThreadApi threadApi, FjbApi postApi) {
        this.threadApi = threadApi;
        this.postApi = postApi;
    }

    @Override
    public Observable<ContactResponse> checkReplyPostPermission(String threadId) {
        // Always throws UnsupportedOperationException, so reply permission cannot be checked
        // through this class.
        throw new UnsupportedOperationException("Could not do this method in Cloud");
    }

    @Override
    public Observable<MultiplePostDetail<FjbThread>> getPost(String postId, Boolean withSpoiler) {
        // Only the spoiler flag goes into this query; no paging applies to a single post.
        Map<String, String> querys = new ThreadSearchParam().setExpandSpoiler(withSpoiler).toQueryMap();
        return threadApi.getPost(postId, querys)
                .map(new Func1<ThreadPageResponse, MultiplePostDetail<FjbThread>>() {
                    @Override
                    public MultiplePostDetail<FjbThread> call(ThreadPageResponse threadPageResponse) {
                        // FjbThread.class tells the mapper which item type to build from the page.
                        return PostPageMapper.mapPostPage(threadPageResponse, FjbThread.class);
                    }
                });
    }

    @Override
    public Observable<MultipleThreadDetail<FjbThread>> getPosts(String threadId, PagingParam paging,
            Boolean withSpoiler) {
        // The query is built the same way as in getPostPage; the two methods differ only in the
        // endpoint, getThreadByPostId here and getThread there.
        Map<String, String> querys =
                new ThreadSearchParam().setPagingParam(paging).setExpandSpoiler(withSpoiler).toQueryMap();
        return threadApi.getThreadByPostId(threadId, querys)
                .map(new Func1<ThreadPageResponse, MultipleThreadDetail<FjbThread>>() {
                    @Override
                    public MultipleThreadDetail<FjbThread> call(ThreadPageResponse threadPageResponse) {
                        return SearchResultMapper2.toSearchResult(threadPageResponse, FjbThread.class);
                    }
                });
    }

    @Override
    public void savePost(MultiplePostDetail<FjbThread> data, String keyword) {
        // Always throws; results fetched here are not cached by this class.
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public Observable<PostResponse> replyThread(String threadId, PostForm form) {
        // Only the title and body are sent for a reply; any other PostForm fields are not read.
        return threadApi.replyThread(threadId, form.getTitle(), form.getBody());
    }

    @Override
    public void savePosts(MultipleThreadDetail<FjbThread> data, String keyword, PagingParam paging) {
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public Observable<MultipleThreadDetail<FjbThread>> getPostPage(String threadId, PagingParam paging,
            Boolean withSpoiler) {
        Map<String, String> querys =
                new ThreadSearchParam().setPagingParam(paging).setExpandSpoiler(withSpoiler).toQueryMap();
        return threadApi.getThread(threadId, querys)
                .map(new Func1<ThreadPageResponse, MultipleThreadDetail<FjbThread>>() {
                    @Override
                    public MultipleThreadDetail<FjbThread> call(ThreadPageResponse threadPageResponse) {
                        return SearchResultMapper2.toSearchResult(threadPageResponse, FjbThread.class);
                    }
                });
    }

    @Override
    public Observable<BaseResponse> editPost(String postId, FjbPostForm form) {
        // The seven form fields are sent positionally in the same order as in createThread, with
        // the post id in place of the forum id.
        return threadApi.editPost(postId, form.getTitle(), form.getBody(), form.getCategory(), form.getSubcategory(),
                form.getPrice(), form.getLocation(), form.getDescription());
    }

    @Override
    public Observable<PostResponse> createThread(String forumId, FjbPostForm form) {
        return threadApi.createThread(forumId, form.getTitle(), form.getBody(), form.getCategory(), form.getSubcategory(),
                form.getPrice(), form.getLocation(), form.getDescription());
    }

    @Override
    public Observable<BumpResponse> bumpThread(String threadId) {
        // The BumpResponse is returned unmapped.
        return threadApi.bumpThread(threadId);
    }
}
