/*
 * Holds optional display texts, user details and a logo reference read from JSON, all as nullable
 * strings with null defaults. Because every constructor parameter has a default, Kotlin on the JVM
 * also generates a no-argument constructor, so Gson can build the object that way and any key
 * missing from the JSON stays null. equals and hashCode treat null as a value of its own, so two
 * instances are equal only when each field is null in both or equal in both.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The response class for display section. */
class DisplayResponse(
        @Expose
        @SerializedName("description")
        val description: String? = null,

        @Expose
        @SerializedName("entitlement")
        val entitlement: String? = null,

        @Expose
        @SerializedName("cta_button")
        val ctaButton: String? = null,

        @Expose
        @SerializedName("username")
        val username: String? = null,

        @Expose
        @SerializedName("userid")
        val userId: String? = null,

        @Expose
        @SerializedName("profilepicture")
        val profilepicture: String? = null,

        @Expose
        @SerializedName("site_logo")
        val siteLogo: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayResponse) return false

        if (description != other.description) return false
        if (entitlement != other.entitlement) return false
        if (ctaButton != other.ctaButton) return false
        if (username != other.username) return false
        if (userId != other.userId) return false
        if (profilepicture != other.profilepicture) return false
        if (siteLogo != other.siteLogo) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0 before the next multiply, so an instance with every field null
        // hashes to 0.
        var result = description?.hashCode() ?: 0
        result = 31 * result + (entitlement?.hashCode() ?: 0)
        result = 31 * result + (ctaButton?.hashCode() ?: 0)
        result = 31 * result + (username?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (profilepicture?.hashCode() ?: 0)
        result = 31 * result + (siteLogo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DisplayResponse(description=$description, entitlement=$entitlement, ctaButton=$ctaButton, username=$username, userId=$userId, profilepicture=$profilepicture, siteLogo=$siteLogo)"
    }
}
