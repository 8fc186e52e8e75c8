/*
 * Holds one planned-visit list row as nullable strings plus two nested lists, and lets it travel
 * between Android components through a Parcel. The row covers the outlet, its creator and
 * modifier, the visitor, visit times, tags and help info. writeToParcel writes every field in a
 * fixed order, the Parcel constructor reads them back in that same order, and CREATOR hands that
 * constructor to the framework. Adding, removing or reordering a property means changing the
 * primary constructor, the Parcel constructor and writeToParcel together. Otherwise every later
 * value is read from the wrong slot.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a nullable var, so a value the source never supplied simply stays null. Data
 * class equals, hashCode, toString and copy cover all of these properties, including both lists.
 */
data class PlanVisitListItemEntity(
    var clientAddress: String?, // 网点地址
    var clientCode: String?, // 网点编号
    var clientName: String?, // 网点名称
    var clientPhone: String?, // 网点固定电话
    var clientRoute: String?, // 路线名称
    var clientSubName: String?, // 网点别名
    var clientType: String?, // 网点类型
    var contactList: List<PlanVisitContactItemEntity>?, // 负责人信息List
    var createAccount: String?, // 创建人账户
    var createName: String?, // 创建人
    var createOrgCode: String?, // 创建人组织编码
    var createOrgName: String?, // 创建人组织名称
    var createPostCode: String?, // 创建人岗位编码
    var createPostName: String?, // 创建人岗位名称
    var createTime: String?, // 创建时间
    var delFlag: String?, // 是否删除
    var enableStatus: String?, // 是否启用
    var id: String?, // ID
    var lastVisitStartDate: String?, // 上次拜访开始时间
    var latitude: String?, // 网点纬度
    var longitude: String?, // 网点经度
    var modifyAccount: String?, // 修改人账户
    var modifyName: String?, // 修改人名字
    var modifyTime: String?, // 修改时间
    var remark: String?, // 备注
    var tenantCode: String?, // 法人编码
    var visitDate: String?, // 拜访日期
    var visitEndDate: String?, // 拜访结束时间
    var visitOrgCode: String?, // 拜访人组织编码
    var visitOrgName: String?, // 拜访人组织名称
    var visitPlanCode: String?, // 拜访编号
    var visitPlanType: String?, // 拜访类型
    var visitPostCode: String?, // 拜访人岗位编码
    var visitPostName: String?, // 拜访人岗位名称
    var visitRealName: String?, // 拜访人名称
    var visitStartDate: String?, // 拜访开始时间
    var visitStatus: String?, // 拜访状态
    var visitUserName: String?, // 拜访人编码
    var shopImagePath: String?, // 门头照
    var tagList: List<PlanVisitTagEntity>?, // 业代拜访标签性配置
    var distance: String?, // 距离
    var firstChannelName: String?, // 一级渠道
    var terminalStatus: String?, // 终端状态
    var terminalLevel: String?, // 客户等级
    var channel: String?, // 渠道
    var customerCode: String?, // 客户编码
    var address: String?, // 客户地址
    var helpStatus: String?, // 帮扶标识
    var coverHelpUserName: String?, // 帮扶人编码
    var coverHelpRealName: String?, // 帮扶人名称
) : Parcelable {
    // Reads values purely by position, with no field names in the parcel. writeString(null) comes
    // back as null from readString, so nullable strings round-trip unchanged. Each list starts
    // with an int flag, where 0 means null. Any other value means a count follows, then that many
    // items.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0)
            null
        else {
            // For example, two contacts were written as 1, 2, contact, contact. The flag 1 has
            // already been consumed, so size reads 2 and two contacts are rebuilt in turn. An
            // empty list was written as 1, 0 and comes back empty, not null.
            val tempList = ArrayList<PlanVisitContactItemEntity>()
            val size = parcel.readInt()
            for (i in 0 until size)
                tempList.add(PlanVisitContactItemEntity.CREATOR.createFromParcel(parcel))
            tempList
        },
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
        if (parcel.readInt() == 0)
            null
        else {
            // Uses the same flag, count and items layout as the contact list. It sits right after
            // shopImagePath, matching where writeToParcel puts it.
            val tempList = ArrayList<PlanVisitTagEntity>()
            val size = parcel.readInt()
            for (i in 0 until size)
                tempList.add(PlanVisitTagEntity.CREATOR.createFromParcel(parcel))
            tempList
        },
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

    // The order here is the contract with the Parcel constructor. Both lists are written between
    // the strings at the same positions the constructor reads them.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientAddress)
        parcel.writeString(clientCode)
        parcel.writeString(clientName)
        parcel.writeString(clientPhone)
        parcel.writeString(clientRoute)
        parcel.writeString(clientSubName)
        parcel.writeString(clientType)
        // The flag separates a null list (0) from an empty one (1 followed by size 0), so the
        // reader can restore each case exactly.
        if (contactList == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Because contactList is a mutable property, Kotlin cannot smart-cast it after the
            // null check, hence the !! on each access. The size must come before the items, since
            // the reader uses it as its loop count.
            parcel.writeInt(contactList!!.size)
            for (temp in contactList!!)
                temp.writeToParcel(parcel, flags)
        }
        parcel.writeString(createAccount)
        parcel.writeString(createName)
        parcel.writeString(createOrgCode)
        parcel.writeString(createOrgName)
        parcel.writeString(createPostCode)
        parcel.writeString(createPostName)
        parcel.writeString(createTime)
        parcel.writeString(delFlag)
        parcel.writeString(enableStatus)
        parcel.writeString(id)
        parcel.writeString(lastVisitStartDate)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(modifyAccount)
        parcel.writeString(modifyName)
        parcel.writeString(modifyTime)
        parcel.writeString(remark)
        parcel.writeString(tenantCode)
        parcel.writeString(visitDate)
        parcel.writeString(visitEndDate)
        parcel.writeString(visitOrgCode)
        parcel.writeString(visitOrgName)
        parcel.writeString(visitPlanCode)
        parcel.writeString(visitPlanType)
        parcel.writeString(visitPostCode)
        parcel.writeString(visitPostName)
        parcel.writeString(visitRealName)
        parcel.writeString(visitStartDate)
        parcel.writeString(visitStatus)
        parcel.writeString(visitUserName)
        parcel.writeString(shopImagePath)
        // Tags use the same null flag, size and items scheme, and each tag writes itself with the
        // same flags.
        if (tagList == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(tagList!!.size)
            for (temp in tagList!!)
                temp.writeToParcel(parcel, flags)
        }
        parcel.writeString(distance)
        parcel.writeString(firstChannelName)
        parcel.writeString(terminalStatus)
        parcel.writeString(terminalLevel)
        parcel.writeString(channel)
        parcel.writeString(customerCode)
        parcel.writeString(address)
        parcel.writeString(helpStatus)
        parcel.writeString(coverHelpUserName)
        parcel.writeString(coverHelpRealName)
    }

    // 0 tells the framework that no special objects, such as file descriptors, are carried in the
    // parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
    // expects.
    companion object CREATOR : Parcelable.Creator<PlanVisitListItemEntity> {
        override fun createFromParcel(parcel: Parcel): PlanVisitListItemEntity {
            return PlanVisitListItemEntity(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, which the caller fills in.
         */
        override fun newArray(size: Int): Array<PlanVisitListItemEntity?> {
            return arrayOfNulls(size)
        }
    }
}
