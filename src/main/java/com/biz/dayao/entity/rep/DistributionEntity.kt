/*
 * Carries a default and a current delivery man name and makes them Parcelable by hand;
 * writeToParcel and Creator must handle the two strings in the same order.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

data class DistributionEntity(
    val defaultDeliveryManName: String?,
    val deliveryManName: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(defaultDeliveryManName)
        out.writeString(deliveryManName)
    }

    class Creator : Parcelable.Creator<DistributionEntity> {
        override fun createFromParcel(parcel: Parcel): DistributionEntity {
            return DistributionEntity(
                defaultDeliveryManName = parcel.readString(),
                deliveryManName = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<DistributionEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DistributionEntity> = Creator()
    }
}
