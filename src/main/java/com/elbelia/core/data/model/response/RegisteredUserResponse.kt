/*
 * Wraps the list found under the JSON key item and compares by that list, so equal instances need
 * the same users in the same order.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.SerializedName

class RegisteredUserResponse(
        @SerializedName("item")
        val registeredUsers: List<UserProfile2>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisteredUserResponse) return false

        if (registeredUsers != other.registeredUsers) return false

        return true
    }

    /**
     * The hash comes from the list, so it also depends on element order.
     */
    override fun hashCode(): Int {
        return registeredUsers.hashCode()
    }

    override fun toString(): String {
        return "RegisteredUserResponse(registeredUsers=$registeredUsers)"
    }
}
