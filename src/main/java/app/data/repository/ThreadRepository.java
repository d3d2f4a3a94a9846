/*
 * Reads, replies to and edits forum posts through the thread api, as the api-backed implementation
 * of ForumPostApi for ForumThread and PostForm. Each read method builds a query map from
 * ThreadSearchParam, calls a different thread api endpoint and maps the ThreadPageResponse into a
 * detail model. A single post page goes through PostPageMapper, and thread pages go through
 * SearchResultMapper2. Writes send only the form's title and body. The save methods and
 * createThread always throw.
 */
package app.data.repository;

import com.elbelia.core.data.api.ShortUrlApi;
import com.elbelia.core.data.api.ThreadApi;
import com.elbelia.core.data.api.ThreadListApi;
import com.elbelia.core.data.model.form.PostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.PostResponse;
import com.elbelia.core.data.model.response.ThreadPageResponse;

import app.feed.ForumThread;
import app.listing.model.MultiplePostDetail;
import app.listing.model.MultipleThreadDetail;
import app.mapper.PostPageMapper;
import app.mapper.SearchResultMapper2;

import forum.param.PagingParam;
import forum.param.ThreadSearchParam;

import java.util.Map;

import javax.inject.Inject;

import api.ForumPostApi;
import rx.functions.Func1;
import rx.Observable;

public class ThreadRepository implements ForumPostApi<ForumThread, PostForm>{

    private final ThreadListApi threadListApi;
    private final ThreadApi threadApi;
    private final ShortUrlApi shortUrlApi;

    @Inject
    public ThreadRepository(ThreadListApi threadListApi,
                            ThreadApi threadApi,
                            ShortUrlApi shortUrlApi) {
        this.threadListApi = threadListApi;
        this.threadApi = threadApi;
        this.shortUrlApi = shortUrlApi;
    }

    @Override
    public Observable<BaseResponse> editPost(String postId, PostForm postForm) {
        // Only the form's title and body are sent, so any other PostForm fields are left out of
        // this request.
        return threadApi.editPost(postId, postForm.getTitle(), postForm.getBody());
    }


    /**
     * Check if the user allowed or not to reply a post.
     */
    @Override
    public Observable<ContactResponse> checkReplyPostPermission(String postId) {
        // The permission answer is returned as the api gives it, with no mapping.
        return threadApi.checkReplyPostPermission(postId);
    }

    @Override
    public Observable<MultiplePostDetail<ForumThread>> getPost(String workId, final Boolean expandSpoiler) {
        // Only the spoiler flag goes into the query, with no paging. Because expandSpoiler is a
        // Boolean, a null value is passed to setExpandSpoiler as it is.
        Map<String, String> param = new ThreadSearchParam()
                .setExpandSpoiler(expandSpoiler)
                .toQueryMap();
        return threadApi.getPost(workId,param).map(new Func1<ThreadPageResponse, MultiplePostDetail<ForumThread>>() {
            @Override
            public MultiplePostDetail<ForumThread> call(ThreadPageResponse threadPageResponse) {
                return PostPageMapper.mapPostPage(threadPageResponse, ForumThread.class);
            }
        });
    }


    @Override
    public Observable<MultipleThreadDetail<ForumThread>> getPosts(String threadId,final PagingParam pagingParam, final Boolean expandSpoiler) {
        // Paging and the spoiler flag both go into the query, and the id is sent to
        // getThreadByPostId. getPostPage builds the same map but calls getThread instead.
        Map<String, String> param = new ThreadSearchParam()
                .setPagingParam(pagingParam)
                .setExpandSpoiler(expandSpoiler)
                .toQueryMap();
        return threadApi.getThreadByPostId(threadId,param).map(new Func1<ThreadPageResponse, MultipleThreadDetail<ForumThread>>() {
            @Override
            public MultipleThreadDetail<ForumThread> call(ThreadPageResponse threadPageResponse) {
                return SearchResultMapper2.toSearchResult(threadPageResponse, ForumThread.class);
            }
        });
        
    }

    @Override
    public void savePost(MultiplePostDetail<ForumThread> forumPostMultiplePostDetail, String content) {
        // This source cannot persist pages, so the call always throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public Observable<PostResponse> createThread(String forumId, PostForm postForm) {
        // Thread creation is not offered here, and the call throws before any request is made.
        throw new UnsupportedOperationException("Could not do this method in Cloud");
    }

    @Override
    public  Observable<PostResponse> replyThread(String threadId, PostForm postForm) {
        // As in editPost, only the title and body are sent.
        return threadApi.replyThread(threadId,postForm.getTitle(),postForm.getBody());
    }

    @Override
    public void savePosts(MultipleThreadDetail<ForumThread> forumPostMultipleThreadDetail, String threadId, PagingParam pagingParam) {
        // This always throws, so a page fetched here can only be kept by some other ForumPostApi
        // implementation.
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public Observable< MultipleThreadDetail<ForumThread> > getPostPage(String threadId,PagingParam pagingParam,final Boolean expandSpoiler){
        // The query matches getPosts and only the endpoint differs. Both results go through
        // SearchResultMapper2 into the same model.
        Map<String, String> param = new ThreadSearchParam()
                .setPagingParam(pagingParam)
                .setExpandSpoiler(expandSpoiler)
                .toQueryMap();
        return threadApi.getThread(threadId,param).map(new Func1<ThreadPageResponse, MultipleThreadDetail<ForumThread>>() {
            @Override
            public MultipleThreadDetail<ForumThread> call(ThreadPageResponse threadPageResponse) {
                return SearchResultMapper2.toSearchResult(threadPageResponse, ForumThread.class);
            }
        });
    }
}
