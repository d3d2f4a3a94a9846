/*
 * Builds thread and post cache keys, hashing only the variable part behind a readable prefix. For
 * example, thread "42" with night mode on, sort "DESC" and page 2 hashes "42_n1_sdesc_p2" under
 * "forum_thread_"; a null night mode gives n0.
 */
package app.cache3

import com.elbelia.core.data.model.param.SortParam
import forum.param.ForumThreadParam
import forum.param.PagingParam
import javax.inject.Inject

/** Provide shared key for caches. */
open class ThreadCacheKeys @Inject constructor() {

    open fun threadKey(threadId: String,
            pagingParam: PagingParam?,
            forumThreadParam: ForumThreadParam?,
            sortParam: SortParam?): String {
        val param = forumThreadParam ?: ForumThreadParam.DEFAULT

        val key = "forum_thread_" + ("${threadId}_" +
                "n${if (param.nightMode == true) 1 else 0}" + sortPart(sortParam) +
                pagePart(pagingParam)).key
        return key
    }

    open fun postKey(postId: String): String {
        return "post_${postId.key}"
    }
}
