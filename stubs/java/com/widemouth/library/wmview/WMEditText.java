// Stand-in for WMRichTextEditor's WMEditText (com.widemouth.library.wmview): an EditText whose content goes in
// and out as HTML through android.text.Html, styled by the tool items of a WMToolContainer.
package com.widemouth.library.wmview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.widemouth.library.util.WMHtml;

public class WMEditText extends AppCompatEditText {

    public WMEditText(Context context) {
        super(context);
    }

    public WMEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WMEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The container's tool items apply their styles to this editor's selection from now on. */
    public void setupWithToolContainer(WMToolContainer container) {
        container.setEditText(this);
    }

    public void fromHtml(String html) {
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }

    public String getHtml() {
        return WMHtml.toHtml(getEditableText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }
}
