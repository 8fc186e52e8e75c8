/*
 * Activity type codes, and a helper that maps each code to its display title.
 */
package com.biz.dayao.entity.emnu

object ExecuteType {

    const val TYPE_CONSUMER = "consumer"
    const val TYPE_AMBIENT = "ambient"
    const val TYPE_BALLAST = "ballast"
    /**
     * Unknown codes come back unchanged and null returns null, so the result is never "".
     */
    fun getTypeTitle(type: String?) : String? {
        return when(type) {
            TYPE_CONSUMER -> "消费者活动"
            TYPE_AMBIENT -> "氛围营造活动"
            TYPE_BALLAST -> "压仓活动"
            else -> type
        }
    }
}
