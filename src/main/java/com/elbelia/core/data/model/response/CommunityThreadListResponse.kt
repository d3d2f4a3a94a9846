/*
 * Maps a community's thread-list JSON onto Kotlin values through Gson: the community itself, the
 * sort and order strings, the viewer's permission flags, optional subforums, moderators and
 * threads, and pagination meta. Every field carries @Expose, so it is still read when Gson is
 * built to skip fields without that annotation.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The three lists are nullable, so callers must handle null apart from an empty list. The other
 * fields are declared non-null, but Gson fills them by reflection, so a missing key leaves null
 * there instead of being rejected.
 */
data class CommunityThreadListResponse(
    @Expose
    @SerializedName("community")
    val community: CommunityResponse,

    @Expose
    @SerializedName("sort")
    val sort: String,

    @Expose
    @SerializedName("order")
    val order: String,

    @Expose
    @SerializedName("permission")
    val permission: PermissionResponse,

    @Expose
    @SerializedName("subforums")
    val subforums: List<CommunityResponse>?,

    @Expose
    @SerializedName("moderators")
    val moderators: List<UserSummary>?,

    @Expose
    @SerializedName("threads")
    val threads: List<ThreadResponse>?,

    @Expose
    @SerializedName("meta")
    val meta: PaginationResponse
) {
    /**
     * Eleven boolean flags, one per JSON key, with can_interact_community mapped to
     * canInteractWithCommunity. An absent key leaves its flag false.
     */
    data class PermissionResponse(
        @Expose
        @SerializedName("can_view_community")
        val canViewCommunity: Boolean,

        @Expose
        @SerializedName("can_create_thread")
        val canCreateThread: Boolean,

        @Expose
        @SerializedName("can_close_thread")
        val canCloseThread: Boolean,

        @Expose
        @SerializedName("can_delete_thread")
        val canDeleteThread: Boolean,

        @Expose
        @SerializedName("can_approve_thread")
        val canApproveThread: Boolean,

        @Expose
        @SerializedName("can_stick_thread")
        val canStickThread: Boolean,

        @Expose
        @SerializedName("can_ban_user")
        val canBanUser: Boolean,

        @Expose
        @SerializedName("can_block_user")
        val canBlockUser: Boolean,

        @Expose
        @SerializedName("can_interact_community")
        val canInteractWithCommunity: Boolean,

        @Expose
        @SerializedName("can_update_community_rules")
        val canUpdateCommunityRules: Boolean,

        @Expose
        @SerializedName("can_update_community_settings")
        val canUpdateCommunitySettings: Boolean
    )
}
