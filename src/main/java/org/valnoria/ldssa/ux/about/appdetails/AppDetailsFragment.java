/*
 * Hosts the app-details Compose screen, handing it the NavController and letting the composer skip
 * the call when nothing has changed.
 */
package org.valnoria.ldssa.ux.about.appdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;

public final class AppDetailsFragment extends Hilt_AppDetailsFragment {
    @Override // org.valnoria.ldssa.ui.compose.ComposeFragment
    public final void ComposeScreen(NavController navController, Composer composerImpl, int i) {
        composerImpl = composerImpl.startRestartGroup(1625823610);
        // changedInstance picks 4 for a different controller instance and 2 for the same one, then
        // merges in the caller's flags from i.
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        // For example, i = 0 with the same controller gives i2 = 2, and 2 & 3 = 2, so the body may
        // be skipped.
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            AppDetailsScreenKt.AppDetailsScreen(navController, null, composerImpl, i2 & 14, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
