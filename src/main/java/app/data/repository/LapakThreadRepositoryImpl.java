/*
 * Implements LapakApi2 for shop items by forwarding to LapakThreadApi. Read methods use
 * ThreadSearchParam to build a query map from paging and spoiler options, call the API, and map
 * the ThreadPageResponse into a MultiplePostDetail or MultipleThreadDetail typed with ShopItem.
 * Write methods unpack forms into the positional arguments the API expects and return its response
 * unchanged.
 */
package app.data.repository;

import api.LapakApi2;
import app.feed.ShopItem;
import app.mapper.PostPageMapper;
import app.mapper.SearchResultMapper2;
import app.listing.model.MultiplePostDetail;
import app.listing.model.MultipleThreadDetail;
import com.elbelia.core.data.api.FjbApi;
import com.elbelia.core.data.api.LapakThreadApi;
import com.elbelia.core.data.model.Prefix;
import com.elbelia.core.data.model.form.LapakPostForm;
import com.elbelia.core.data.model.form.PostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.BumpResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.PostResponse;
import com.elbelia.core.data.model.response.ThreadPageResponse;
import forum.param.PagingParam;
import forum.param.ThreadSearchParam;
import rx.Observable;
import rx.functions.Func1;

import java.util.Map;

import javax.inject.Inject;

public class LapakThreadRepositoryImpl implements LapakApi2<ShopItem, LapakPostForm> {


    private final LapakThreadApi threadApi;
    private final FjbApi fjbApi;


    @Inject
    public LapakThreadRepositoryImpl(LapakThreadApi threadApi, FjbApi fjbApi) {
        this.threadApi = threadApi;
        this.fjbApi = fjbApi;
    }


    @Override
    public Observable<BumpResponse> bumpThread(String threadId) {
        // Bump and the create and edit permission checks are direct pass-throughs with no mapping
        // step.
        return threadApi.bumpThread(threadId);
    }

    @Override
    public Observable<ContactResponse> checkCreateThreadPermission(String sectionId) {
        return threadApi.checkCreateThreadPermission(sectionId);
    }

    @Override
    public Observable<ContactResponse> checkEditThreadPermission(String threadId) {
        return threadApi.checkEditThreadPermission(threadId);
    }

    @Override
    public Observable<ContactResponse> checkReplyPostPermission(String threadId) {
        throw new UnsupportedOperationException("Could not do this method in Cloud");
    }

    @Override
    public Observable<MultiplePostDetail<ShopItem>> getPost(String postId, Boolean expandSpoiler) {


        // Only the spoiler flag goes into the query, since this call takes no paging parameter.
        final Map<String, String> queryMap = new ThreadSearchParam()
                .setExpandSpoiler(expandSpoiler)
                .toQueryMap();

        return threadApi.getPost(postId, queryMap)
                .map(new Func1<ThreadPageResponse, MultiplePostDetail<ShopItem>>() {
                    @Override
                    public MultiplePostDetail<ShopItem> call(ThreadPageResponse threadPageResponse) {
                        // ShopItem.class tells the mapper which item type to build for the post
                        // page.
                        return PostPageMapper.mapPostPage(threadPageResponse, ShopItem.class);
                    }
                });


    }

    @Override
    public Observable<MultipleThreadDetail<ShopItem>> getPosts(String threadId, PagingParam pagingParam, Boolean expandSpoiler) {

        // The builder calls are chained, so paging and spoiler options end up in the same query
        // map.
        final Map<String, String> queryMap = new ThreadSearchParam()
                .setPagingParam(pagingParam)
                .setExpandSpoiler(expandSpoiler)
                .toQueryMap();

        // getPostPage sends the same query and uses the same mapper but calls getThread. This
        // method calls getThreadByPostId with threadId, so the two differ only in the endpoint.
        return threadApi.getThreadByPostId(threadId, queryMap)
                .map(new Func1<ThreadPageResponse, MultipleThreadDetail<ShopItem>>() {
                    @Override
                    public MultipleThreadDetail<ShopItem> call(ThreadPageResponse threadPageResponse) {
                        return SearchResultMapper2.toSearchResult(threadPageResponse, ShopItem.class);
                    }
                });
    }

    @Override
    public void savePost(MultiplePostDetail<ShopItem> postPage, String postId) {
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public Observable<PostResponse> replyThread(String threadId, PostForm postForm) {

        // Only title and body reach replyThread, keyed by threadId; other form fields are not sent.
        return threadApi.replyThread(threadId, postForm.getTitle(), postForm.getBody());
    }

    @Override
    public void savePosts(MultipleThreadDetail<ShopItem> postPage, String threadId, PagingParam pagingParam) {
        throw new UnsupportedOperationException("Could not save in Cloud.");
    }

    @Override
    public Observable<BaseResponse> updatePrefix(String postId, Prefix prefix) {
        // Only the current prefix value from the Prefix object is sent to editLapakPrefix.
        return threadApi.editLapakPrefix(postId, prefix.getCurrentPrefix());
    }

    @Override
    public Observable<MultipleThreadDetail<ShopItem>> getPostPage(String threadId, PagingParam pagingParam, Boolean expandSpoiler) {

        final Map<String, String> queryMap = new ThreadSearchParam()
                .setPagingParam(pagingParam)
                .setExpandSpoiler(expandSpoiler)
                .toQueryMap();

        // Results go through SearchResultMapper2 with ShopItem.class, so both thread endpoints
        // yield the same MultipleThreadDetail shape.
        return threadApi.getThread(threadId, queryMap)
                .map(new Func1<ThreadPageResponse, MultipleThreadDetail<ShopItem>>() {
                    @Override
                    public MultipleThreadDetail<ShopItem> call(ThreadPageResponse threadPageResponse) {
                       return SearchResultMapper2.toSearchResult(threadPageResponse, ShopItem.class);
                    }
                });
    }

    @Override
    public Observable<PostResponse> createThread(String forumId, LapakPostForm postForm) {
        // The thirteen form values are passed positionally after forumId. Reordering them would
        // send values into other fields, and any values that share a type would still compile. The
        // list and its order match editPost.
        return threadApi.createThread(forumId, postForm.getTitle(),
                postForm.getBody(), postForm.getCategory(),
                postForm.getSubcategory(), postForm.getPrice(),
                postForm.getLocation(), postForm.getDescription(),
                postForm.getWeight(), postForm.getTags(), postForm.getImageUrls(),
                postForm.getShipmentMethods(), postForm.getStock(), postForm.isNegotiable());
    }

    @Override
    public Observable<BaseResponse> editPost(String postId, LapakPostForm postForm) {
        // Edits reuse the field list and order from createThread, keyed by postId instead of
        // forumId, and return a BaseResponse instead of a PostResponse. Keep the two methods in
        // step when the form changes.
        return threadApi.editPost(postId, postForm.getTitle(),
                postForm.getBody(), postForm.getCategory(),
                postForm.getSubcategory(), postForm.getPrice(),
                postForm.getLocation(), postForm.getDescription(),
                postForm.getWeight(), postForm.getTags(), postForm.getImageUrls(),
                postForm.getShipmentMethods(), postForm.getStock(), postForm.isNegotiable());
    }
}
