/*
 * Reads a registration result from JSON into three private nested parts, auth, user and
 * identifier, and exposes only selected strings from them through getters. Each getter returns an
 * empty string when the part or its field is missing, so callers never see null. Equality needs
 * the exact same runtime class and matching parts, and the nested classes compare field by field.
 */
package com.elbelia.core.data.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The model class point for register response. */
open class RegisterResponse : BaseResponse() {

    /**
     * Starts as null. Gson fills it by reflection when the auth key is present, and it stays null
     * otherwise.
     */
    @Expose
    @SerializedName("auth")
    private val auth: OAuthResponse? = null

    @Expose
    @SerializedName("user")
    private val user: UserResponse? = null

    /**
     * identifier has no getter here and is used only by equals, hashCode and toString.
     */
    @Expose
    @SerializedName("identifier")
    private val identifier: IdentifierResponse? = null

    /**
     * For example, an auth part that is present but has a null key gives an empty string, the same
     * as an auth part that is missing entirely.
     */
    val authKey: String
        get() = auth?.key ?: ""

    val authSecret: String
        get() = auth?.secret ?: ""

    val userGroupId: String
        get() = user?.userGroupId ?: ""

    val userId: String
        get() = user?.id ?: ""

    val username: String
        get() = user?.username ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing javaClass instead of using an is check means an instance of a subclass never
        // equals a plain RegisterResponse, which matters because the class is open.
        if (other?.javaClass != javaClass) {
            return false
        }

        other as RegisterResponse

        // Only the three parsed parts are compared; state held by BaseResponse is not consulted.
        if (auth != other.auth) return false
        if (user != other.user) return false
        if (identifier != other.identifier) return false

        return true
    }

    override fun hashCode(): Int {
        var result = auth?.hashCode() ?: 0
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (identifier?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RegisterResponse(oauth=$auth, user=$user, identifier=$identifier)"
    }

    /** The response class for the content of oauth. */
    private class OAuthResponse(
        @Expose
        @SerializedName("type")
        val type: String? = null,

        @Expose
        @SerializedName("key")
        val key: String? = null,

        @Expose
        @SerializedName("secret")
        val secret: String? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OAuthResponse) return false

            if (type != other.type) return false
            if (key != other.key) return false
            if (secret != other.secret) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type?.hashCode() ?: 0
            result = 31 * result + (key?.hashCode() ?: 0)
            result = 31 * result + (secret?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OAuthResponse(type=$type, key=$key, secret=$secret)"
        }
    }

    /**
     * Holds the user fields behind the userGroupId, userId and username getters.
     */
    private class UserResponse(
        @Expose
        @SerializedName("id")
        val id: String? = null,

        @Expose
        @SerializedName("usergroup_id")
        val userGroupId: String? = null,

        @Expose
        @SerializedName("username")
        val username: String? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserResponse) return false

            if (id != other.id) return false
            if (userGroupId != other.userGroupId) return false
            if (username != other.username) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (userGroupId?.hashCode() ?: 0)
            result = 31 * result + (username?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "UserResponse(id=$id, userGroupId=$userGroupId, username=$username)"
        }
    }
}
