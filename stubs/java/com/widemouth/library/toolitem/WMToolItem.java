// Stand-in for WMRichTextEditor's WMToolItem (com.widemouth.library.toolitem): a button that applies one
// style to the selection of the editor it is set up with.
package com.widemouth.library.toolitem;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.widemouth.library.wmview.WMEditText;

import java.util.function.Predicate;
import java.util.function.Supplier;

public abstract class WMToolItem {
    protected WMEditText editText;
    private TextView view;

    public void setEditText(WMEditText editText) {
        this.editText = editText;
    }

    public View getView(Context context) {
        if (view == null) {
            view = new TextView(context);
            view.setText(label());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int pad = Math.round(10 * context.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad / 2, pad, pad / 2);
            view.setOnClickListener(v -> {
                if (editText == null) return;
                int a = editText.getSelectionStart(), b = editText.getSelectionEnd();
                apply(editText.getEditableText(), Math.max(0, Math.min(a, b)), Math.max(0, Math.max(a, b)));
            });
        }
        return view;
    }

    protected abstract CharSequence label();

    /** Applies the style to [start, end) of the editor's text. */
    protected abstract void apply(Editable text, int start, int end);

    /** Removes the style where the selection has it (keeping it outside the selection), else adds it. */
    public static void toggleCharacterSpan(Editable text, int start, int end, Predicate<Object> same, Supplier<Object> create) {
        if (start == end) return;
        boolean removed = false;
        for (Object span : text.getSpans(start, end, Object.class)) {
            int ss = text.getSpanStart(span), se = text.getSpanEnd(span);
            if (!same.test(span) || se <= start || ss >= end) continue;
            text.removeSpan(span);
            if (ss < start) text.setSpan(create.get(), ss, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (se > end) text.setSpan(create.get(), end, se, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            removed = true;
        }
        if (!removed) text.setSpan(create.get(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** The start of the first and the end (after its line break) of the last paragraph the selection touches. */
    public static int[] paragraphs(Editable text, int start, int end) {
        int ps = start == 0 ? 0 : text.toString().lastIndexOf('\n', start - 1) + 1;
        int nl = text.toString().indexOf('\n', end);
        return new int[]{ps, nl < 0 ? text.length() : nl + 1};
    }

    /** Removes the paragraph style from the selected paragraphs where any has it, else adds it to them. */
    public static boolean toggleParagraphSpan(Editable text, int start, int end, Predicate<Object> same, Supplier<Object> create) {
        int[] p = paragraphs(text, start, end);
        if (p[0] == p[1]) return false;
        boolean removed = false;
        for (Object span : text.getSpans(p[0], p[1], Object.class)) {
            int ss = text.getSpanStart(span), se = text.getSpanEnd(span);
            if (!same.test(span) || se <= p[0] || ss >= p[1]) continue;
            text.removeSpan(span);
            if (ss < p[0]) text.setSpan(create.get(), ss, p[0], Spanned.SPAN_PARAGRAPH);
            if (se > p[1]) text.setSpan(create.get(), p[1], se, Spanned.SPAN_PARAGRAPH);
            removed = true;
        }
        if (!removed) text.setSpan(create.get(), p[0], p[1], Spanned.SPAN_PARAGRAPH);
        return !removed;
    }
}
