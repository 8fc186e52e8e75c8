package com.biz.dayao.entity.event

import java.math.BigDecimal

/**
 * 收款后刷新, amount 为收款结果返回的剩余欠款
 */
class DebtPayRefreshEvent(val amount: BigDecimal)
