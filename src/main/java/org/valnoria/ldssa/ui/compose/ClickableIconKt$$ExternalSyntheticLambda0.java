/*
 * Captures every argument of a ClickableIcon_RFMEUTM call, including the caller's changed and
 * defaults values, and replays that call on the ComposerImpl given to invoke, returning
 * Unit.INSTANCE.
 */
package org.valnoria.ldssa.ui.compose;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableIconKt$$ExternalSyntheticLambda0 implements Function2 {
    public final ImageVector f$0;
    public final String f$1;
    public final Modifier f$2;
    public final boolean f$3;
    public final IndicationNodeFactory f$4;
    public final Function0 f$5;
    public final long f$6;
    public final int f$7;
    public final int f$8;

    /**
     * The nine fields keep the arguments in call order: f$0 through f$6 map one to one onto the
     * composable's parameters, f$7 holds the changed flags and f$8 the defaults value.
     */
    public ClickableIconKt$$ExternalSyntheticLambda0(ImageVector imageVector, String text, Modifier modifier, boolean z, IndicationNodeFactory indicationNodeFactory, Function0 function0, long packedValue, int changed, int defaults) {
        this.f$0 = imageVector;
        this.f$1 = text;
        this.f$2 = modifier;
        this.f$3 = z;
        this.f$4 = indicationNodeFactory;
        this.f$5 = function0;
        this.f$6 = packedValue;
        this.f$7 = changed;
        this.f$8 = defaults;
    }

    public final Object invoke(Object composer, Object changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ((Integer) changed).intValue();
        // The stored changed flags get their lowest bit set before updateChangedFlags, so a stored
        // 6 becomes 7; the defaults value f$8 passes through untouched.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$7 | 1);
        HtmlTextKt.ClickableIcon_RFMEUTM(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, composerImpl, updateChangedFlags, this.f$8);
        return Unit.INSTANCE;
    }
}
