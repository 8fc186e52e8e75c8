/*
 * Parcelable with no state. writeToParcel stores nothing and createFromParcel returns a new
 * instance, so the object takes no room in a Parcel.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

/**
 * 拜访步骤的 logo 项; 客户端不读取其字段, 只随步骤传递
 */
class VisitLogEntity : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitLogEntity> {
        override fun createFromParcel(parcel: Parcel): VisitLogEntity {
            return VisitLogEntity()
        }

        override fun newArray(size: Int): Array<VisitLogEntity?> {
            return arrayOfNulls(size)
        }
    }
}
