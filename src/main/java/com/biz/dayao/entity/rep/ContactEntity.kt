/*
 * Immutable name, phone and mobile contact that Android can pass through a Parcel, written and
 * read as three strings in one fixed order.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

data class ContactEntity(
    val contactName: String,
    val contactPhone: String,
    val contactMobile: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactEntity> = Creator()
    }

    class Creator : Parcelable.Creator<ContactEntity> {
        override fun createFromParcel(parcel: Parcel): ContactEntity {
            // Reads in the order writeToParcel wrote; a null string fails the !! and throws.
            return ContactEntity(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ContactEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contactName)
        dest.writeString(contactPhone)
        dest.writeString(contactMobile)
    }

}
