/*
 * Highlight styles. Each carries a string value and one or more drawable resource ids passed as
 * varargs.
 */
package org.valnoria.ldssa.model.db.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.valnoria.ldssa.R;

public enum HighlightAnnotationStyle {
    FILL("", R.drawable.ic_highlight_fill_24),
    /**
     * UNDERLINE passes two drawables, so its array has length 2, while FILL's array has length 1.
     */
    UNDERLINE("red-underline", R.drawable.ic_highlight_underline_bottom_24, R.drawable.ic_highlight_style_a_24);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    private final String stringValue;
    private final int[] drawableRes;

    /**
     * The varargs array is stored just as it is passed, and the string value is read back through
     * getStringValue.
     */
    HighlightAnnotationStyle(String stringValue, int... drawableRes) {
        this.stringValue = stringValue;
        this.drawableRes = drawableRes;
    }

    public final String getStringValue() {
        return stringValue;
    }

    public static final class Companion {}
}
