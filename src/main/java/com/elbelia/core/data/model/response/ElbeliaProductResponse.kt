/*
 * Gson model of a product link; every field is nullable with a null default, and the image key
 * fills imageUrl.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class ElbeliaProductResponse(
        @SerializedName("name") val name: String? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("image") val imageUrl: String? = null,
        @SerializedName("url_scheme") val urlScheme: String? = null,
        @SerializedName("package_name") val packageName: String? = null
)
