/*
 * Parcelable wrapper around one nullable inventory-check string, so it can travel in an Intent or
 * Bundle. The Parcel constructor reads back exactly the single string that writeToParcel writes.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

/**
 * 冰柜资产盘点
 */
data class AssetsCheckEntity(
    var assetsCheckInfo: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assetsCheckInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssetsCheckEntity> {
        override fun createFromParcel(parcel: Parcel): AssetsCheckEntity {
            return AssetsCheckEntity(parcel)
        }

        override fun newArray(size: Int): Array<AssetsCheckEntity?> {
            return arrayOfNulls(size)
        }
    }
}
