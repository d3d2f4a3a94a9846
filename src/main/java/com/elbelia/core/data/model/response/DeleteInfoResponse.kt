/*
 * Holds the user and the optional reason from a delete info JSON object, and compares them by
 * value.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The class representing the response for delete info. */
class DeleteInfoResponse(
        @Expose
        @SerializedName("user")
        val user: UserSummary,

        @Expose
        @SerializedName("reason")
        val reason: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteInfoResponse) return false

        if (user != other.user) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = user.hashCode()
        // A missing reason adds 0, so a null reason and a reason whose hash is 0 give the same
        // hash and are told apart only by equals.
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeleteInfoResponse(deletedByResponse=$user, reason=$reason)"
    }
}
