/*
 * Gson maps one page of user profiles together with a cursor string, which may be null.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class MultipleUserConnectionResponse(
        @SerializedName("cursor")
        var cursor: String?,
        @SerializedName("data")
        var userConnection: List<UserProfile2>
)
