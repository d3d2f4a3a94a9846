/*
 * Rebuilds a ConnectionAction from the name that writeToParcel wrote. A null or unknown name
 * throws.
 */
package com.elbelia.core.enums

import android.os.Parcel
import android.os.Parcelable

class ConnectionActionCreator : Parcelable.Creator<ConnectionAction> {

    override fun createFromParcel(parcel: Parcel) = ConnectionAction.valueOf(parcel.readString()!!)

    override fun newArray(size: Int) = arrayOfNulls<ConnectionAction>(size)

}
