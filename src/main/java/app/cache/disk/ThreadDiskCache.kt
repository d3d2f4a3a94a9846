/*
 * Caches forum thread pages and single posts on disk as Gson JSON strings, under keys that
 * ThreadCacheKeys builds from the thread or post id plus paging, forum and sort parameters. Saves
 * serialize with an explicit generic type and write through DiskCache.putString. Reads defer a
 * lookup under the same key, emit the raw string or nothing, and map it through GsonCacheReader
 * with the matching type token. Server-side write operations throw UnsupportedOperationException.
 */
package app.cache.disk

import api.ThreadApi2
import app.cache3.DiskCache
import app.cache3.ThreadCacheKeys
import app.data.reference.ReferenceDataSource
import app.feed.ForumThread2
import app.listing.model.MultiplePostDetail
import app.listing.model.MultipleThreadDetail
import app.repo.GsonCacheReader
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.elbelia.core.data.model.form.PostForm
import com.elbelia.core.data.model.param.SortParam
import com.elbelia.core.data.model.response.BaseResponse
import com.elbelia.core.data.model.response.ContactResponse
import com.elbelia.core.data.model.response.PostResponse
import forum.param.ForumThreadParam
import forum.param.PagingParam
import javax.inject.Inject
import rx.Observable

open class ThreadDiskCache @Inject constructor(
        private val gson: Gson,
        private val cacheKeyBuilder: ThreadCacheKeys,
        private val diskFileCache: DiskCache,
        private val databaseAccess: ReferenceDataSource) : ThreadApi2<ForumThread2, PostForm> {

    /**
     * The key lookup runs on subscription, and a miss completes empty. If an error is a
     * JsonSyntaxException, the disk cache is cleared first, because doOnError precedes
     * onErrorReturn. Every error then becomes a null item instead of reaching the subscriber. The
     * count argument plays no part in the key.
     */
    override fun getThread(threadId: String, paging: PagingParam?, forumParam: ForumThreadParam?, param: SortParam?, count: Int?): Observable<MultipleThreadDetail<ForumThread2>> {
        return Observable.defer { loadThreadFromCache(this, threadId, paging, forumParam, param) }
                .map(GsonCacheReader(gson, ThreadDetailTypeToken()))
                .doOnError { clearCacheOnSyntaxError(this, it) }
                .onErrorReturn { nullOnError(it) }
    }

    override fun saveThread(threadDetail: MultipleThreadDetail<ForumThread2>, threadId: String, paging: PagingParam?, forumParam: ForumThreadParam?, param: SortParam?, count: Int?) {
        // The anonymous TypeToken keeps the ForumThread2 type argument that erasure would
        // otherwise drop. Count is not used for the key, so saves differing only in count share
        // one entry.
        val json = gson.toJson(threadDetail, object : TypeToken<MultipleThreadDetail<ForumThread2>>() {

        }.type)
        val key = cacheKeyBuilder.threadKey(threadId, paging, forumParam, param)
        diskFileCache.putString(key, json)

    }

    /**
     * Stored under the thread key with null forum and sort parameters, so getPostPage with a null
     * expandSpoiler and the same paging reads the same key.
     */
    override fun savePosts(multipleThreadDetail: MultipleThreadDetail<ForumThread2>, threadId: String, paging: PagingParam?) {
        saveThread(multipleThreadDetail, threadId, paging, null, null, null)
    }

    override fun getPostPage(threadId: String, paging: PagingParam?, expandSpoiler: Boolean?): Observable<MultipleThreadDetail<ForumThread2>> {
        // A null expandSpoiler gives a null ForumThreadParam. Otherwise one is built that carries
        // only the spoiler flag.
        return getThread(threadId, paging, expandSpoiler?.let {
                ForumThreadParam.Builder()
                        .setExpandSpoiler(it).build()
            }, null, null)
    }

    override fun editPost(postId: String, postForm: PostForm): Observable<BaseResponse> {
        throw UnsupportedOperationException("Could not do this method in Disk.")
    }

    override fun createThread(forumId: String, payload: PostForm): Observable<PostResponse> {
        throw UnsupportedOperationException("Could not do this method in Disk.")
    }

    override fun getPost(postId: String, expandSpoiler: Boolean?): Observable<MultiplePostDetail<ForumThread2>> {
        // Unlike getThread, parse errors are neither cleared nor suppressed, and expandSpoiler
        // plays no part in the key.
        return Observable.defer { loadPostFromCache(this, postId) }
                .map(GsonCacheReader(gson, MultiplePostDetailTypeToken()))
    }

    override fun checkReplyPostPermission(thread: String): Observable<ContactResponse> {
        throw UnsupportedOperationException("Could not do this method in Disk.")
    }

    override fun getPosts(postId: String, paging: PagingParam?, expandSpoiler: Boolean?): Observable<MultipleThreadDetail<ForumThread2>> {
        throw UnsupportedOperationException("General thread method not supported, please use specific thread method.")
    }

    override fun getThreadByPostId(postId: String, forumParam: ForumThreadParam?, count: Int?): Observable<MultipleThreadDetail<ForumThread2>> {
        throw UnsupportedOperationException("General thread method not supported, please use specific thread method.")
    }

    override fun replyThread(threadId: String, postForm: PostForm): Observable<PostResponse> {
        throw UnsupportedOperationException("General thread method not supported, please use specific thread method.")
    }

    private fun loadPostFromCache(cache: ThreadDiskCache, postId: String): Observable<String?> {
        val key = cache.cacheKeyBuilder.postKey(postId)
        var observable: Observable<String?>? = null
        // Null is passed as the default, so a miss leads to an empty Observable that completes
        // without emitting.
        val string = cache.diskFileCache.getString(key, null)
        if (string != null) {
            observable = Observable.just(string)
        }

        return observable ?: Observable.empty()
    }

    override fun savePost(multiplePostDetail: MultiplePostDetail<ForumThread2>, postId: String) {
        val json = gson.toJson(multiplePostDetail, object : TypeToken<MultiplePostDetail<ForumThread2>>() {

        }.type)
        val fullKey = cacheKeyBuilder.postKey(postId)

        diskFileCache.putString(fullKey, json)
    }

    private fun loadThreadFromCache(cache: ThreadDiskCache, threadId: String, paging: PagingParam?, forumParam: ForumThreadParam?, param: SortParam?): Observable<String?> {
        var observable: Observable<String?>? = null
        val key = cache.cacheKeyBuilder.threadKey(threadId, paging, forumParam, param)
        val string = cache.diskFileCache.getString(key, null)
        if (string != null) {
            observable = Observable.just(string)
        }

        return observable ?: Observable.empty()
    }

    private fun clearCacheOnSyntaxError(cache: ThreadDiskCache, e: Throwable) {
        // Only a JsonSyntaxException triggers clear(). Other errors leave the cache as it is.
        if (e is JsonSyntaxException) {
            cache.diskFileCache.clear()
        }
    }

    /**
     * Returns null for any error, so getThread emits a null item and then completes.
     */
    private fun nullOnError(e: Throwable): MultipleThreadDetail<ForumThread2>? {
        return null
    }

    /**
     * Named token subclasses that GsonCacheReader uses to parse post JSON and thread JSON.
     */
    class MultiplePostDetailTypeToken : TypeToken<MultiplePostDetail<ForumThread2>>()

    class ThreadDetailTypeToken : TypeToken<MultipleThreadDetail<ForumThread2>>()
}
