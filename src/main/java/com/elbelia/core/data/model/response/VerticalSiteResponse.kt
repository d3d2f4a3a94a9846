/*
 * Describes one vertical site entry: its index, title, url, image content and display settings.
 * All are declared non-null.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class VerticalSiteResponse(
    @SerializedName("index")
    val index: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("content")
    val content: ImageUrls,
    @SerializedName("display")
    val display: DisplayResponse
)
