/*
 * Order line type codes paired with short display labels.
 */
package com.biz.dayao.entity.emnu

enum class OrderLineTypeEnum(var code: String, var title: String) {
    XS("XS", "销"),
    CX("CX", "销"),
    CXZ("CXZ", "赠"),
    ZP("ZP", "赠"),
    TH("TH", "退"),
    TZ("TZ", "退赠"),
    HH("HH", "换回"),
    HC("HC", "换出"),
    TIH("TIH", "提货"),
    HS("HS", "回");

    companion object {
        /**
         * Several codes share a label, e.g. XS and CX both give "销", so the label cannot identify
         * the code; an unknown code returns "".
         */
        fun getByCode(code: String): String {
            for (olte in OrderLineTypeEnum.values()) {
                if (olte.code == code) return olte.title
            }
            return ""
        }
    }
}
