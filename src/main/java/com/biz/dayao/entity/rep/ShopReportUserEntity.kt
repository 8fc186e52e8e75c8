/*
 * A nullable-field user record that can be passed between Android components as a Parcelable.
 * writeToParcel flattens the fields in constructor order, writing an int presence flag before each
 * nullable Int or Boolean, and Creator.createFromParcel reads them back in that same order
 * straight into the constructor. The two sides share no state, but they must agree field for
 * field. isSelect is never written, so a rebuilt object always starts with it false.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

data class ShopReportUserEntity constructor(
    var b2b: Int?,
    var createTime: String?,
    var enableStatus: String?,
    var fullName: String?,
    var id: String?,
    var isPartTimeJob: Boolean?,
    var jobCode: String?,
    var levelNum: Int?,
    var lockState: String?,
    var orgCode: String?,
    var orgName: String?,
    var parentCode: String?,
    var parentName: String?,
    var positionCode: String?,
    var positionLevelCode: String?,
    var positionLevelName: String?,
    var positionName: String?,
    var startTime: String?,
    var userCode: String?,
    var userName: String?,
    var userPhone: String?,
    var userType: String?
) : Parcelable {

    /**
     * Declared outside the constructor, so the data class's equals, hashCode and copy ignore it,
     * and it is not carried through the parcel.
     */
    var isSelect: Boolean = false

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A nullable Int is written as flag 1 followed by the value, or as a lone 0; for
            // example b2b = 5 writes 1, 5, while null writes only 0.
            if (this@ShopReportUserEntity.b2b != null) {
                parcel.writeInt(1)
                parcel.writeInt(this@ShopReportUserEntity.b2b!!)
            } else{
                parcel.writeInt(0)
            }

            // writeString accepts null itself, so string fields need no presence flag.
            writeString(this@ShopReportUserEntity.createTime)
            writeString(this@ShopReportUserEntity.enableStatus)
            writeString(this@ShopReportUserEntity.fullName)
            writeString(this@ShopReportUserEntity.id)


            // Takes up to two ints: 1 then 1 or 0 for true or false, or a single 0 for null; for
            // example false writes 1, 0.
            if (this@ShopReportUserEntity.isPartTimeJob != null) {
                parcel.writeInt(1)
                if (this@ShopReportUserEntity.isPartTimeJob!!) {
                    parcel.writeInt(1)
                } else {
                    parcel.writeInt(0)
                }
            }else{
                parcel.writeInt(0)
            }


            writeString(this@ShopReportUserEntity.jobCode)
            if (this@ShopReportUserEntity.levelNum != null) {
                parcel.writeInt(1);
                parcel.writeInt(this@ShopReportUserEntity.levelNum!!)
            } else{
                parcel.writeInt(0);
            }
            writeString(this@ShopReportUserEntity.lockState)
            writeString(this@ShopReportUserEntity.orgCode)
            writeString(this@ShopReportUserEntity.orgName)
            writeString(this@ShopReportUserEntity.parentCode)
            writeString(this@ShopReportUserEntity.parentName)
            writeString(this@ShopReportUserEntity.positionCode)
            writeString(this@ShopReportUserEntity.positionLevelCode)
            writeString(this@ShopReportUserEntity.positionLevelName)
            writeString(this@ShopReportUserEntity.positionName)
            writeString(this@ShopReportUserEntity.startTime)
            writeString(this@ShopReportUserEntity.userCode)
            writeString(this@ShopReportUserEntity.userName)
            writeString(this@ShopReportUserEntity.userPhone)
            writeString(this@ShopReportUserEntity.userType)
        }
    }

    class Creator : Parcelable.Creator<ShopReportUserEntity> {
        override fun createFromParcel(parcel: Parcel): ShopReportUserEntity {
            with(parcel) {
                // Arguments are read by position, and each readInt or readString consumes the next
                // value, so this order must match writeToParcel exactly; adding a field on one
                // side only would shift every later read.
                return ShopReportUserEntity(
                    if (readInt() != 0) readInt() else null,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() != 0) readInt() != 0 else null,
                    readString(),
                    if (readInt() != 0) readInt() else null,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<ShopReportUserEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where the Parcelable mechanism looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShopReportUserEntity> = Creator()
    }

}
