/*
 * Holds the detail of one hot topic: its name, cover, description, contributors, share URL and
 * optional related topics. It extends DefaultResponse3 parameterised with ChannelThreadResponse,
 * so whatever that base declares is typed with that class.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class HotTopicDetailResponse(
    @SerializedName("topic_id")
    val topicId: String,
    @SerializedName("topic_name")
    val topicName: String,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("contributors")
    val contributors: ContributorsResponse,
    @SerializedName("shared_url")
    val sharedUrl: String,
    @SerializedName("other_topics")
    val otherTopics: List<HotTopicResponse>?
) : DefaultResponse3<ChannelThreadResponse>()
