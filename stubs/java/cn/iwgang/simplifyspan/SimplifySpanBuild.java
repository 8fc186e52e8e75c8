// Stand-in for SimplifySpan's SimplifySpanBuild (cn.iwgang.simplifyspan): plain text and special units
// appended in order into one SpannableStringBuilder.
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import cn.iwgang.simplifyspan.unit.BaseSpecialUnit;

/**
 * Appends in order; each non-empty unit text gets its span over exactly that range.
 */
public class SimplifySpanBuild {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimplifySpanBuild append(String text) {
        if (text != null) builder.append(text);
        return this;
    }

    public SimplifySpanBuild append(BaseSpecialUnit unit) {
        String text = unit.getText() == null ? "" : unit.getText();
        int start = builder.length();
        builder.append(text);
        if (!text.isEmpty()) builder.setSpan(unit.createSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
