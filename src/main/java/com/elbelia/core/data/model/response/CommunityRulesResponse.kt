/*
 * Groups a community's rules with optional last-edit data, reusing the nested type declared in
 * PostResponse2.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class CommunityRulesResponse(
    @SerializedName("rules")
    val rules: List<CommunityRuleResponse>,

    @SerializedName("last_edited")
    val lasEdited: PostResponse2.LastEditedResponse?
)
