/*
 * Holds one visit configuration record and passes it between Android components through a Parcel.
 * writeToParcel writes every field in declaration order, and the secondary constructor reads them
 * back in that same order. Adding, removing or reordering a field must therefore change both sides
 * together. The mappings list is written item by item through VisitMappingEntity's own writer and
 * read back through its CREATOR, so that class must keep its own read and write order in step as
 * well.
 */
package com.biz.dayao.entity.rep

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class VisitConfigEntity(
    var clientSubType: String?,
    var clientType: String?,
    var createAccount: String?,
    var createName: String?,
    var createTime: String?,
    var delFlag: String?,
    var enableStatus: String?,
    var formMappings: List<VisitMappingEntity>?,
    var id: String?,
    var modifyAccount: String?,
    var modifyName: String?,
    var modifyTime: String?,
    var offLine: Boolean?,
    var remark: String?,
    var scopeCodes: String?,
    var scopeNames: String?,
    var stepBusinessCode: String?,
    var stepScopes: String?,
    var tenantCode: String?,
    var visitType: String?
) : Parcelable {
    // Nullable list and Boolean are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count written after the presence flag sizes the list: a flag of 1 followed by 3
            // reads exactly three mappings before id is read.
            val size = parcel.readInt()
            val list = ArrayList<VisitMappingEntity>(size)
            var i = 0
            while (i != size) {
                list.add(VisitMappingEntity.CREATOR.createFromParcel(parcel))
                i++
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientSubType)
        parcel.writeString(clientType)
        parcel.writeString(createAccount)
        parcel.writeString(createName)
        parcel.writeString(createTime)
        parcel.writeString(delFlag)
        parcel.writeString(enableStatus)
        // Copying the property into a local lets the null check smart-cast, because a var property
        // could otherwise change between the check and its use.
        val mappings = formMappings
        if (mappings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mappings.size)
            for (mapping in mappings) {
                mapping.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(id)
        parcel.writeString(modifyAccount)
        parcel.writeString(modifyName)
        parcel.writeString(modifyTime)
        // A null offLine writes only 0, while false writes 1 then 0, which is how the reader tells
        // the two apart.
        val offLineValue = offLine
        if (offLineValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (offLineValue) 1 else 0)
        }
        parcel.writeString(remark)
        parcel.writeString(scopeCodes)
        parcel.writeString(scopeNames)
        parcel.writeString(stepBusinessCode)
        parcel.writeString(stepScopes)
        parcel.writeString(tenantCode)
        parcel.writeString(visitType)
    }

    /**
     * Returns 0, so no special content kinds such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR when it rebuilds the object, and
     * newArray returns arrays of nulls for typed array reads.
     */
    companion object CREATOR : Parcelable.Creator<VisitConfigEntity> {
        override fun createFromParcel(parcel: Parcel): VisitConfigEntity {
            return VisitConfigEntity(parcel)
        }

        override fun newArray(size: Int): Array<VisitConfigEntity?> {
            return arrayOfNulls(size)
        }
    }
}
