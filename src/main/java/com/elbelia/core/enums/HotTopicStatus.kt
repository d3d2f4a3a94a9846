/*
 * Hot topic states. getInstance looks them up from integer codes, and they are parcelled by
 * constant name, which HotTopicStatusCreator reads back.
 */
package com.elbelia.core.enums

import android.os.Parcel
import android.os.Parcelable

/**
 * Enum representing hot topic status
 */
enum class HotTopicStatus(val value: Int) : Parcelable {
    /**
     * Active hot topic
     */
    ACTIVE(1),

    /**
     * Inactive hot topic
     */
    INACTIVE(2),

    /**
     * Hot topic draft
     */
    DRAFT(3),

    /**
     * All available hot topic
     */
    ALL(4);

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        @JvmStatic
        fun getInstance(value: Int): HotTopicStatus {
            // The cases use literal codes rather than each constant's value, so changing a code in
            // the constructor also needs a change here. For example, 3 gives DRAFT, while 0 or 5
            // throw.
            return when (value) {
                1 -> HotTopicStatus.ACTIVE
                2 -> HotTopicStatus.INACTIVE
                3 -> HotTopicStatus.DRAFT
                4 -> HotTopicStatus.ALL
                else -> throw IllegalArgumentException("Unknown hot topic status: $value")
            }
        }

        @JvmField val CREATOR: Parcelable.Creator<HotTopicStatus> = HotTopicStatusCreator()
    }
}
