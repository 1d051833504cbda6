/*
 * Builds a table indexed by WindowSize ordinal in which only COMPACT maps to case 1, leaving every
 * other size at 0, so it never matches that case.
 */
package org.valnoria.ldssa.ux.home.cards;

import org.valnoria.mobile.ui.compose.WindowSize;

public abstract class PatriarchalBlessingCardKt$PatriarchalBlessingCard$1$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[WindowSize.values().length];
        try {
            mapping[WindowSize.COMPACT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
