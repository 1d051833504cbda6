/*
 * A Function2 that holds the arguments of one CircularProgressBarWithIcon_o3XDK20 call and, when
 * invoked with a ComposerImpl, makes that call again with them and returns Unit.INSTANCE.
 */
package org.valnoria.ldssa.ui.compose;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CircularProgressBarWithIconKt$$ExternalSyntheticLambda0 implements Function2 {
    public final ImageVector f$0;
    public final float f$1;
    public final float f$2;
    public final boolean f$3;
    public final Modifier f$4;

    public CircularProgressBarWithIconKt$$ExternalSyntheticLambda0(ImageVector imageVector, float f, float f2, boolean z, Modifier modifier, int changed) {
        this.f$0 = imageVector;
        this.f$1 = f;
        this.f$2 = f2;
        this.f$3 = z;
        this.f$4 = modifier;
    }

    public final Object invoke(Object composer, Object changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ((Integer) changed).intValue();
        // The flags handed on come from updateChangedFlags over the fixed value 24577, not from
        // the changed argument, which is only cast to Integer; a non-Integer there throws
        // ClassCastException.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(24577);
        HtmlTextKt.CircularProgressBarWithIcon_o3XDK20(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, composerImpl, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
