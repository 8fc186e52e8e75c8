/*
 * Carries the details of a transfer-in or transfer-out order and makes them Parcelable so they can
 * be passed between Android components. writeToParcel writes the string fields in declaration
 * order, then the two detail lists, and the Parcel constructor reads them back in the same order.
 * The companion CREATOR calls that constructor when Android rebuilds an instance from a Parcel.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

/**
 * 调入单详情、调出单详情
 */
data class TransferOrderEntity(
    val approvalTime: String?,
    val approver: String?,
    val createName: String?,
    val createTime: String?,
    val fromWarehouseName: String?,
    val id: String,
    val remark: String?,
    val shiftNo: String?,
    val shiftNum: String?,
    val shiftStatus: String?,
    val shiftTime: String?,
    val shiftType: String?,
    val toDealerName: String?,
    val toDealerCode: String?,
    val fromDealerName: String?,
    val fromDealerCode: String?,
    val freezerDetailList: List<FreezerDetail>?,
    val productDetailList: List<ProductDetailVo>?
): Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, so any change to one side must
     * be mirrored in the other. The id read is asserted with !!, so a null string in that position
     * throws NullPointerException. Arguments are evaluated left to right, so the whole freezer
     * list is read before the product list's flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { FreezerDetail.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { ProductDetailVo.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(approvalTime)
        parcel.writeString(approver)
        parcel.writeString(createName)
        parcel.writeString(createTime)
        parcel.writeString(fromWarehouseName)
        parcel.writeString(id)
        parcel.writeString(remark)
        parcel.writeString(shiftNo)
        parcel.writeString(shiftNum)
        parcel.writeString(shiftStatus)
        parcel.writeString(shiftTime)
        parcel.writeString(shiftType)
        parcel.writeString(toDealerName)
        parcel.writeString(toDealerCode)
        parcel.writeString(fromDealerName)
        parcel.writeString(fromDealerCode)
        // Lists are written as a presence flag, then the size and the elements
        if (freezerDetailList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes 1 then 0 and reads back as an empty list rather than null; a
            // list of two writes 1, 2, then both elements.
            parcel.writeInt(freezerDetailList.size)
            for (detail in freezerDetailList) {
                // Reading back depends on FreezerDetail.CREATOR consuming exactly what each
                // element writes here.
                detail.writeToParcel(parcel, flags)
            }
        }
        if (productDetailList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productDetailList.size)
            for (vo in productDetailList) {
                vo.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0, meaning the contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferOrderEntity> {
        override fun createFromParcel(parcel: Parcel): TransferOrderEntity {
            return TransferOrderEntity(parcel)
        }

        /**
         * The returned array holds only nulls until the caller fills it.
         */
        override fun newArray(size: Int): Array<TransferOrderEntity?> {
            return arrayOfNulls(size)
        }
    }


}
