// Stand-in for SimplifySpan's SpecialTextUnit (cn.iwgang.simplifyspan.unit): text in its own colour.
package cn.iwgang.simplifyspan.unit;

import android.text.style.ForegroundColorSpan;

public class SpecialTextUnit extends BaseSpecialUnit {
    private final int textColor;

    public SpecialTextUnit(String text, int textColor) {
        super(text);
        this.textColor = textColor;
    }

    @Override
    public Object createSpan() {
        return new ForegroundColorSpan(textColor);
    }
}
