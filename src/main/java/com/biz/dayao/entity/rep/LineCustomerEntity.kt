/*
 * Carries a customer's code, name, channel, optional contact list and id between Android
 * components as a Parcelable. writeToParcel and the private Parcel constructor must handle the
 * fields in the same order, because a Parcel is read back sequentially with no field names.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

data class LineCustomerEntity (
    val customerCode: String?, // 终端编码
    val customerName: String?, // 终端名称
    val channelName: String?=null,
    val contactList: List<ContactEntity>?=null,
    val id:String?=null,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<LineCustomerEntity> {
        override fun createFromParcel(parcel: Parcel): LineCustomerEntity {
            return LineCustomerEntity(parcel)
        }

        override fun newArray(size: Int): Array<LineCustomerEntity?> {
            return arrayOfNulls(size)
        }
    }

    // The list is stored as a presence flag, then its size and the items themselves
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            val size = parcel.readInt()
            // Each ContactEntity is rebuilt in turn from the same parcel, so its CREATOR must
            // consume exactly what its writeToParcel wrote.
            MutableList(size){ ContactEntity.CREATOR.createFromParcel(parcel) }
        },
        parcel.readString()
    )
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerCode)
        parcel.writeString(customerName)
        parcel.writeString(channelName)
        contactList.let {
            if(it == null) parcel.writeInt(0)
            else{
                // An empty list writes 1 then 0, so it comes back as an empty list rather than
                // null.
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { entity ->
                    entity.writeToParcel(parcel,flags)
                }
            }
        }
        // The id is written last, after any contacts, matching the final readString in the
        // constructor.
        parcel.writeString(id)
    }
}
