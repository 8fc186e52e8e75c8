/*
 * Parcelable holder of one outlet contact's nullable phone number, stored in a Parcel as a single
 * string.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

/**
 * 网点负责人
 */
data class PlanVisitContactItemEntity(
    var contactPhone: String?
) : Parcelable {
    /**
     * Reads back the one string that writeToParcel stores. Adding a field means changing both
     * methods, in the same order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactPhone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanVisitContactItemEntity> {
        override fun createFromParcel(parcel: Parcel): PlanVisitContactItemEntity {
            return PlanVisitContactItemEntity(parcel)
        }

        override fun newArray(size: Int): Array<PlanVisitContactItemEntity?> {
            return arrayOfNulls(size)
        }
    }
}
