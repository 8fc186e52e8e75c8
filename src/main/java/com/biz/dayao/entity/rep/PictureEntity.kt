/*
 * Image record passed between screens as a Parcelable. serviceImageUrl is the one place that turns
 * its fileCode into an address an image loader can show. Every field has a default of null or
 * false, so an empty instance can be built locally and filled in later.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable
import com.biz.dayao.api.ApiService

/**
 * 图片(上传接口返回); userNotSave 标记本地新传、尚未保存的图片
 */
data class PictureEntity(
    var id: String? = null,
    var fileCode: String? = null,
    var originalFileName: String? = null,
    var relativePath: String? = null,
    var relativeLocal: String? = null,
    var userNotSave: Boolean = false
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. The Boolean travels as an Int:
     * 1 for true and 0 for false, and any non-zero value is read back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    /**
     * A fileCode containing "http" is already a full URL; otherwise it is an image id.
     */
    fun serviceImageUrl(): String = if (fileCode?.contains("http") == true) fileCode ?: ""
    else ApiService.serviceImageUrl(fileCode ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fileCode)
        parcel.writeString(originalFileName)
        parcel.writeString(relativePath)
        parcel.writeString(relativeLocal)
        parcel.writeInt(if (userNotSave) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PictureEntity> {
        override fun createFromParcel(parcel: Parcel): PictureEntity {
            return PictureEntity(parcel)
        }

        override fun newArray(size: Int): Array<PictureEntity?> {
            return arrayOfNulls(size)
        }
    }
}
