/*
 * Gson model pairing a post id with its root post id.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class PostIdInfoResponse(
        @SerializedName("root_post_id")
        val rootPostId: String,
        @SerializedName("post_id")
        val postId: String
)
