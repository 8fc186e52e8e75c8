/*
 * Hand-written Parcelable freezer row of a transfer order. It writes three nullable strings and
 * then the nullable sign status, and the Parcel constructor reads them back in the same order.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

/**
 * 流转单中的冰柜; shiftSignStatus 为 1 表示已签收
 */
data class FreezerDetail(
    val id: String?,
    val freezerCode: String?,
    val assetModel: String?,
    val shiftSignStatus: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(freezerCode)
        parcel.writeString(assetModel)
        // A nullable Int has no direct Parcel form, so a presence flag comes before the value.
        // Null writes 0 alone; a status of 1 writes 1 and then 1. The constructor reads the flag
        // first and reads the second Int only when the flag is not 0.
        if (shiftSignStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shiftSignStatus)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreezerDetail> {
        override fun createFromParcel(parcel: Parcel): FreezerDetail {
            return FreezerDetail(parcel)
        }

        override fun newArray(size: Int): Array<FreezerDetail?> {
            return arrayOfNulls(size)
        }
    }
}
