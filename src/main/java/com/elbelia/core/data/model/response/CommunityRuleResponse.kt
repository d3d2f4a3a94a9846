/*
 * Holds one community rule in two forms, rendered HTML and bbcode source.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class CommunityRuleResponse(
    @SerializedName("html")
    val html: String,
    @SerializedName("bbcode")
    val bbCode: String
)
