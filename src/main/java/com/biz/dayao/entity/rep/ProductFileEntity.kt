/*
 * Describes one file attached to a product so it can be passed through an Android Parcel.
 * writeToParcel writes the seven fields in constructor order and stores the Boolean as an int.
 * Creator.createFromParcel reads them back in that same order, so a field change must be made in
 * both places.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

data class ProductFileEntity(
    val fileName: String?,
    val id: String,
    val isMainImage: Boolean,
    val productId: String,
    val relativePath: String,
    val sortIndex: Int,
    val type: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(id)
        // Stored as 1 or 0; the reader maps any non-zero int back to true.
        parcel.writeInt(if (isMainImage) 1 else 0)
        parcel.writeString(productId)
        parcel.writeString(relativePath)
        parcel.writeInt(sortIndex)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductFileEntity> = Creator()
    }

    class Creator : Parcelable.Creator<ProductFileEntity> {
        override fun createFromParcel(parcel: Parcel): ProductFileEntity {
            return ProductFileEntity(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProductFileEntity?> {
            return arrayOfNulls(size)
        }
    }

}
