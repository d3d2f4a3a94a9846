/*
 * Connection actions, parcelled by constant name. ConnectionActionCreator reads them back with
 * valueOf, so renaming a constant changes the parcel format.
 */
package com.elbelia.core.enums

import android.os.Parcel
import android.os.Parcelable

enum class ConnectionAction : Parcelable {
    IGNORE,
    UNFOLLOW,
    UNIGNORE,
    FOLLOW;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ConnectionAction> = ConnectionActionCreator()
    }
}
