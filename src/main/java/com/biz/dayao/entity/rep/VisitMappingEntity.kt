/*
 * Holds the configuration of one visit step and passes it between Android components through
 * Parcel. The formCode getters classify the step. findPhotoCount checks a dynamic form's field
 * configs against the JSON stored in childStatusData and adds to photoCacheIndex for each required
 * photo field that already holds pictures. writeToParcel and CREATOR.createFromParcel must handle
 * the same fields in the same order, with a presence int before each nullable non-string value.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable
import com.biz.dayao.util.ListFirst
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Only the constructor properties take part in the generated equals, hashCode, copy and toString
 * and in parceling; the body properties below are left out of all of them.
 */
data class VisitMappingEntity(
    var clientSubType: String?,
    var clientType: String?,
    var dateType: String?,
    var distance: Int?,
    var doNot: Boolean?,
    var endTime: String?,
    var formCode: String?,
    var formName: String?,
    var id: String?,
    var locateType: Boolean?,
    var logos: List<VisitLogEntity>?,
    var sortNum: Int?,
    var startTime: String?,
    var stepCode: String?,
    var stepId: String?,
    var stepName: String?,
    var visitType: String?,
    var watermarkFlag: Boolean?
) : Parcelable {
    /**
     * Must be set before findPhotoCount, which reads its abstractDynamicTemplateModel JSON; if it
     * is null the !! throws inside the try and nothing is counted.
     */
    var childStatusData: VisitStepStatusItemEntity? = null
    var inventoryCount: String? = null
    /**
     * findPhotoCount only adds to this and never resets it, so a second call on the same instance
     * counts the same fields again.
     */
    var photoCacheIndex = 0
    var photoCacheCount = 0
    /**
     * Each getter compares formCode with a different fixed code, so at most one of them is true
     * for a step.
     */
    val isSignIn: Boolean
        get() = "dynamicFormOperationStrategyInstoreClockModule" == formCode

    val isSignOut: Boolean
        get() = "dynamicFormOperationStrategyOutstoreClockModule" == formCode
    val isPhoto: Boolean
        get() = "dynamicFormOperationStrategyTerminalExecutionPhotoModule" == formCode
    val isInventory: Boolean
        get() = "dynamicFormOperationStrategyAssetsCheckModule" == formCode

    /**
     * Counts in two passes: upload fields taken from dynamicFields, then required entries of the
     * saved activityPhoto array. Any parsing error is printed, and the counter keeps whatever was
     * added before the error.
     */
    fun findPhotoCount(dynamicFields: List<ViewConfigEntity>?) {
        try {
            //查询相册的个数用
            val viewConfigEntityList: MutableList<ViewConfigEntity> = ArrayList()
            // Keeps only required simpleUploadWidget fields, leaving activityPhoto out because it
            // is counted from its own array further down.
            dynamicFields?.forEach { v ->
                if (v.controllKey?.widgetCode == "simpleUploadWidget" && v.fieldCode != "activityPhoto"
                        && v.required == true
                ) {
                    viewConfigEntityList.add(v)
                }
            }
            if (childStatusData!!.abstractDynamicTemplateModel?.isJsonObject == true) {
                val entity = childStatusData!!.abstractDynamicTemplateModel!!.asJsonObject
                viewConfigEntityList.forEach { v ->
                    val jsonElement = entity[v.fieldCode]

                    // displayPhoto keeps its pictures under the fixed key freezerDisplay. Other
                    // fields use their code plus "List", so a field coded shelf is read from
                    // entity["shelf"]["shelfList"].
                    if (v.fieldCode == "displayPhoto") {
                        //内有json{}
                        if (jsonElement != null && jsonElement.isJsonObject) {
                            val element1 = jsonElement.asJsonObject["freezerDisplay"]
                            if (element1 != null && !element1.isJsonNull) {
                                val resultList = Gson().fromJson<List<PictureEntity>>(element1, object : TypeToken<List<PictureEntity>>() {}.type)
                                // An empty list adds nothing; a list with one or more pictures
                                // adds exactly one, whatever its length.
                                if (v.required == true && resultList?.isNotEmpty() == true) {
                                    photoCacheIndex++
                                }
                            }
                        }
                    } else {
                        if (jsonElement != null && !jsonElement.isJsonNull && jsonElement.isJsonObject) {
                            val element1 = jsonElement.asJsonObject[v.fieldCode + "List"]
                            if (element1 != null && !element1.isJsonNull) {
                                val resultList = Gson().fromJson<List<PictureEntity>>(element1, object : TypeToken<List<PictureEntity>>() {}.type)
                                if (v.required == true && resultList?.isNotEmpty() == true) {
                                    photoCacheIndex++
                                }
                            }
                        }
                    }
                }

                //检测多相册
                val element = entity["activityPhoto"]
                // Each required activity adds one when the album returned by ListFirst.first has a
                // non-empty pictureList. For example, three required activities of which two have
                // pictures add 2.
                if (element != null && !element.isJsonNull) {
                    //实例化
                    val wrapList = Gson().fromJson<List<VisitPhotoActivityEntity>>(element, object : TypeToken<List<VisitPhotoActivityEntity>>() {}.type)
                    if (wrapList != null) {
                        var resultList: List<PictureEntity?>?
                        wrapList.forEach { v ->
                            if (v.required == true) {
                                val f = ListFirst.first(v.photoAlbumList)
                                resultList = f?.pictureList
                                if (resultList != null && resultList!!.isNotEmpty()) {
                                    photoCacheIndex++
                                }
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null Int or Boolean is written as a 0 flag; otherwise a 1 flag is followed by the value,
     * with Booleans stored as 1 or 0. So distance = 5 writes 1 then 5, and doNot = null writes
     * only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientSubType)
        dest.writeString(clientType)
        dest.writeString(dateType)
        if (distance == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(distance!!)
        }

        if (doNot == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if (doNot!!) 1 else 0)
        }
        dest.writeString(endTime)
        dest.writeString(formCode)
        dest.writeString(formName)
        dest.writeString(id)

        if (locateType == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(if (locateType!!) 1 else 0)
        }

        // Written as flag, size, then each VisitLogEntity through its own writeToParcel, which
        // createFromParcel mirrors with VisitLogEntity.CREATOR.
        if(logos == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(logos!!.size)
            for (item in logos!!) {
                item.writeToParcel(dest, flags)
            }
        }
        if (sortNum == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(sortNum!!)
        }
        dest.writeString(startTime)
        dest.writeString(stepCode)
        dest.writeString(stepId)
        dest.writeString(stepName)
        dest.writeString(visitType)

        if (watermarkFlag == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(if (watermarkFlag!!) 1 else 0)
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes, so changing one side alone shifts every
     * later read. childStatusData, inventoryCount and the photo counters come back at their
     * defaults.
     */
    companion object CREATOR : Parcelable.Creator<VisitMappingEntity> {
        override fun createFromParcel(source: Parcel): VisitMappingEntity {
            val clientSubType = source.readString()
            val clientType = source.readString()
            val dateType = source.readString()

            val hasDistance = source.readInt()
            // A flag of 0 means no value follows, so the second readInt is skipped.
            val distance = if(hasDistance == 0) null else source.readInt()

            val hasDoNot = source.readInt()
            val doNot = if (hasDoNot == 0) null else source.readInt() != 0

            val endTime = source.readString()
            val formCode = source.readString()
            val formName = source.readString()
            val id = source.readString()

            val hasLocateType = source.readInt()
            val locateType = if (hasLocateType == 0) null else source.readInt() != 0

            val hasLogos = source.readInt()
            val logos = if (hasLogos == 0) null else {
                val count = source.readInt()
                val logoItems = ArrayList<VisitLogEntity>(count)
                for (c in 0 until count) {
                    logoItems.add(VisitLogEntity.CREATOR.createFromParcel(source))
                }
                logoItems
            }

            val hasSortNum = source.readInt()
            val sortNum = if (hasSortNum == 0) null else source.readInt()
            val startTime = source.readString()
            val stepCode = source.readString()
            val stepId = source.readString()
            val stepName = source.readString()
            val visitType = source.readString()

            val hasWatermarkFlag = source.readInt()
            val watermarkFlag = if (hasWatermarkFlag == 0) null else source.readInt() != 0

            return VisitMappingEntity(
                clientSubType,
                clientType,
                dateType,
                distance,
                doNot,
                endTime,
                formCode,
                formName,
                id,
                locateType,
                logos,
                sortNum,
                startTime,
                stepCode,
                stepId,
                stepName,
                visitType,
                watermarkFlag
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<VisitMappingEntity?> {
            return arrayOfNulls(size)
        }
    }
}
