/*
 * Gson maps a preview response holding only the decoded text.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

data class ThreadPreviewResponse(

        @SerializedName("decoded")
        var decoded: String
)
