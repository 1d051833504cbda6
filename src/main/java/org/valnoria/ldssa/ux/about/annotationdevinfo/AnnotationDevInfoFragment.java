/*
 * Hosts the annotation dev-info Compose screen, passing it the NavController and skipping the call
 * when the controller is unchanged and no redraw is forced.
 */
package org.valnoria.ldssa.ux.about.annotationdevinfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;

public final class AnnotationDevInfoFragment extends Hilt_AnnotationDevInfoFragment {
    @Override // org.valnoria.ldssa.ui.compose.ComposeFragment
    public final void ComposeScreen(NavController navController, Composer composerImpl, int i) {
        composerImpl = composerImpl.startRestartGroup(-534632727);
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        // Runs unless the slot bits equal exactly 2, which means unchanged; a new controller gives
        // i2 = 4, and 4 & 3 = 0, so the screen is drawn.
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            AnnotationDevInfoScreenKt.AnnotationDevInfoScreen(navController, null, composerImpl, i2 & 14, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                // Adds the force bit 1 so the restarted call is not skipped by shouldExecute.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
