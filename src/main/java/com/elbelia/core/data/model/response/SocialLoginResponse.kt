/*
 * Holds a social login result parsed by Gson: service and user strings plus two integer codes from
 * status and token_status, all of them nullable.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SocialLoginResponse(
    @Expose
    @SerializedName("service")
    val service: String?,
    @Expose
    @SerializedName("user")
    val user: String?,
    @Expose
    @SerializedName("status")
    val status: Int?,
    @Expose
    @SerializedName("token_status")
    val tokenStatus: Int?
)
