/*
 * Shows the history screen in Compose by handing the NavController to HistoryScreen with fixed
 * false, false and null arguments.
 */
package org.valnoria.ldssa.ux.locations.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;



public final class HistoryFragment extends Hilt_HistoryFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer composer, int $changed) {
        composer = composer.startRestartGroup(954882778);
        // 4 if navController changed since the last composition, 2 if not, merged with the
        // caller's flags.
        int $dirty = (composer.changedInstance(navController) ? 4  : 2) | $changed;
        // Example: unchanged with $changed 0 gives $dirty 2, and 2 & 3 is 2, so the body may be
        // skipped; changed gives 4, and 4 & 3 is 0, so it runs.
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            HistoryScreenKt.HistoryScreen(navController, false, false, null, composer, ($dirty & 14 ), 14);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        
        if (endRestartGroup != null) {
            // Lets Compose rerun just this function later; $changed | 1 sets the force bit.
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
