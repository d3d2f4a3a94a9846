/*
 * Bundles a thread, one post, a page of that post's comments, the pagination metadata and the
 * thread's permissions into one response.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The properties are non-null and have no defaults. Gson writes fields reflectively without
 * Kotlin's null checks, so a key missing from the JSON can still leave one of them null.
 */
data class NestedCommentResponse(@Expose
                                 @SerializedName("thread")
                                 private val thread: ThreadResponse,
                                 @Expose
                                 @SerializedName("post")
                                 private val post: PostResponse2,
                                 @Expose
                                 @SerializedName("comments")
                                 private val comments: List<PostResponse2>,
                                 @Expose
                                 @SerializedName("meta")
                                 private val paginationResponse: PaginationResponse,
                                 @Expose
                                 @SerializedName("permission")
                                 private val threadPermission: ForumThreadResponse.PermissionResponse)
