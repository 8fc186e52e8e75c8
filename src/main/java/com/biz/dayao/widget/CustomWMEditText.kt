package com.biz.dayao.widget

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import com.widemouth.library.util.WMHtml
import com.widemouth.library.wmview.WMEditText

class CustomWMEditText : WMEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Numeric entities use the decimal form only, so a hex form such as "&#x41;" is left as it is.
     */
    fun parseUnicodeToStr(unicodeStr: String): String {
        // unicode 正则匹配模式
        val pattern = "&#(\\d*);"
        // Each "&#N;" becomes the single character with code N: "&#65;" becomes "A". "&nbsp;" is
        // replaced afterwards, as a plain space.
        return unicodeStr.replace(Regex(pattern)) { matchResult ->
            val unicodeDecimal = (matchResult.groups[1]?.value ?: "").toInt()
            String(Character.toChars(unicodeDecimal))
        }.replace("&nbsp;", " ")
    }

    /**
     * Returns the editor content as HTML, with entities turned back into readable text.
     */
    override fun getHtml(): String {
        val html = "" + WMHtml.toHtml(
                this.editableText as Spanned, 1)
        return parseUnicodeToStr(html)
    }
}
