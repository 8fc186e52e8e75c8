/*
 * Caches dictionary lists per code in default MMKV as DictCacheEntity values stamped with the
 * current time, stored under the key KEY_CACHE|code.
 */
package com.biz.dayao.util

import com.biz.dayao.entity.rep.DictEntity
import com.tencent.mmkv.MMKV

/**
 * 字典缓存
 */
class DictCacheUtil {
    companion object {
        const val KEY_CACHE = "DictCacheUtil"

        val instance: DictCacheUtil by lazy { DictCacheUtil() }
    }

    fun addDict(code:String, list: List<DictEntity>) {
        if (MMKV.defaultMMKV().containsKey(code)){
            return
        }
        MMKV.defaultMMKV().encode("$KEY_CACHE|$code",DictCacheEntity(list=list, ts=System.currentTimeMillis()))
    }

    fun getDict(code: String):DictCacheEntity? {
       // Returns null when nothing is stored. Expired entries are still returned, and isEffective
       // tells whether the two hours have passed.
       return MMKV.defaultMMKV().decodeParcelable("$KEY_CACHE|$code",DictCacheEntity::class.java)
    }
}
