/*
 * Gson model of a channel as the server sends it; each property is bound to a snake_case JSON key
 * by SerializedName, so hoverColor and iconUrl are read from hover_color and icon_url.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class ChannelResponse(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("color")
        val color: String,
        @SerializedName("hover_color")
        val hoverColor: String,
        @SerializedName("icon_url")
        val iconUrl: String
)
