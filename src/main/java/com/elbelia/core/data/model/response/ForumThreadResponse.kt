/*
 * Models one forum thread page read from JSON: the thread itself, the permission flags, a page of
 * posts, pagination meta, the sort key and similar threads. PermissionResponse, nested below,
 * holds the per-action flags read from the permission object.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * postList and similarThreads are nullable, so callers must handle an absent or null posts or
 * similar key, while sort stays a raw String.
 */
data class ForumThreadResponse(
    @Expose
    @SerializedName("thread")
    val thread: ThreadResponse,

    @Expose
    @SerializedName("permission")
    val permission: PermissionResponse,

    @Expose
    @SerializedName("posts")
    val postList: List<PostResponse2>?,
    @Expose
    @SerializedName("meta")
    val metaPagination: PaginationResponse,

    @Expose
    @SerializedName("sort")
    val sort: String,
    @Expose
    @SerializedName("similar")
    val similarThreads: List<AdditionalItemResponse>?
) {
    /**
     * Per-action flags, one non-null Boolean each, read from the permission object.
     */
    data class PermissionResponse(
        @Expose
        @SerializedName("can_reply_thread")
        val canReplyThread: Boolean,
        @Expose
        @SerializedName("can_delete_post")
        val canDeletePost: Boolean,
        @Expose
        @SerializedName("can_approve_post")
        val canApprovePost: Boolean,
        @Expose
        @SerializedName("can_edit_all_posts")
        val canEditAllPosts: Boolean,
        @Expose
        @SerializedName("can_ban_user")
        val canBanUser: Boolean,
        @Expose
        @SerializedName("can_block_user")
        val canBlockUser: Boolean,
        @Expose
        @SerializedName("can_interact_community")
        val canInteractWithCommunity: Boolean
    )
}
