/*
 * Maps a coin settings JSON object into two nested groups, conversion values and redeem values,
 * which Gson reads under the keys in their SerializedName annotations. The outer class and both
 * nested classes compare by value. The outer equals hands off to the nested equals methods, so two
 * settings are equal only when every number matches and the group name lists match in order.
 * hashCode follows the same fields, so equal objects always produce equal hashes.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoinSettingResponse(
        @Expose
        @SerializedName("conversion_setting")
        val conversionSetting: ConversionSetting,

        @Expose
        @SerializedName("redeem_point_setting")
        val redeemPointSetting: RedeemPointSetting
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoinSettingResponse) return false

        // These checks call the nested classes' own equals rather than comparing identity, so
        // separately parsed copies with the same values still match.
        if (conversionSetting != other.conversionSetting) return false
        if (redeemPointSetting != other.redeemPointSetting) return false

        return true
    }

    override fun hashCode(): Int {
        var result = conversionSetting.hashCode()
        result = 31 * result + redeemPointSetting.hashCode()
        return result
    }

    override fun toString(): String {
        return "CoinSettingResponse(conversionSetting=$conversionSetting, redeemPointSetting=$redeemPointSetting)"
    }

    class ConversionSetting(
            @Expose
            @SerializedName("point_to_rp")
            val pointToRp: Int,

            @Expose
            @SerializedName("min_redeem_view")
            val minRedeemView: Int,

            @Expose
            @SerializedName("min_redeem_point")
            val minRedeemPoint: Int,

            @Expose
            @SerializedName("max_redeem_view")
            val maxRedeemView: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConversionSetting) return false

            if (pointToRp != other.pointToRp) return false
            if (minRedeemView != other.minRedeemView) return false
            if (minRedeemPoint != other.minRedeemPoint) return false
            if (maxRedeemView != other.maxRedeemView) return false

            return true
        }

        /**
         * Starts from pointToRp itself: with values 2, 1, 3 and 4 the steps are 2, 63, 1956 and
         * 60640.
         */
        override fun hashCode(): Int {
            var result = pointToRp
            result = 31 * result + minRedeemView
            result = 31 * result + minRedeemPoint
            result = 31 * result + maxRedeemView
            return result
        }

        override fun toString(): String {
            return "ConversionSettingResponse(pointToRp=$pointToRp, minRedeemView=$minRedeemView, minRedeemPoint=$minRedeemPoint, maxRedeemView=$maxRedeemView)"
        }
    }

    class RedeemPointSetting(
            @Expose
            @SerializedName("default_redeem_value")
            val defaultRedeemValue: Int,

            @Expose
            @SerializedName("max_redeem_per_day")
            val maxRedeemPerDay: Int,

            @Expose
            @SerializedName("usergroup_auto_redeem_views")
            val userGroupAutoRedeemViews: List<String>
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RedeemPointSetting) return false

            if (defaultRedeemValue != other.defaultRedeemValue) return false
            if (maxRedeemPerDay != other.maxRedeemPerDay) return false
            // List equality goes element by element in order, so the same group names in a
            // different order make the settings unequal.
            if (userGroupAutoRedeemViews != other.userGroupAutoRedeemViews) return false

            return true
        }

        override fun hashCode(): Int {
            var result = defaultRedeemValue
            result = 31 * result + maxRedeemPerDay
            // The list hash also depends on element order, which keeps it in step with the ordered
            // comparison in equals.
            result = 31 * result + userGroupAutoRedeemViews.hashCode()
            return result
        }

        override fun toString(): String {
            return "RedeemPointSettingResponse(defaultRedeemValue=$defaultRedeemValue, maxRedeemPerDay=$maxRedeemPerDay, userGroupAutoRedeemViews=$userGroupAutoRedeemViews)"
        }
    }
}
