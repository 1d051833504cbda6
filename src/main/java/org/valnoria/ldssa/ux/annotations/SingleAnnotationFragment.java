/*
 * A Compose-based fragment that draws the single-annotation screen for a navigation controller.
 * The drawing happens inside a restart group so the composition can rerun this call on its own.
 */
package org.valnoria.ldssa.ux.annotations;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavHostController;

import kotlin.uuid.UuidKt;


public final class SingleAnnotationFragment extends Hilt_SingleAnnotationFragment {
    @Override // org.valnoria.ldssa.ui.compose.ComposeFragment
    public final void ComposeScreen(NavHostController controller, Composer composer, int i) {
        composer.startRestartGroup(-1355978456);
        // The value is 4 when changedInstance reports a different controller and 2 otherwise,
        // OR-ed with the caller's flags. For example, an unchanged controller with i = 0 gives 2,
        // which allows skipping.
        int changed = (composer.changedInstance(controller) ? 4 : 2) | i;
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            UuidKt.SingleAnnotationScreen(controller, null, composer, changed & 14, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers how to rerun this call with the same controller. The original i with its
            // lowest bit set is passed through updateChangedFlags.
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(controller, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
