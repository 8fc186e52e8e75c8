/*
 * Gives null-safe indexed access to possibly null lists, returning null when the list is null or
 * too short.
 */
package com.biz.dayao.util

object ListFirst {
    //空安全的取第一位的静态方法
    fun <T>first(list: List<T>?): T? {
        if ((list?.size?:0) > 0) {
            return list!!.get(0)
        }
        return null
    }

    fun <T>first(list: List<T>?,index:Int): T? {
        if ((list?.size?:0) > index) {
            return list!!.get(index)
        }
        return null
    }
}
