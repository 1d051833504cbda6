/*
 * Supplies SingleAnnotationScreen as this fragment's Compose content, with injection and context
 * wiring inherited from Hilt_SingleAnnotationFragment.
 */
package org.valnoria.ldssa.ux.annotations.singleannotation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingleAnnotationFragment extends Hilt_SingleAnnotationFragment {
    @Override // org.valnoria.ldssa.ui.compose.ComposeFragment
    public final void ComposeScreen(final NavController navController, Composer composer, final int i) {
        int i2;
        Composer startRestartGroup = composer;
        startRestartGroup.startRestartGroup(-291559697);
        // 4 marks navController as a different instance than last time and 2 as unchanged; the
        // caller's flag bits in i are ORed in.
        i2 = (startRestartGroup.changedInstance(navController) ? 4 : 2) | i;
        // Runs the screen only when the flags or the composer require it; otherwise skipToGroupEnd
        // keeps the group's previous output.
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // i2 & 14 passes on only the flag bits for navController; the second argument is
            // passed as null.
            SingleAnnotationScreenKt.SingleAnnotationScreen(navController, null, startRestartGroup, i2 & 14, 2);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposes this screen with the same arguments
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override // kotlin.jvm.functions.Function2
                public final Unit invoke(Composer obj, Integer obj2) {
                    // i | 1 sets the lowest flag bit, for example turning 0 into 1, so the rerun
                    // is forced before updateChangedFlags adjusts the flags.
                    SingleAnnotationFragment.this.ComposeScreen(navController, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
