/*
 * Rebuilds an OnlineStatus from the constant name that writeToParcel wrote. A null or unknown name
 * throws.
 */
package com.elbelia.core.enums

import android.os.Parcel
import android.os.Parcelable

/**
 * Creator for online status
 */
class OnlineStatusCreator : Parcelable.Creator<OnlineStatus> {

    override fun createFromParcel(parcel: Parcel) = OnlineStatus.valueOf(parcel.readString()!!)

    override fun newArray(size: Int) = arrayOfNulls<OnlineStatus>(size)

}
