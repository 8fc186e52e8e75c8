/*
 * Pairs a dictCode with a dictValue and makes the pair Parcelable by hand, writing both strings in
 * a fixed order that Creator reads back in the same order.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

data class DictEntity(
    var dictCode: String?,
    var dictValue: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dictCode)
        out.writeString(dictValue)
    }

    class Creator : Parcelable.Creator<DictEntity> {
        override fun createFromParcel(parcel: Parcel): DictEntity {
            // The reads must match the order in writeToParcel, dictCode then dictValue, or the two
            // values swap.
            return DictEntity(
                dictCode = parcel.readString(),
                dictValue = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DictEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DictEntity> = Creator()
    }
}
