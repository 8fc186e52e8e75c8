/*
 * Holds a chosen title and code as a Parcelable, with CREATOR rebuilding the object from a Parcel.
 */
package com.biz.dayao.entity.event

import android.os.Parcel
import android.os.Parcelable

class ChooseWarEvent(
        var title: String, var code: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the reads in createFromParcel: title, then code.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(code)
    }

    class Creator: Parcelable.Creator<ChooseWarEvent> {
        override fun createFromParcel(parcel: Parcel): ChooseWarEvent {
            // The non-null assertion throws if the Parcel holds a null string.
            val title = parcel.readString()!!
            val code = parcel.readString()!!
            return ChooseWarEvent(title, code)
        }

        override fun newArray(size: Int): Array<ChooseWarEvent?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChooseWarEvent> = Creator()
    }
}
