/*
 * Draws the help tips screen for the given NavController inside a Compose restart group, and
 * registers itself so Compose can rerun it on recomposition.
 */
package org.valnoria.ldssa.ux.helptips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class HelpTipsFragment extends Hilt_HelpTipsFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer composerImpl, int changed) {
        composerImpl = composerImpl.startRestartGroup(162008691);
        // With changed = 0, a new NavController gives dirty 4 and an unchanged one gives 2; only
        // the 2 case makes (dirty & 3) equal 2 and lets the body be skipped.
        int dirty = (composerImpl.changedInstance(navController) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Masking with 14 passes on just the NavController's flag bits.
            HelpTipsScreenKt.HelpTipsScreen(navController, null, composerImpl, dirty & 14, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
