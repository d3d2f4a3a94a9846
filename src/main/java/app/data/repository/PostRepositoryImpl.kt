/*
 * Serves forum threads and posts from the remote API. Read methods turn optional paging, display,
 * sort and thumbnail settings into a ThreadSearchParam query map, call ForumThreadApi and map each
 * response into ForumThread2-based detail models. getPosts and getPostPage wrap a single spoiler
 * flag in a ForumThreadParam and delegate to getThreadByPostId and getThread. Replies go straight
 * to the API. Every save method, and also editPost, createThread and checkReplyPostPermission,
 * throws UnsupportedOperationException, so callers must not route writes or permission checks
 * here.
 */
package app.data.repository

import api.ThreadApi2
import app.feed.ForumThread2
import app.listing.model.MultiplePostDetail
import app.listing.model.MultipleThreadDetail
import app.mapper.ForumThreadMapper
import app.mapper.PostPageMapper
import app.mapper.ThreadMapper
import com.elbelia.core.data.api.DraftApi
import com.elbelia.core.data.api.ForumApi
import com.elbelia.core.data.api.ForumThreadApi
import com.elbelia.core.data.api.ThreadApi
import com.elbelia.core.data.model.form.PostForm
import com.elbelia.core.data.model.param.SortParam
import com.elbelia.core.data.model.response.ContactResponse
import com.elbelia.core.data.model.response.ForumThreadResponse
import com.elbelia.core.data.model.response.PostResponse
import com.elbelia.core.data.model.response.BaseResponse
import com.elbelia.core.data.model.response.ThreadPageResponse
import forum.param.ForumThreadParam
import forum.param.PagingParam
import forum.param.ThreadSearchParam
import javax.inject.Inject
import rx.Observable

open class PostRepositoryImpl @Inject constructor(
    private val forumThreadApi: ForumThreadApi,
    private val forumApi: ForumApi,
    private val threadApi: ThreadApi,
    private val draftApi: DraftApi
) : ThreadApi2<ForumThread2, PostForm> {

    private val mapper = ThreadMapper()

    /**
     * Maps a post page into a MultiplePostDetail typed to ForumThread2; only getPost uses this.
     */
    private fun toMultiplePostDetail(response: ThreadPageResponse) =
        PostPageMapper.mapPostPage(response, ForumThread2::class.java)

    private fun toThreadDetail(response: ForumThreadResponse) = ForumThreadMapper.mapForumThread(response)

    /**
     * Applies the same ForumThreadMapper call as toThreadDetail, here for responses fetched by
     * post id.
     */
    private fun toThreadDetailByPostId(response: ForumThreadResponse) = ForumThreadMapper.mapForumThread(response)

    override fun savePost(multiplePostDetail: MultiplePostDetail<ForumThread2>, postId: String) {
        throw UnsupportedOperationException("Could not save in Cloud.")
    }

    override fun replyThread(threadId: String, postForm: PostForm): Observable<PostResponse> {
        // Only the form's title and body are sent along with the thread id.
        return forumThreadApi.replyThread(threadId, postForm.title, postForm.body)
    }

    override fun getThreadByPostId(
        postId: String,
        forumThreadParam: ForumThreadParam?,
        similarThumbnailWidth: Int?
    ): Observable<MultipleThreadDetail<ForumThread2>> {
        // Unlike getThread, no paging or sort settings are added here; only the thumbnail width
        // and, if given, the display flags.
        val builder: ThreadSearchParam = ThreadSearchParam()
            .setSimilarThumbnailWidth(similarThumbnailWidth)

        // With a null forumThreadParam, the spoiler, image and night-mode settings are never set
        // on the builder.
        forumThreadParam?.run {
            builder
                .setExpandSpoiler(forumThreadParam.expandSpoiler)
                .setImage(forumThreadParam.showImage)
                .setNightMode(forumThreadParam.nightMode)
        }

        val options = builder.toQueryMap()

        return forumThreadApi.getThreadByPostId(postId, options).map(::toThreadDetailByPostId)
    }

    override fun savePosts(
        multipleThreadDetail: MultipleThreadDetail<ForumThread2>,
        threadId: String,
        pagingParam: PagingParam?
    ) {
        throw UnsupportedOperationException("Could not save in Cloud.")
    }

    override fun getPosts(
        postId: String,
        pagingParam: PagingParam?,
        expandSpoiler: Boolean?
    ): Observable<MultipleThreadDetail<ForumThread2>> {
        // For example, expandSpoiler = true calls getThreadByPostId(postId, a param with
        // expandSpoiler true, null). A null flag passes no param at all, so no display flags are
        // set.
        return getThreadByPostId(
            postId,
            if (expandSpoiler == null) {
                null
            } else {
                ForumThreadParam.Builder().setExpandSpoiler(expandSpoiler).build()
            },
            null
        )
    }

    override fun saveThread(
        threadDetail: MultipleThreadDetail<ForumThread2>,
        threadId: String,
        pagingParam: PagingParam?,
        forumThreadParam: ForumThreadParam?,
        sortParam: SortParam?,
        similarThumbnailWidth: Int?
    ) {
        throw UnsupportedOperationException("Could not save in Cloud.")
    }

    override fun getThread(
        threadId: String,
        pagingParam: PagingParam?,
        forumThreadParam: ForumThreadParam?,
        sortParam: SortParam?,
        similarThumbnailWidth: Int?
    ): Observable<MultipleThreadDetail<ForumThread2>> {
        // Paging and thumbnail width are always handed to the builder, even when null. Display
        // flags and sort are added only when their params are non-null.
        val builder: ThreadSearchParam = ThreadSearchParam()
            .setPagingParam(pagingParam)
            .setSimilarThumbnailWidth(similarThumbnailWidth)

        forumThreadParam?.run {
            builder
                .setExpandSpoiler(forumThreadParam.expandSpoiler)
                .setImage(forumThreadParam.showImage)
                .setNightMode(forumThreadParam.nightMode)
        }

        sortParam?.run {
            builder.setSortParam(sortParam)
        }

        val options = builder.toQueryMap()

        return forumThreadApi.getThread(threadId, options).map(::toThreadDetail)
    }

    override fun getPostPage(
        threadId: String,
        pagingParam: PagingParam?,
        expandSpoiler: Boolean?
    ): Observable<MultipleThreadDetail<ForumThread2>> {
        // Delegates with no sort param and no thumbnail width. The spoiler flag, when present, is
        // the only setting in the built ForumThreadParam.
        return getThread(
            threadId,
            pagingParam,
            if (expandSpoiler == null) {
                null
            } else {
                ForumThreadParam.Builder().setExpandSpoiler(expandSpoiler).build()
            },
            null,
            null
        )
    }

    override fun getPost(postId: String, expandSpoiler: Boolean?): Observable<MultiplePostDetail<ForumThread2>> {
        // Only the spoiler flag goes into the query, and the response is mapped as a post page
        // rather than a thread.
        val options = ThreadSearchParam()
            .setExpandSpoiler(expandSpoiler)
            .toQueryMap()

        return forumThreadApi.getPost(postId, options).map(::toMultiplePostDetail)
    }

    override fun editPost(postId: String, postForm: PostForm): Observable<BaseResponse> {
        throw UnsupportedOperationException("Could not do this method in Cloud")
    }

    override fun createThread(forumId: String, payload: PostForm): Observable<PostResponse> {
        throw UnsupportedOperationException("Could not do this method in Cloud")
    }

    override fun checkReplyPostPermission(thread: String): Observable<ContactResponse> {
        throw UnsupportedOperationException("Could not do this method in Cloud")
    }
}
