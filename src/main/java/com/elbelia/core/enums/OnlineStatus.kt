/*
 * Two-value online presence. getInstance maps codes 0 and 1, while parcels carry the constant
 * name.
 */
package com.elbelia.core.enums

import android.os.Parcel
import android.os.Parcelable

enum class OnlineStatus(val value: Int) : Parcelable {
    OFFLINE(0),
    ONLINE(1);

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OnlineStatus> = OnlineStatusCreator()

        @JvmStatic
        fun getInstance(value: Int): OnlineStatus {
            // Any code other than 0 or 1 throws IllegalArgumentException.
            return when (value) {
                OFFLINE.value -> OFFLINE
                ONLINE.value -> ONLINE
                else -> throw IllegalArgumentException("Unknown connection status $value")
            }
        }
    }
}
