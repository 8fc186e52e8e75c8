/*
 * Order status codes stored as numeric strings and paired with display titles.
 */
package com.biz.dayao.entity.emnu

enum class OrderStatusEnum(var code: String, var title: String) {
    WAIT_APPROVE("1", "开单待审批"),
    WAIT_DISTRIBUTE("3", "待分配"),
    WAIT_("4", "待配送"),
    SD("5", "送达待审批"),
    YSD("6", "已送达"),
    COMPLETE("7", "已完成"),
    CANCEL("8", "用户取消"),
    SYS_CANCEL("9", "系统取消")
}
