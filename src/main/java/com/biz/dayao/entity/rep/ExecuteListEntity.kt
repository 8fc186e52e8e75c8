/*
 * Carries one activity's code, name, type and dealer count as a Parcelable so it can pass between
 * Android components. writeToParcel and createFromParcel must handle the fields in the same order,
 * three strings then the count.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

data class ExecuteListEntity(
    val activityCode: String?,//活动编号
    val activityName: String?,//活动名称
    val activityType: String?,//活动类型
    val joinDealerNum: Int?//参与经销商数量
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ExecuteListEntity> {
        override fun createFromParcel(parcel: Parcel): ExecuteListEntity {
            return ExecuteListEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ExecuteListEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityCode)
        parcel.writeString(activityName)
        parcel.writeString(activityType)
        //先写是否有值的标记，再写数值
        if (joinDealerNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(joinDealerNum)
        }
    }
}
