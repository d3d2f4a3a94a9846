/*
 * Restores a HotTopicStatus from its parcelled constant name with valueOf. A null or unknown name
 * throws.
 */
package com.elbelia.core.enums

import android.os.Parcel
import android.os.Parcelable

/**
 * Creator for hot topic status
 */
class HotTopicStatusCreator : Parcelable.Creator<HotTopicStatus> {

    override fun createFromParcel(parcel: Parcel) = HotTopicStatus.valueOf(parcel.readString()!!)

    override fun newArray(size: Int) = arrayOfNulls<HotTopicStatus>(size)

}
