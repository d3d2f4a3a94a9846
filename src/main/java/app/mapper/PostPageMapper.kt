/*
 * Maps a thread page response into a thread of the requested class plus its first post, which is
 * null when the post list is null or empty.
 */
package app.mapper

import app.feed.ForumThread
import app.listing.model.MultiplePostDetail
import com.elbelia.core.data.model.response.ThreadPageResponse

object PostPageMapper {
    @JvmStatic
    fun <T : ForumThread> mapPostPage(response: ThreadPageResponse, classType: Class<T>): MultiplePostDetail<T> {
        val threadResult = ListingMapper.toModelOf(response.thread, classType)
        val posts = PostMapper.toPosts(response.posts)
        val post = posts?.getOrNull(0)
        return MultiplePostDetail<T>(threadResult, post)
    }
}
