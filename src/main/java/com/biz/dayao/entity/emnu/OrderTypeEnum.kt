/*
 * Order types, each pairing a short code with its title.
 */
package com.biz.dayao.entity.emnu

enum class OrderTypeEnum(var code: String, var title: String) {
    CX("CX", "车销订单"),
    FX("FX", "访销订单");

    companion object {
        /**
         * A null or unknown code returns "".
         */
        fun getByCode(code: String?): String {
            for (ote in OrderTypeEnum.values()) {
                if (ote.code == code) return ote.title
            }
            return ""
        }

        /**
         * The reverse of getByCode; here an unknown or null title returns null, not "".
         */
        fun getCodeByTitle(title: String?): String? {
            for (ote in OrderTypeEnum.values()) {
                if (ote.title == title) return ote.code
            }
            return null
        }
    }
}
