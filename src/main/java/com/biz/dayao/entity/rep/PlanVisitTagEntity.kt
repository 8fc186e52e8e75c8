/*
 * Parcelable visit tag holding a nullable type and a nullable description.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

/**
 * 拜访标签; tagType 为 freezer 的标签以绿色显示
 */
data class PlanVisitTagEntity(
    var tagType: String?,
    var tagDescription: String?
) : Parcelable {
    /**
     * Reads tagType before tagDescription to match the write order in writeToParcel. Changing the
     * order on only one side would swap the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagType)
        parcel.writeString(tagDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanVisitTagEntity> {
        override fun createFromParcel(parcel: Parcel): PlanVisitTagEntity {
            return PlanVisitTagEntity(parcel)
        }

        override fun newArray(size: Int): Array<PlanVisitTagEntity?> {
            return arrayOfNulls(size)
        }
    }
}
