/*
 * Carries a terminal's address, location, receivable and associated codes, plus an amount still to
 * receive and a selection flag, and implements Parcelable so instances can be passed between
 * Android components. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly
 * the same order: thirteen strings, then the amount as a Serializable, then the flag as an int.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class DebtTerminalEntity(
        val address: String?,
        val id: String?,
        val latitude: String?,
        val longitude: String?,
        val tenantCode: String?,
        val terminalCode: String,
        val terminalName: String,
        val terminalPic: String?,
        val salesmanName: String?,
        val receivableCode: String?,
        val receivableType: String?,
        val associatedCode: String?,
        val associatedId: String?,
        var waitReceiveAmount: BigDecimal,
        var isSelected: Boolean = false
) : Parcelable {

    /**
     * This write order is the format that createFromParcel reads back. Adding or moving a field
     * means changing createFromParcel in the same way, or later reads shift onto the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(id)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(tenantCode)
        parcel.writeString(terminalCode)
        parcel.writeString(terminalName)
        parcel.writeString(terminalPic)
        parcel.writeString(salesmanName)
        parcel.writeString(receivableCode)
        parcel.writeString(receivableType)
        parcel.writeString(associatedCode)
        parcel.writeString(associatedId)
        // Parcel has no BigDecimal writer, so the amount goes through Java serialization.
        parcel.writeSerializable(waitReceiveAmount)
        // The boolean is stored as 1 or 0.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DebtTerminalEntity> {
        override fun createFromParcel(parcel: Parcel): DebtTerminalEntity {
            // terminalCode and terminalName are non-null, so a null read for either one throws
            // NullPointerException here.
            return DebtTerminalEntity(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DebtTerminalEntity?> {
            return arrayOfNulls(size)
        }
    }
}
