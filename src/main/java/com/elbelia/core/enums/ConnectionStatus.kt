/*
 * Connection states, each with an integer code that getInstance reads. Parcels carry the constant
 * name, not the code, and connectionAction gives the follow-up action for each state.
 */
package com.elbelia.core.enums

import android.os.Parcel
import android.os.Parcelable

enum class ConnectionStatus(val value: Int) : Parcelable {
    NO_CONNECTION(0),
    FOLLOWING(1),
    IGNORED(2),
    OWN_PROFILE(3);

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    /**
     * OWN_PROFILE has no action and throws, so callers must handle it first. For example,
     * FOLLOWING maps to UNFOLLOW.
     */
    val connectionAction: ConnectionAction
        get() {
            return when (this) {
                NO_CONNECTION -> ConnectionAction.FOLLOW
                FOLLOWING -> ConnectionAction.UNFOLLOW
                IGNORED -> ConnectionAction.UNIGNORE
                else -> throw IllegalArgumentException("Unexpected connection status $this")
            }
        }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ConnectionStatus> = ConnectionStatusCreator()

        @JvmStatic
        fun getInstance(value: Int): ConnectionStatus {
            // An unknown code such as 7 throws IllegalArgumentException instead of falling back to
            // a default.
            return when (value) {
                NO_CONNECTION.value -> NO_CONNECTION
                FOLLOWING.value -> FOLLOWING
                IGNORED.value -> IGNORED
                OWN_PROFILE.value -> OWN_PROFILE
                else -> throw IllegalArgumentException("Unknown connection status $value")
            }
        }
    }
}
