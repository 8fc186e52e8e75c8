/*
 * Holds a cached dictionary list together with the time it was saved, and is parcelable so MMKV
 * can store it. The Parcel constructor must read in exactly the order writeToParcel writes: a
 * presence flag, then the size and entries of the list, then a presence flag and a long for the
 * timestamp.
 */
package com.biz.dayao.util

import android.os.Parcel
import android.os.Parcelable
import com.biz.dayao.entity.rep.DictEntity

class DictCacheEntity(
    var list: List<DictEntity>?, var ts:Long?
):Parcelable{

    fun isEffective():Boolean{
        // An entry is valid for 7200*1000 ms, that is two hours, after ts. With ts = 1,000,000 it
        // stays effective up to 8,200,000. A null ts counts as 0, so it is never effective.
        return System.currentTimeMillis() <= (ts?:0)+7200*1000
    }

    constructor(parcel: Parcel) : this(null, null){
        // A 0 flag means the list was null when written, so it stays null here.
        if (parcel.readInt() != 0) {
            // 创建一个指定长度的List
            val size = parcel.readInt()
            val entities = ArrayList<DictEntity>(size)
            repeat(size){
                entities.add(DictEntity.CREATOR.createFromParcel(parcel))
            }
            list = entities
        }
        ts = if (parcel.readInt() != 0) parcel.readLong() else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a single 0 flag and no size, which matches the read side.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // 写入List的长度
            parcel.writeInt(list!!.size)
            // 写入List中的每个元素
            list!!.forEach { i->
                i.writeToParcel(parcel, flags)
            }
        }

        if (ts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ts!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DictCacheEntity> {
        override fun createFromParcel(parcel: Parcel): DictCacheEntity {
            return DictCacheEntity(parcel)
        }

        override fun newArray(size: Int): Array<DictCacheEntity?> {
            return arrayOfNulls(size)
        }
    }
}
