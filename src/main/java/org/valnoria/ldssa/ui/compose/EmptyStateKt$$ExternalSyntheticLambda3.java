/*
 * Holds all twelve arguments of an EmptyState_Ic2awPA call and, when invoked with a ComposerImpl,
 * makes that call again with them and returns Unit.INSTANCE.
 */
package org.valnoria.ldssa.ui.compose;

import androidx.compose.foundation.layout.Arrangement$Vertical;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmptyStateKt$$ExternalSyntheticLambda3 implements Function2 {
    public final String f$0;
    public final Modifier f$1;
    public final ImageVector f$2;
    public final String f$3;
    public final String f$4;
    public final Arrangement$Vertical f$5;
    public final BlendModeColorFilter f$6;
    public final long f$7;
    public final EmptyStateButtonType f$8;
    public final Function0 f$9;
    public final int f$10;
    public final int f$11;

    /**
     * Fields follow the parameter order of the call: f$0 to f$9 are the composable's own
     * arguments, f$10 the changed flags and f$11 the defaults value, which is passed through as
     * is.
     */
    public EmptyStateKt$$ExternalSyntheticLambda3(String text, Modifier modifier, ImageVector imageVector, String secondText, String thirdText, Arrangement$Vertical vertical, BlendModeColorFilter blendModeColorFilter, long packedValue, EmptyStateButtonType emptyStateButtonType, Function0 function0, int changed, int defaults) {
        this.f$0 = text;
        this.f$1 = modifier;
        this.f$2 = imageVector;
        this.f$3 = secondText;
        this.f$4 = thirdText;
        this.f$5 = vertical;
        this.f$6 = blendModeColorFilter;
        this.f$7 = packedValue;
        this.f$8 = emptyStateButtonType;
        this.f$9 = function0;
        this.f$10 = changed;
        this.f$11 = defaults;
    }

    public final Object invoke(Object composer, Object changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ((Integer) changed).intValue();
        // The changed argument of invoke is only cast to Integer; the flags come from the stored
        // f$10 with its lowest bit set, so a stored 0 becomes 1 before updateChangedFlags.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$10 | 1);
        HtmlTextKt.EmptyState_Ic2awPA(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, composerImpl, updateChangedFlags, this.f$11);
        return Unit.INSTANCE;
    }
}
