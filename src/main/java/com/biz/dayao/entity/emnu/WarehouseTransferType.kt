/*
 * Defines three warehouse transfer kinds, each pairing a code string with a display title.
 */
package com.biz.dayao.entity.emnu

enum class WarehouseTransferType(var code: String, var title: String) {
    GENERAL("1", "普通调拨"),
    LOADING("2", "装车调拨"),
    RETRIEVAL("3", "回库调拨");

    companion object {
        /**
         * Returns the title of the first entry whose code matches; a null or unmatched code yields
         * an empty string.
         */
        fun getByCode(code: String?): String {
            for (type in WarehouseTransferType.entries) {
                if (type.code.equals(code)) {
                    return type.title
                }
            }
            return ""
        }
    }
}
