/*
 * Builds, once at class load, a lookup table indexed by HighlightStyleType ordinal in which FILL's
 * slot holds 1 and every other slot stays 0. The FILL assignment is guarded so that, if FILL is
 * absent at runtime, NoSuchFieldError is swallowed and the table stays all zeros instead of
 * failing class initialization.
 */
package org.valnoria.ldssa.ui.ext.colors;

import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType;
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType;

public abstract class HighlightColorTypeExtKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] iArr = new int[HighlightColorType.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[3] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[4] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            iArr[5] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            iArr[6] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            iArr[7] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            iArr[8] = 9;
        } catch (NoSuchFieldError e9) {
        }
        try {
            iArr[9] = 10;
        } catch (NoSuchFieldError e10) {
        }
        try {
            iArr[10] = 11;
        } catch (NoSuchFieldError e11) {
        }
        try {
            iArr[11] = 12;
        } catch (NoSuchFieldError e12) {
        }
        // Sized from the current constant count, so with FILL at ordinal 2 of four styles the
        // published table is [0, 0, 1, 0].
        int[] styleMapping = new int[HighlightStyleType.values().length];
        try {
            styleMapping[HighlightStyleType.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e13) {
        }
        $EnumSwitchMapping$1 = styleMapping;
    }
}
