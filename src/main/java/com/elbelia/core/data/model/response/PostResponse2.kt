/*
 * Maps one post from JSON through Gson. It carries author fields, the post text in several
 * top-level forms, vote, reputation, deletion, moderation and edit details. ContentResponse,
 * LastEditedResponse and VoteInfoResponse are nested types read from the content, last_edited and
 * vote_info objects. The overridden toString lists every constructor field in declaration order.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostResponse2(
    @Expose @SerializedName("display_name") val displayName: String?,
    @Expose @SerializedName("post_username") val postUsername: String?,
    @Expose @SerializedName("post_userid") val postUserId: String?,
    @Expose @SerializedName("user") val userResponse: UserProfile2?,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("dateline") val dateLine: Long,
    @Expose @SerializedName("content") val content: ContentResponse?,
    @SerializedName("pagetext") val pageText: String?,
    @Expose @SerializedName("text") val text: String?,
    @Expose @SerializedName("decoded") val decoded: String?,
    @Expose @SerializedName("pagetext_noquote") val pageTextNoQuote: String?,
    @Expose @SerializedName("profilepicture") val profilePicture: String?,
    @Expose @SerializedName("usertitle") val userTitle: String?,
    @Expose @SerializedName("enable_reputation") val enableReputation: Int,
    @Expose @SerializedName("reputation_box") val reputationBox: Int,
    @Expose @SerializedName("post_id") val postId: String?,
    @Expose @SerializedName("is_donatur") val isDonatur: Boolean,
    @Expose @SerializedName("is_vsl") val isVsl: Boolean,
    @Expose @SerializedName("vote") val vote: Int,
    @Expose @SerializedName("total_vote") val totalVote: Long,
    @Expose @SerializedName("vote_info") val voteInfoResponse: VoteInfoResponse?,
    @Expose @SerializedName("deleted") val deleteInfoResponse: DeleteInfoResponse?,
    @Expose @SerializedName("total_comment") val totalComment: Int?,
    @Expose @SerializedName("notification") val notification: Int?,
    @Expose @SerializedName("moderated") val moderatedStatus: Int?,
    @Expose @SerializedName("last_edited") val lastEditedResponse: LastEditedResponse?
) {

    // String form is reported under the PostResponse name.
    override fun toString(): String =
        "PostResponse(displayName=$displayName, postUsername=$postUsername, postUserId=$postUserId, " +
            "userResponse=$userResponse, title=$title, dateLine=$dateLine, content=$content, " +
            "pageText=$pageText, text=$text, decoded=$decoded, pageTextNoQuote=$pageTextNoQuote, " +
            "profilePicture=$profilePicture, userTitle=$userTitle, enableReputation=$enableReputation, " +
            "reputationBox=$reputationBox, postId=$postId, isDonatur=$isDonatur, isVsl=$isVsl, " +
            "vote=$vote, totalVote=$totalVote, voteInfoResponse=$voteInfoResponse, " +
            "deleteInfoResponse=$deleteInfoResponse, totalComment=$totalComment, " +
            "notification=$notification, moderatedStatus=$moderatedStatus, " +
            "lastEditedResponse=$lastEditedResponse)"

    // Holds the same post body in bbcode, plain, html and quote-free bbcode forms. Gson can leave
    // bbcode, html or bbcodeWithoutQuote null when their keys are missing, despite the non-null
    // types.
    data class ContentResponse(
        @Expose @SerializedName("bbcode") val bbcode: String,
        @Expose @SerializedName("plain") val plain: String?,
        @Expose @SerializedName("html") val html: String,
        @Expose @SerializedName("bbcode_without_quote") val bbcodeWithoutQuote: String
    )

    // Records who last edited the post and when. dateline keeps the raw Long as received.
    data class LastEditedResponse(
        @Expose @SerializedName("userid") val userId: String,
        @Expose @SerializedName("username") val username: String,
        @Expose @SerializedName("display_name") val displayName: String,
        @Expose @SerializedName("dateline") val dateline: Long
    )

    // Unlike the post's own vote and totalVote, these fields are nullable, so an absent key reads
    // as null instead of 0.
    data class VoteInfoResponse(
        @Expose @SerializedName("voters") val voters: List<UserSummary>?,
        @Expose @SerializedName("total_vote") val totalVote: Long?,
        @Expose @SerializedName("vote") val vote: Int?
    )
}
