/*
 * Carries one forum post as Gson reads it from JSON, with its thread, forum and author fields.
 * Several keys are renamed: forum_id and forum_title become categoryId and categoryName.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any key missing from the payload stays null instead of failing.
 * Flags such as visible, open, sticky and hot_thread arrive as integers rather than booleans, and
 * dateline arrives as a Long.
 */
data class MyPostResponse(

        @Expose
        @SerializedName("thread_type")
        var threadType: Int?,

        @Expose
        @SerializedName("forum_id")
        var categoryId: String?,

        @Expose
        @SerializedName("forum_title")
        var categoryName: String?,

        @Expose
        @SerializedName("post_id")
        var postId: String?,

        @Expose
        @SerializedName("title")
        var title: String?,

        @Expose
        @SerializedName("dateline")
        var dateLine: Long?,

        @Expose
        @SerializedName("text")
        var text: String?,

        @Expose
        @SerializedName("decoded")
        var decoded: String?,

        @Expose
        @SerializedName("pagetext_noquote")
        var pageTextNoQuote: String?,

        @Expose
        @SerializedName("visible")
        var visible: Int?,

        @Expose
        @SerializedName("hot_thread")
        var hotThreadStatus: Int?,

        @Expose
        @SerializedName("open")
        var open: Int?,

        @Expose
        @SerializedName("sticky")
        var sticky: Int?,

        @Expose
        @SerializedName("display_name")
        var displayName: String?,

        @Expose
        @SerializedName("post_username")
        var postUsername: String?,

        @Expose
        @SerializedName("post_userid")
        var postUserId: String?
)
