/*
 * Holds one freezer record, made up mostly of nullable strings plus an optional nested check
 * record, an optional picture list and a selection flag, and lets it be passed between Android
 * components as a Parcelable. writeToParcel writes the properties in declaration order, and the
 * Parcel constructor reads them back positionally in that same order. The two must therefore
 * change together: adding, removing or reordering a property on one side alone shifts every later
 * read. The companion CREATOR is what the platform calls to rebuild an instance, and it delegates
 * to the Parcel constructor.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

/**
 * Only id is non-null. isSelected is a var with a default so it can be toggled after construction,
 * but because it sits in the primary constructor it also takes part in equals, hashCode and copy.
 * Toggling it therefore changes equality with an otherwise identical record.
 */
data class FreezerScanEntity(
    val id: String,
    val assetModel: String?,
    val bbcCode: String?,
    val bigRegionCode: String?,
    val bigRegionName: String?,
    val channel: String?,
    val clientAddress: String?,
    val clientCode: String?,
    val clientLatitude: String?,
    val clientLongitude: String?,
    val clientName: String?,
    val contactName: String?,
    val contactPhone: String?,
    val crmCode: String?,
    val dataSource: String?,
    val dealerCode: String?,
    val dealerContact: String?,
    val dealerContactPhone: String?,
    val dealerName: String?,
    val depositAmount: String?,
    val depositStatus: String?,
    val displayDemand: String?,
    val escalationList: String?,
    val fileCode: String?,
    val followUpCount: String?,
    val freezerBrand: String?,
    val freezerNo: String?,
    val freezerOwner: String?,
    val freezerPeriodDate: String?,
    val freezerStatus: String?,
    val inventorTime: String?,
    val inventorUserName: String?,
    val processStatus: String?,
    val procureType: String?,
    val procureTypeName: String?,
    val procureYear: String?,
    val producer: String?,
    val purchaseDemand: String?,
    val putAddress: String?,
    val putCount: String?,
    val putTime: String?,
    val ratio: String?,
    val registeNum: String?,
    val salesAreaCode: String?,
    val salesAreaName: String?,
    val salesCode: String?,
    val sales_name: String?,
    val urbanCode: String?,
    val urbanName: String?,
    val waitNum: String?,
    val warCode: String?,
    val warName: String?,
    val warehouse: String?,
    val warehouseName: String?,
    val warehouseDate: String?,
    val queryErrMsg: String?,
    val assetsCheckFreezerVo: AssetsCheckEntity?,
    val fileVoList: List<PictureEntity>?,
    val launchStartDate: String?,
    val launchEndDate: String?,
    var isSelected: Boolean = false,
):Parcelable {
    // Reads each value in exactly the order writeToParcel wrote it. The id uses !!, so a parcel
    // whose first string is null throws NullPointerException instead of building a record. The two
    // nested values are preceded by an int presence marker, and isSelected treats any non-zero int
    // as true.
    constructor(parcel: Parcel) : this(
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else AssetsCheckEntity.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { PictureEntity.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    // Writes the 56 string properties from id through queryErrMsg first, then the two optional
    // nested values, then the two launch dates and the flag. This layout is the contract the
    // Parcel constructor relies on.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(assetModel)
        parcel.writeString(bbcCode)
        parcel.writeString(bigRegionCode)
        parcel.writeString(bigRegionName)
        parcel.writeString(channel)
        parcel.writeString(clientAddress)
        parcel.writeString(clientCode)
        parcel.writeString(clientLatitude)
        parcel.writeString(clientLongitude)
        parcel.writeString(clientName)
        parcel.writeString(contactName)
        parcel.writeString(contactPhone)
        parcel.writeString(crmCode)
        parcel.writeString(dataSource)
        parcel.writeString(dealerCode)
        parcel.writeString(dealerContact)
        parcel.writeString(dealerContactPhone)
        parcel.writeString(dealerName)
        parcel.writeString(depositAmount)
        parcel.writeString(depositStatus)
        parcel.writeString(displayDemand)
        parcel.writeString(escalationList)
        parcel.writeString(fileCode)
        parcel.writeString(followUpCount)
        parcel.writeString(freezerBrand)
        parcel.writeString(freezerNo)
        parcel.writeString(freezerOwner)
        parcel.writeString(freezerPeriodDate)
        parcel.writeString(freezerStatus)
        parcel.writeString(inventorTime)
        parcel.writeString(inventorUserName)
        parcel.writeString(processStatus)
        parcel.writeString(procureType)
        parcel.writeString(procureTypeName)
        parcel.writeString(procureYear)
        parcel.writeString(producer)
        parcel.writeString(purchaseDemand)
        parcel.writeString(putAddress)
        parcel.writeString(putCount)
        parcel.writeString(putTime)
        parcel.writeString(ratio)
        parcel.writeString(registeNum)
        parcel.writeString(salesAreaCode)
        parcel.writeString(salesAreaName)
        parcel.writeString(salesCode)
        parcel.writeString(sales_name)
        parcel.writeString(urbanCode)
        parcel.writeString(urbanName)
        parcel.writeString(waitNum)
        parcel.writeString(warCode)
        parcel.writeString(warName)
        parcel.writeString(warehouse)
        parcel.writeString(warehouseName)
        parcel.writeString(warehouseDate)
        parcel.writeString(queryErrMsg)
        // A 0 marker alone stands for null. A 1 marker is followed by the nested record's own
        // encoding, which the constructor hands to AssetsCheckEntity.CREATOR.
        if (assetsCheckFreezerVo==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            assetsCheckFreezerVo.writeToParcel(parcel, flags)
        }

        // The list is encoded as a presence marker, then its size, then each picture in order. For
        // example, two pictures give 1, 2, picture, picture, while an empty list gives 1, 0 and is
        // read back as an empty list rather than null.
        if (fileVoList==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(fileVoList.size)
            fileVoList.forEach {
                it.writeToParcel(parcel, flags)
            }

        }
        parcel.writeString(launchStartDate)
        parcel.writeString(launchEndDate)
        // The flag is stored as an int because it is written with writeInt, so it uses 1 for
        // selected and 0 otherwise.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    // Returns 0, so no special content flags such as file descriptors are reported for this
    // record.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up
    // when it unmarshals a FreezerScanEntity.
    companion object CREATOR : Parcelable.Creator<FreezerScanEntity> {
        override fun createFromParcel(parcel: Parcel): FreezerScanEntity {
            return FreezerScanEntity(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, which Parcel fills when
         * reading arrays of this type.
         */
        override fun newArray(size: Int): Array<FreezerScanEntity?> {
            return arrayOfNulls(size)
        }
    }


}
