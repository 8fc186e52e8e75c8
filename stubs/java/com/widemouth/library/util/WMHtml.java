// Stand-in for WMRichTextEditor's WMHtml (com.widemouth.library.util): spanned text to HTML through android.text.Html.
package com.widemouth.library.util;

import android.text.Html;
import android.text.Spanned;

public class WMHtml {
    /** option is one of Html's TO_HTML_PARAGRAPH_* values (1: each line its own paragraph). */
    public static String toHtml(Spanned text, int option) {
        return Html.toHtml(text, option);
    }
}
