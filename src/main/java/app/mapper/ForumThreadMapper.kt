/*
 * Assembles a MultipleThreadDetail from a forum thread response. It takes the thread from the
 * listing builder and adds the first post, pages the posts with delivery info, and attaches
 * similar threads as ForumThread2 extras together with the sort and permission.
 */
package app.mapper

import app.feed.ForumThread2
import app.feed.PaginatedList
import app.feed.ThreadPermission
import app.listing.model.MultipleThreadDetail
import com.elbelia.core.data.model.param.SortParam
import com.elbelia.core.data.model.response.ForumThreadResponse

object ForumThreadMapper {
    @JvmStatic
    fun mapForumThread(forumThreadResponse: ForumThreadResponse): MultipleThreadDetail<ForumThread2> {
        val builder = ListingMapper.buildListing(forumThreadResponse.thread)
        val firstPostResponse = forumThreadResponse.thread.firstPost
        builder.withFirstPost(PostMapper.toPost(firstPostResponse))
        // The created date comes from the first post's dateLine, and is 0 when the first post or
        // its date is missing.
        builder.withCreatedDate(firstPostResponse?.dateLine ?: 0L)

        // A null post list is passed to PaginatedList as null.
        val posts = forumThreadResponse.postList?.map(PostMapper::toPost)
        val meta = DeliveryInfoMapper.toDeliveryInfo(forumThreadResponse.metaPagination)
        val paginatedPost = PaginatedList(posts, meta)
        val accessories = AdditionalItemMapper.mapAdditionalItems(forumThreadResponse.similarThreads, ForumThread2::class.java)
        val sortParam = SortParam(forumThreadResponse.sort)
        val permission = ThreadPermission.from(forumThreadResponse.permission)

        return MultipleThreadDetail(builder.build() as ForumThread2, paginatedPost, accessories,
            null, sortParam, permission)
    }
}
