/*
 * Maps the forum thread permission response into seven booleans, and the data class supplies
 * equals, hashCode, toString and copy.
 */
package app.feed

import com.elbelia.core.data.model.response.ForumThreadResponse

/**
 * What the signed-in user may do in a thread: reply, delete or approve posts, edit every post,
 * ban or block users and interact with the community.
 */
data class ThreadPermission(
    val canReplyThread: Boolean,
    val canDeletePost: Boolean,
    val canApprovePost: Boolean,
    val canEditAllPosts: Boolean,
    val canBanUser: Boolean,
    val canBlockUser: Boolean,
    val canInteractWithCommunity: Boolean
) {
    companion object {
        /**
         * A missing permission object allows nothing.
         */
        @JvmStatic
        fun from(response: ForumThreadResponse.PermissionResponse?): ThreadPermission {
            return if (response == null) {
                ThreadPermission(false, false, false, false, false, false, false)
            } else {
                // The response fields are passed by position into seven Boolean parameters, so
                // their order must match the constructor; a swap would still compile and would
                // silently exchange two permissions.
                ThreadPermission(response.canReplyThread, response.canDeletePost,
                    response.canApprovePost, response.canEditAllPosts, response.canBanUser,
                    response.canBlockUser, response.canInteractWithCommunity)
            }
        }
    }
}
