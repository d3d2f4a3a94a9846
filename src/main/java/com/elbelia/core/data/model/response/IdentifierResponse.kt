/*
 * Holds a masked contact identifier and its numeric channel type as Gson reads them from JSON.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elbelia.core.enums.VerificationChannel
import contact.ContactTypeProvider

data class IdentifierResponse (
        @Expose
        @SerializedName("type")
        private val _type: Int? = null,

        @Expose
        @SerializedName("masked")
        val maskedIdentifier: String? = null
) {
        /**
         * Resolves the channel once, on first read. It throws if the type key was absent, since
         * _type is forced non-null.
         */
        val lazyType: VerificationChannel by lazy { ContactTypeProvider.INSTANCE.getContactType(_type!!) }
}
