/*
 * Shows the help tip pager screen for a NavController within a Compose restart group, skips the
 * work when nothing changed, and gives Compose a lambda to redraw it later.
 */
package org.valnoria.ldssa.ux.helptips.helptipspager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class HelpTipPagerFragment extends Hilt_HelpTipPagerFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer composerImpl, int changed) {
        composerImpl = composerImpl.startRestartGroup(999012311);
        int dirty = (composerImpl.changedInstance(navController) ? 4 : 2) | changed;
        // With changed = 0, the same controller gives dirty 2, whose low bits equal 2, so the body
        // may be skipped; a new controller gives 4 and the screen runs.
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            HelpTipPagerScreenKt.HelpTipPagerScreen(navController, null, composerImpl, dirty & 14, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((scopeComposer, force) -> {
                // Or-ing in 1 sets the lowest bit, which the check above reads through dirty & 1.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
