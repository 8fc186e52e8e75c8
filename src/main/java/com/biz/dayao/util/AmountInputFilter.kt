package com.biz.dayao.util

import android.text.InputFilter
import android.text.Spanned
import java.math.BigDecimal

/**
 * Lets through only a money amount: an optional leading minus, digits with at most two decimals,
 * not above max (no limit when max is null). A change that breaks this is dropped.
 */
class AmountInputFilter(private val max: BigDecimal?) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        if (!result.matches(Regex("-?\\d*(\\.\\d{0,2})?"))) return ""
        if (max != null && (result.trimEnd('.').toBigDecimalOrNull() ?: return null) > max) return ""
        return null
    }
}
