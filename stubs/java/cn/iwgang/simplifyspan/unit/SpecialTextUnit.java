// Small working replacement for iwgang's SimplifySpan SpecialTextUnit (library not served): a piece of text with an optional colour.
package cn.iwgang.simplifyspan.unit;

public class SpecialTextUnit {
    private final String text;
    private int textColor;

    public SpecialTextUnit(String text) {
        this.text = text;
    }

    public SpecialTextUnit setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public String getText() {
        return text;
    }

    /** 0 means no colour was set. */
    public int getTextColor() {
        return textColor;
    }
}
