/*
 * Holds a summary entry for a hot topic, and it is the element type of other_topics in the detail
 * response. All four fields are non-null and marked @Expose.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HotTopicResponse(
    @Expose
    @SerializedName("topic_name_slug")
    val topicNameSlug: String,

    @Expose
    @SerializedName("topic_name")
    val topicName: String,

    @Expose
    @SerializedName("thumbnail")
    val thumbnail: String,

    @Expose
    @SerializedName("status")
    val status: Int
)
