// Stand-in for SimplifySpan's unit base (cn.iwgang.simplifyspan.unit): a piece of text with the span it gets.
package cn.iwgang.simplifyspan.unit;

public abstract class BaseSpecialUnit {
    protected final String text;

    protected BaseSpecialUnit(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public abstract Object createSpan();
}
