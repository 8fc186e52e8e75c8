// Stand-in for WMRichTextEditor's 13 tool items (com.widemouth.library.toolitem): each button applies its
// style to the editor's selection; a second tap where the selection has the style takes it off.
package com.widemouth.library.toolitem

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Layout
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.QuoteSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

abstract class WMToolStyle(private val text: String, private val style: Int) : WMToolItem() {
    override fun label(): CharSequence = text
    override fun apply(text: Editable, start: Int, end: Int) =
        toggleCharacterSpan(text, start, end, { it is StyleSpan && it.style == style }, { StyleSpan(style) })
}

class WMToolBold : WMToolStyle("B", Typeface.BOLD)

class WMToolItalic : WMToolStyle("I", Typeface.ITALIC)

class WMToolUnderline : WMToolItem() {
    override fun label(): CharSequence = "U"
    override fun apply(text: Editable, start: Int, end: Int) =
        toggleCharacterSpan(text, start, end, { it is UnderlineSpan }, { UnderlineSpan() })
}

class WMToolStrikethrough : WMToolItem() {
    override fun label(): CharSequence = "S"
    override fun apply(text: Editable, start: Int, end: Int) =
        toggleCharacterSpan(text, start, end, { it is StrikethroughSpan }, { StrikethroughSpan() })
}

class WMToolTextColor : WMToolItem() {
    override fun label(): CharSequence = "色"
    override fun apply(text: Editable, start: Int, end: Int) =
        toggleCharacterSpan(text, start, end, { it is ForegroundColorSpan }, { ForegroundColorSpan(Color.RED) })
}

class WMToolBackgroundColor : WMToolItem() {
    override fun label(): CharSequence = "底"
    override fun apply(text: Editable, start: Int, end: Int) =
        toggleCharacterSpan(text, start, end, { it is BackgroundColorSpan }, { BackgroundColorSpan(Color.YELLOW) })
}

class WMToolTextSize : WMToolItem() {
    override fun label(): CharSequence = "A+"
    override fun apply(text: Editable, start: Int, end: Int) =
        toggleCharacterSpan(text, start, end, { it is RelativeSizeSpan }, { RelativeSizeSpan(1.5f) })
}

class WMToolListBullet : WMToolItem() {
    override fun label(): CharSequence = "•"
    override fun apply(text: Editable, start: Int, end: Int) {
        toggleParagraphSpan(text, start, end, { it is BulletSpan }, { BulletSpan() })
    }
}

class WMToolQuote : WMToolItem() {
    override fun label(): CharSequence = "❝"
    override fun apply(text: Editable, start: Int, end: Int) {
        toggleParagraphSpan(text, start, end, { it is QuoteSpan }, { QuoteSpan() })
    }
}

/** Each tap moves the selected paragraphs on: left, centre, right, and back to left. */
class WMToolAlignment : WMToolItem() {
    override fun label(): CharSequence = "≡"
    override fun apply(text: Editable, start: Int, end: Int) {
        val p = paragraphs(text, start, end)
        if (p[0] == p[1]) return
        val old = text.getSpans(p[0], p[1], AlignmentSpan.Standard::class.java)
        val next = when (old.firstOrNull()?.alignment) {
            null, Layout.Alignment.ALIGN_NORMAL -> Layout.Alignment.ALIGN_CENTER
            Layout.Alignment.ALIGN_CENTER -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }
        old.forEach { text.removeSpan(it) }
        if (next != Layout.Alignment.ALIGN_NORMAL) {
            text.setSpan(AlignmentSpan.Standard(next), p[0], p[1], android.text.Spanned.SPAN_PARAGRAPH)
        }
    }
}

/** Paragraph prefixes as plain text, so they keep through HTML: put on every selected paragraph, or taken off where all have one. */
abstract class WMToolPrefix : WMToolItem() {
    abstract fun prefixOf(paragraph: String): String?
    abstract fun newPrefix(index: Int, old: String?): String?

    override fun apply(text: Editable, start: Int, end: Int) {
        val p = paragraphs(text, start, end)
        val starts = ArrayList<Int>()
        var i = p[0]
        do {
            starts.add(i)
            val nl = text.indexOf('\n', i)
            i = if (nl < 0 || nl + 1 >= p[1]) p[1] else nl + 1
        } while (i < p[1])
        val all = starts.all { prefixOf(text.substring(it)) != null }
        for (k in starts.indices.reversed()) {
            val old = prefixOf(text.substring(starts[k]))
            val new = if (all) newPrefix(k, old) else if (old == null) newPrefix(k, null) else continue
            text.replace(starts[k], starts[k] + (old?.length ?: 0), new ?: "")
        }
    }
}

class WMToolListNumber : WMToolPrefix() {
    override fun label(): CharSequence = "1."
    override fun prefixOf(paragraph: String) = Regex("^\\d+\\. ").find(paragraph)?.value
    override fun newPrefix(index: Int, old: String?) = if (old == null) "${index + 1}. " else null
}

/** A check box before each paragraph that a tap switches between open and done, and a third tap takes off. */
class WMToolListClickToSwitch : WMToolPrefix() {
    override fun label(): CharSequence = "☑"
    override fun prefixOf(paragraph: String) = when {
        paragraph.startsWith("☐ ") -> "☐ "
        paragraph.startsWith("☑ ") -> "☑ "
        else -> null
    }
    override fun newPrefix(index: Int, old: String?) = when (old) {
        null -> "☐ "
        "☐ " -> "☑ "
        else -> null
    }
}

/** Puts a line of its own, drawn with box rules, at the cursor. */
class WMToolSplitLine : WMToolItem() {
    override fun label(): CharSequence = "—"
    override fun apply(text: Editable, start: Int, end: Int) {
        val before = if (end > 0 && text[end - 1] != '\n') "\n" else ""
        text.insert(end, before + "─".repeat(16) + "\n")
    }
}
