/*
 * Gson maps a JSON object with a total count and a users list into this class.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class ContributorsResponse(

        @SerializedName("total")
        var total: Int,

        @SerializedName("users")
        var topContributors: List<UserProfile2>)
