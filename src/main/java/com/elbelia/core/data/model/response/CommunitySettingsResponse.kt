/*
 * Bundles a community's settings as parsed by Gson, with each entry typed by its own setting
 * class.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only cover is nullable; icon, rule, name, description and keyword are declared non-null.
 */
data class CommunitySettingsResponse(
    @SerializedName("cover")
    val cover: ImageSetting?,
    @SerializedName("icon")
    val icon: ImageSetting,
    @SerializedName("rule")
    val rule: RuleResponse,
    @SerializedName("community_name")
    val communityName: TextSettingResponse,
    @SerializedName("community_description")
    val communityDescription: TextSettingResponse,
    @SerializedName("community_keyword")
    val communityKeyword: KeywordSetting
)
