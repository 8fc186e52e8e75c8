/*
 * Keeps one address string in memory and mirrors every assignment to default MMKV storage under
 * ADDRESS_CACHE, so the value survives restarts.
 */
package com.biz.dayao.util

import com.tencent.mmkv.MMKV

/**
 * 地址缓存
 */
class AddressCacheUtil {
    companion object {
        const val ADDRESS_CACHE = "ADDRESS_CACHE"

        val instance: AddressCacheUtil by lazy { AddressCacheUtil() }
    }

    var address: String? = null
        set(value) {
            field = value
            MMKV.defaultMMKV().putString(ADDRESS_CACHE, value)
        }

    /**
     * Loading goes through the setter, so the stored value is also written back once.
     */
    init {
        address = MMKV.defaultMMKV().getString(ADDRESS_CACHE, null)
    }
}
