/*
 * Holds one store-inspection activity record with its scheme, audit fields, execution record,
 * picture lists and a participation flag, and lets Android pass it between components through a
 * Parcel. writeToParcel writes every field in constructor order, and Creator.createFromParcel
 * reads the values back in that same order, passing them positionally to the constructor. Nothing
 * in the stream names a field, so adding, removing or reordering a field needs the same change in
 * both methods.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * All properties are nullable vars, so every value may be missing. The parameter order is the
 * positional order that createFromParcel depends on.
 */
data class VisitActivityEntity(
    // 活动编码
    var activityCode: String?,

    // 活动结束日期
    var activityEndDate: String?,

    // 活动名称
    var activityName: String?,

    // 活动开始日期
    var activityStartDate: String?,

    // 活动类型
    var activityType: String?,

    // 创建人账号
    var createAccount: String?,

    // 创建人名称
    var createName: String?,

    // 创建时间
    var createTime: String?,

    // 删除标志
    var delFlag: String?,

    // 活动描述
    var description: String?,

    // 基础展示装修最低楼层编码
    var displayLeastFloorsCode: String?,

    // 基础展示装修最低楼层名称
    var displayLeastFloorsName: String?,

    // 启用状态
    var enableStatus: String?,

    // 巡店执行记录人账号
    var executionRecordAccount: String?,

    // 巡店执行记录日期
    var executionRecordDate: String?,

    // 巡店执行记录id
    var executionRecordId: String?,

    // 巡店执行记录人姓名
    var executionRecordName: String?,

    // 巡店执行时间
    var executionTime: String?,

    // 巡店执行图片
    var executionPictureList: List<PictureEntity>?,

    // 照片列表
    var photoList: List<PhotoListVo>?,

    // 主键
    var id: String?,

    // 巡店结果
    var inspectionResult: String?,

    // 参与标志
    var joinFlag: Boolean?,

    // 修改人账号
    var modifyAccount: String?,

    // 修改人名称
    var modifyName: String?,

    // 修改时间
    var modifyTime: String?,

    // 活动图片
    var pictureList: List<PictureEntity>?,

    // 备注
    var remark: String?,

    // 方案编码
    var schemeCode: String?,

    // 方案名称
    var schemeName: String?,

    // 租户编码
    var tenantCode: String?,

    // 拍照项，图册名称
    var photoAlbumNames: String?
) : Parcelable {

    /**
     * Strings go through writeString, which carries null itself. Nullable lists and the Boolean
     * get a leading int presence marker instead, because their payloads are plain ints and nested
     * objects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityCode)
        parcel.writeString(activityEndDate)
        parcel.writeString(activityName)
        parcel.writeString(activityStartDate)
        parcel.writeString(activityType)
        parcel.writeString(createAccount)
        parcel.writeString(createName)
        parcel.writeString(createTime)
        parcel.writeString(delFlag)
        parcel.writeString(description)
        parcel.writeString(displayLeastFloorsCode)
        parcel.writeString(displayLeastFloorsName)
        parcel.writeString(enableStatus)
        parcel.writeString(executionRecordAccount)
        parcel.writeString(executionRecordDate)
        parcel.writeString(executionRecordId)
        parcel.writeString(executionRecordName)
        parcel.writeString(executionTime)
        // A null list writes a single 0. A list of two pictures writes 1, then 2, then each
        // picture's own data. An empty list writes 1, 0, so empty and null stay distinct after
        // reading.
        if (executionPictureList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(executionPictureList!!.size)
            for (i in executionPictureList!!) { i.writeToParcel(parcel, flags) }
        }
        if (photoList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(photoList!!.size)
            for (i in photoList!!) { i.writeToParcel(parcel, flags) }
        }
        parcel.writeString(id)
        parcel.writeString(inspectionResult)
        // The nullable Boolean takes two ints: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0. The reader checks the first int before it reads the second.
        if (joinFlag == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (joinFlag!!) 1 else 0)
        }
        parcel.writeString(modifyAccount)
        parcel.writeString(modifyName)
        parcel.writeString(modifyTime)
        if (pictureList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(pictureList!!.size)
            for (i in pictureList!!) { i.writeToParcel(parcel, flags) }
        }
        parcel.writeString(remark)
        parcel.writeString(schemeCode)
        parcel.writeString(schemeName)
        parcel.writeString(tenantCode)
        // This is the final field written, and it must stay the final string read in
        // createFromParcel, or every later read shifts.
        parcel.writeString(photoAlbumNames)
    }

    /**
     * Returning 0 signals that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds the entity by consuming the parcel strictly in write order. Each readString or
     * readInt advances the read position, so the sequence of constructor arguments is the format.
     */
    class Creator : Parcelable.Creator<VisitActivityEntity> {
        override fun createFromParcel(parcel: Parcel): VisitActivityEntity {
            // Arguments are evaluated in order, matching the write order in writeToParcel
            return VisitActivityEntity(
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
                if (parcel.readInt() == 0) null else ArrayList<PictureEntity>().apply {
                    // The count follows the presence marker. Each PictureEntity.CREATOR call must
                    // consume exactly the bytes that PictureEntity.writeToParcel produced, or the
                    // fields after it go out of step.
                    val t = parcel.readInt()
                    for (i in 0 until t) { add(PictureEntity.CREATOR.createFromParcel(parcel)) }
                },
                if (parcel.readInt() == 0) null else ArrayList<PhotoListVo>().apply {
                    val t = parcel.readInt()
                    // The creator for PhotoListVo is obtained through kotlinx.parcelize's
                    // parcelableCreator rather than a direct CREATOR reference. It must still read
                    // exactly what PhotoListVo.writeToParcel wrote.
                    for (i in 0 until t) { add(parcelableCreator<PhotoListVo>().createFromParcel(parcel)) }
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<PictureEntity>().apply {
                    // The second picture list uses the same marker-and-count layout as the first
                    // one.
                    val t = parcel.readInt()
                    for (i in 0 until t) { add(PictureEntity.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Android calls this when it unparcels arrays of this type. The slots start as null and
         * are filled by the caller.
         */
        override fun newArray(size: Int): Array<VisitActivityEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisitActivityEntity> = Creator()
    }
}
