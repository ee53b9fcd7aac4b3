/*
 * Carries four nullable strings across a Parcel. Each string defaults to empty when it is built in
 * code.
 */
package com.seltalia.street.bean

import android.os.Parcel
import android.os.Parcelable

data class AppRequest(var channel: String? = "", var sign: String? = "",var check: String? = "",var data: String? = "") :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel)
        parcel.writeString(sign)
        parcel.writeString(check)
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppRequest> {
        override fun createFromParcel(parcel: Parcel): AppRequest {
            // The reads must keep the order of writeToParcel: channel, sign, check, data. If they
            // differ, the fields swap silently.
            return AppRequest(
                parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppRequest?> {
            return arrayOfNulls(size)
        }
    }
}
