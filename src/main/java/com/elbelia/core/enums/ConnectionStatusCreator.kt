/*
 * Rebuilds a ConnectionStatus from its parcelled constant name with valueOf. A null or unknown
 * name throws.
 */
package com.elbelia.core.enums

import android.os.Parcel
import android.os.Parcelable

class ConnectionStatusCreator : Parcelable.Creator<ConnectionStatus> {

    override fun createFromParcel(parcel: Parcel) = ConnectionStatus.valueOf(parcel.readString()!!)

    override fun newArray(size: Int) = arrayOfNulls<ConnectionStatus>(size)

}
