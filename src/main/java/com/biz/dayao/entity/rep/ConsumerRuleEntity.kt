/*
 * Serializes an activity rule record into an Android Parcel and rebuilds it, field by field in a
 * fixed order. writeToParcel writes nine strings, then two optional lists each as a flag, a size
 * and the items, then nine more strings. The CREATOR companion reads exactly that sequence back
 * and passes the values to the constructor. A Parcel carries no field names, so the write and read
 * sequences must stay in step: adding, removing or reordering a property needs the same change in
 * both methods.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 活动规则
 */
data class ConsumerRuleEntity(
    val activityCode: String?,//活动Code
    val activityEndDate: String?,//结束时间
    val activityName: String?,//活动名称
    val activityNote: String?,//活动说明
    val activitySource: String?,//活动来源
    val activityStartDate: String?,//开始时间
    val activityStatus: String?,//活动状态
    val expenseNote: String?,//费用说明
    val id: String?,
    val fileHeadList: List<PhotoRequire>?,//活动图片列表
    val shorthandList: List<Shorthand>?,//活动卖点简述/参与流程
    val tenantCode: String?,//tenantCode 分销商CODE
    val heldFlag: String?,//进展流程 标识
    val terminalAddress: String?,//分销商地址
    val remark: String?,
    val joinDate: String?,//参加时间
    val terminalCode: String?,//分销商ID
    val terminalName: String?,//分销商名称
    val matchesName: String?, //匹配的分销商名称
    val finishStatus: String?, //是否完成
) : Parcelable {
    /**
     * Writes each property in the order the CREATOR reads it, and passes flags on unchanged to
     * each list item's own writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityCode)
        parcel.writeString(activityEndDate)
        parcel.writeString(activityName)
        parcel.writeString(activityNote)
        parcel.writeString(activitySource)
        parcel.writeString(activityStartDate)
        parcel.writeString(activityStatus)
        parcel.writeString(expenseNote)
        parcel.writeString(id)
        // Lists are written as a presence flag, then the size and the items
        if (fileHeadList == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(fileHeadList.size);
            fileHeadList.forEach { it.writeToParcel(parcel, flags) }
        }
        // The second list uses the same flag-size-items layout and starts only after every item of
        // the first list.
        if (shorthandList == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(shorthandList.size);
            shorthandList.forEach { it.writeToParcel(parcel, flags) }
        }

        // The last nine strings follow both lists, so a reader must consume both list blocks
        // before it reaches them.
        parcel.writeString(tenantCode)
        parcel.writeString(heldFlag)
        parcel.writeString(terminalAddress)
        parcel.writeString(remark)
        parcel.writeString(joinDate)
        parcel.writeString(terminalCode)
        parcel.writeString(terminalName)
        parcel.writeString(matchesName)
        parcel.writeString(finishStatus)
    }

    /**
     * Returns 0, which marks no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable contract requires this name, because the platform looks for a static CREATOR
     * field on the class.
     */
    companion object CREATOR : Parcelable.Creator<ConsumerRuleEntity> {
        override fun createFromParcel(parcel: Parcel): ConsumerRuleEntity {
            val activityCode = parcel.readString()
            val activityEndDate = parcel.readString()
            val activityName = parcel.readString()
            val activityNote = parcel.readString()
            val activitySource = parcel.readString()
            val activityStartDate = parcel.readString()
            val activityStatus = parcel.readString()
            val expenseNote = parcel.readString()
            val id = parcel.readString()
            var fileHeadList: List<PhotoRequire>? = null
            // A zero flag leaves the list null, and any other value means a size and that many
            // items follow. For example, a two-item list is written as 1, 2, item, item, and this
            // loop reads two items back.
            if (0 != parcel.readInt()) {
                val length = parcel.readInt()
                fileHeadList = ArrayList(length)
                for (i in 0 until length) {
                    // The PhotoRequire creator rebuilds each item and must read exactly what that
                    // item's writeToParcel wrote, or every later field shifts.
                    fileHeadList.add(parcelableCreator<PhotoRequire>().createFromParcel(parcel))
                }

            }
            var shorthandList: List<Shorthand>? = null
            if (0 != parcel.readInt()) {
                val length = parcel.readInt()
                shorthandList = ArrayList(length)
                for (i in 0 until length) {
                    shorthandList.add(parcelableCreator<Shorthand>().createFromParcel(parcel))
                }

            }

            val tenantCode = parcel.readString()

            val heldFlag = parcel.readString()
            val terminalAddress = parcel.readString()
            val remark = parcel.readString()
            val joinDate = parcel.readString()
            val terminalCode = parcel.readString()
            val terminalName = parcel.readString()
            val matchesName = parcel.readString()
            val finishStatus = parcel.readString()

            // The arguments are positional and must keep the constructor's declaration order. Most
            // are nullable strings, so swapping two of them still compiles but silently mixes
            // fields.
            return ConsumerRuleEntity(
                activityCode, activityEndDate, activityName, activityNote,
                activitySource, activityStartDate, activityStatus, expenseNote,
                id, fileHeadList, shorthandList, tenantCode, heldFlag,terminalAddress,
                remark, joinDate, terminalCode,terminalName, matchesName,finishStatus
            )
        }

        /**
         * The platform uses this to allocate arrays when unparceling arrays of this type, and each
         * slot starts as null.
         */
        override fun newArray(size: Int): Array<ConsumerRuleEntity?> {
            return arrayOfNulls(size)
        }
    }
}
