/*
 * Carries one product line across Android components by flattening its thirteen fields into a
 * Parcel and rebuilding it from one. writeToParcel and the Parcel constructor must handle the
 * fields in the same order and with the same types, because a Parcel stores no field names. The
 * platform calls the CREATOR companion to run that constructor.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

data class ProductDetailVo(
    val basicUnit: Boolean,
    val businessCode: String,
    val businessType: Int,
    val conversionRatio: String,
    val id: String,
    val productCode: String,
    val productImg: String?,
    val productName: String,
    val productSpec: String,
    val quantity: Int,
    val transferProductType: String,
    val unitCode: String,
    val unitName: String
) : Parcelable {
    /**
     * Reads the fields back in writeToParcel's order. Every string except productImg is asserted
     * non-null, so a null written for any of them throws when the object is unparcelled.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and the constructor treats any nonzero value as true.
        parcel.writeInt(if (basicUnit) 1 else 0)
        parcel.writeString(businessCode)
        parcel.writeInt(businessType)
        parcel.writeString(conversionRatio)
        parcel.writeString(id)
        parcel.writeString(productCode)
        parcel.writeString(productImg)
        parcel.writeString(productName)
        parcel.writeString(productSpec)
        parcel.writeInt(quantity)
        parcel.writeString(transferProductType)
        parcel.writeString(unitCode)
        parcel.writeString(unitName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetailVo> {
        override fun createFromParcel(parcel: Parcel): ProductDetailVo {
            return ProductDetailVo(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetailVo?> {
            return arrayOfNulls(size)
        }
    }
}
