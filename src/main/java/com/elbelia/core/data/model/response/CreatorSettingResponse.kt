/*
 * Gson model of the creator settings payload, split into four JSON sections, each parsed into its
 * own nested data class. Every field carries Expose, which only changes parsing when the Gson
 * instance is built to skip fields without it. SerializedName maps each snake_case key, and
 * several Kotlin names differ from their keys, so JSON changes must be matched against the
 * annotations, not the property names.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreatorSettingResponse(
    @SerializedName("administrator_setting")
    @Expose
    val administratorSetting: AdministratorSettingResponse,
    @SerializedName("verified_thread_maker_setting")
    @Expose
    val vtmSetting: VtmSettingResponse,
    @SerializedName("plagiarism_tool_setting")
    @Expose
    val plagiarismToolSetting: PlagiarismToolSettingResponse,
    @SerializedName("other_setting")
    @Expose
    val otherSetting: OtherSettingResponse
) {

    data class AdministratorSettingResponse(
        @SerializedName("lounge_forum_id")
        @Expose
        val loungeForumId: String,
        @SerializedName("kaskuscreator_admin_id")
        @Expose
        val elbeliaCreatorAdminId: String,
        @SerializedName("kaskuscreator_admin_email")
        @Expose
        val elbeliaCreatorAdminEmail: String
    )

    data class VtmSettingResponse(
        @SerializedName("delay_request_days")
        @Expose
        val delayRequestDays: Int,
        @SerializedName("vtm_min_post")
        @Expose
        val vtmMinPost: Int,
        @SerializedName("vtm_min_thread")
        @Expose
        val vtmMinThread: Int,
        @SerializedName("thread_review_time_in_day")
        @Expose
        val threadReviewTimeInDay: Int
    )

    data class PlagiarismToolSettingResponse(
        @SerializedName("copyscape_fc_level")
        @Expose
        val copyscapeFullComparisonLevel: Int,
        @SerializedName("plagiarism_min_percent_match")
        @Expose
        val plagiarismMinPercentMatch: Int,
        @SerializedName("plagiarism_min_chars")
        @Expose
        val plagiarismMinChars: Int
    )

    data class OtherSettingResponse(
        @SerializedName("video_promo")
        @Expose
        val videoPromo: String
    )
}
