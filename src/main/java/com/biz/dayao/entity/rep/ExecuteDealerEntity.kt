/*
 * Holds one dealer's execution tallies, kept as strings, plus optional activity, city and dealer
 * codes, and moves them between Android components as a Parcelable by writing and reading its ten
 * fields in one fixed order.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

data class ExecuteDealerEntity(
    val dealerName: String,//经销商名称
    val terminalNum: String,//执行终端数
    val qualifiedNum: String,//合格终端数
    val notQualifiedNum: String,//不合格终端数
    val satyAuditNum: String,//满意审核数
    val activityCode:String ?=null,
    val activityName:String ?=null,
    val activityType:String ?=null,
    val cityCode:String ?=null,
    val dealerCode:String?=null
) : Parcelable {
    /**
     * Writes the fields in constructor order; createFromParcel reads them back by position, so
     * adding or reordering a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dealerName)
        parcel.writeString(terminalNum)
        parcel.writeString(qualifiedNum)
        parcel.writeString(notQualifiedNum)
        parcel.writeString(satyAuditNum)
        parcel.writeString(activityCode)
        parcel.writeString(activityName)
        parcel.writeString(activityType)
        parcel.writeString(cityCode)
        parcel.writeString(dealerCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExecuteDealerEntity> {
        override fun createFromParcel(parcel: Parcel): ExecuteDealerEntity {
            // The first five reads use !! because those properties are non-null, so a null written
            // there throws on read; the last five stay nullable.
            return ExecuteDealerEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<ExecuteDealerEntity?> {
            return arrayOfNulls(size)
        }
    }
}
