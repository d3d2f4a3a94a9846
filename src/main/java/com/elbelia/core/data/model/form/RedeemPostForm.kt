/*
 * Holds a redeem request's amount, bank account id and password, and implements Parcelable so the
 * form can travel between Android components inside a Parcel.
 */
package com.elbelia.core.data.model.form

import android.os.Parcel
import android.os.Parcelable

data class RedeemPostForm(
    val amount: Long,
    val bankAccountId: String,
    val password: String
) : Parcelable {

    /**
     * Writes the fields in declaration order. createFromParcel must read them back in exactly this
     * order and with the same types.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(amount)
        out.writeString(bankAccountId)
        out.writeString(password)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RedeemPostForm> {
        /**
         * The !! assertions throw if a string slot holds null.
         */
        override fun createFromParcel(parcel: Parcel) = RedeemPostForm(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<RedeemPostForm>(size)
    }
}
