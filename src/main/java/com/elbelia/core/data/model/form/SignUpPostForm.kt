/*
 * Holds a sign-up username, password and identifier, and implements Parcelable. Unlike
 * RedeemPostForm it is a plain class, so two instances with equal fields are not equal.
 */
package com.elbelia.core.data.model.form

import android.os.Parcel
import android.os.Parcelable

class SignUpPostForm(
    val username: String,
    val password: String,
    val identifier: String
) : Parcelable {

    /**
     * Writes the three strings in order, and createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(username)
        out.writeString(password)
        out.writeString(identifier)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SignUpPostForm> {
        override fun createFromParcel(parcel: Parcel) = SignUpPostForm(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<SignUpPostForm>(size)
    }
}
