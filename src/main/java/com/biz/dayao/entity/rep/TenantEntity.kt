/*
 * Carries a tenant code and customer name; @Parcelize generates its Parcelable implementation.
 */
package com.biz.dayao.entity.rep

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TenantEntity(
        var customerName: String?,
        var tenantCode: String?
) : Parcelable
