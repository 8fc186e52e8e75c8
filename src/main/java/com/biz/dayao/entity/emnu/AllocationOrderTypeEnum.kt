/*
 * Allocation order types, each pairing a request code with its display title.
 */
package com.biz.dayao.entity.emnu

/**
 * 调拨单的类型
 * inventory 盘点、registe 登记、transferOut 调出、 transferIn 调入、 freezerPut 投放 5种类型
 */
enum class AllocationOrderTypeEnum(var code: String, var title: String) {
    INVENTORY("inventory", "资产盘点"),
    REGISTE("registe", "资产登记"),
    TRANSFEROUT("transferOut", "调出"),
    TRANSFERIN("transferIn", "调入"),
    FREEZERPUT("freezerPut", "资产投放")
    ;

    companion object {
        /**
         * Scans all five entries with exact, case-sensitive matching, so an unknown code such as
         * "transferout" returns "".
         */
        fun getByCode(code: String): String {
            for (aote in AllocationOrderTypeEnum.values()) {
                if (aote.code == code) return aote.title
            }
            return ""
        }
    }
}
