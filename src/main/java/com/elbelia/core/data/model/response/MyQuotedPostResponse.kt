/*
 * Describes one quoted post as Gson reads it from JSON: its ids, text, timestamp, view count and
 * status flags, together with the thread and forum it sits in and the poster's id and names. It
 * has no methods, and every property is a private constructor value, so outside code meets the
 * values only through the generated equals, hashCode and toString.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyQuotedPostResponse(@Expose
                                @SerializedName("thread_id")
                                private val threadId: String? = null,
                                @Expose
                                @SerializedName("thread_type")
                                private val threadType: Int? = null,
                                @Expose
                                @SerializedName("title")
                                private val threadTitle: String? = null,
                                @Expose
                                @SerializedName("forum_id")
                                private val categoryId: String? = null,
                                @Expose
                                @SerializedName("forum_name")
                                private val categoryName: String? = null,
                                @Expose
                                @SerializedName("post_id")
                                private val postId: String? = null,
                                @Expose
                                @SerializedName("root_post_id")
                                private val rootPostId: String? = null,
                                @Expose
                                @SerializedName("dateline")
                                private val dateLine: Long? = null,
                                @Expose
                                @SerializedName("pagetext")
                                private val pageText: String? = null,
                                @Expose
                                @SerializedName("visible")
                                private val visible: Int? = null,
                                @Expose
                                @SerializedName("viewed")
                                private val viewed: Long? = null,
                                @Expose
                                @SerializedName("hot_thread")
                                private val hotThreadStatus: Int? = null,
                                @Expose
                                @SerializedName("open")
                                private val open: Int? = null,
                                @Expose
                                @SerializedName("sticky")
                                private val sticky: Int? = null,
                                @Expose
                                @SerializedName("post_userid")
                                private val postUserId: String? = null,
                                @Expose
                                @SerializedName("display_name")
                                private val postDisplayName: String? = null,
                                @Expose
                                @SerializedName("post_username")
                                private val postUsername: String? = null
)
