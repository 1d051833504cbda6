/*
 * Precomputes a table from HighlightStyleType ordinals to switch case numbers. FILL maps to 1 and
 * every other constant stays 0.
 */
package org.valnoria.ldssa.util;

public abstract class HighlightColorType$Companion$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[HighlightStyleType.values().length];
        // If FILL is absent at run time, the error is swallowed and its slot stays 0.
        try {
            mapping[HighlightStyleType.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
