/*
 * Holds one help-defense plan as a Parcelable record: who covers for whom, the helped unit, post
 * and date, audit fields, and an optional list of client items. writeToParcel and
 * CREATOR.createFromParcel must stay exact mirrors: a presence int, then the list size and each
 * item, then 21 strings in constructor order. Any field added or reordered must change both sides
 * together, or every later string lands in the wrong property.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

data class HelpDefenseExistsEntity(
    var clientInfoVos: List<HelpDefenseExistsItemEntity>?,
    var coverHelpRealName: String?,//替助姓名
    var coverHelpUserName: String?,
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var delFlag: String?,
    var enableStatus: String?,
    var helpDefenseDate: String?,//日常防控日期
    var helpOrgCode: String?,//被替助单位代码
    var helpOrgName: String?,//被替助单位名称
    var helpPlanCode: String?,
    var helpPostCode: String?,
    var helpPostName: String?,//被替助人岗位
    var helpRealName: String?,//被替助人姓名
    var helpUserName: String?,
    var id: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var remark: String?,
    var tenantCode: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the marker 0, while an empty list writes 1 then size 0, so null
        // and empty stay distinct after the round trip.
        if (clientInfoVos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many to read; two items write
            // 1, 2, item, item.
            parcel.writeInt(clientInfoVos!!.size)
            // Each item writes its fields inline through its own writeToParcel.
            clientInfoVos?.forEach { it.writeToParcel(parcel, flags) }
        }
        // writeString accepts null, and readString on the other side gives the null back.
        parcel.writeString(coverHelpRealName)
        parcel.writeString(coverHelpUserName)
        parcel.writeString(createAccount)
        parcel.writeString(createName)
        parcel.writeString(createTime)
        parcel.writeString(delFlag)
        parcel.writeString(enableStatus)
        parcel.writeString(helpDefenseDate)
        parcel.writeString(helpOrgCode)
        parcel.writeString(helpOrgName)
        parcel.writeString(helpPlanCode)
        parcel.writeString(helpPostCode)
        parcel.writeString(helpPostName)
        parcel.writeString(helpRealName)
        parcel.writeString(helpUserName)
        parcel.writeString(id)
        parcel.writeString(modifyAccount)
        parcel.writeString(modifyName)
        parcel.writeString(modifyTime)
        parcel.writeString(remark)
        parcel.writeString(tenantCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpDefenseExistsEntity> {
        override fun createFromParcel(parcel: Parcel): HelpDefenseExistsEntity {
            // Any marker other than 0 is read as a present list.
            val clientInfoVos = if (parcel.readInt() == 0) null else {
                // items are written one after another, without per-item null markers
                val size = parcel.readInt()
                val clientInfoVos = ArrayList<HelpDefenseExistsItemEntity>(size)
                repeat(size) {
                    clientInfoVos.add(HelpDefenseExistsItemEntity.CREATOR.createFromParcel(parcel))
                }
                clientInfoVos
            }
            // Arguments are positional, so the reads must follow the write order exactly.
            return HelpDefenseExistsEntity(
                clientInfoVos,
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
                parcel.readString()
            )
        }

        /**
         * The array starts filled with nulls.
         */
        override fun newArray(size: Int): Array<HelpDefenseExistsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
