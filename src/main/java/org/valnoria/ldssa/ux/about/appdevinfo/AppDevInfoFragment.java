/*
 * Hosts the app developer info screen in a Compose fragment: ComposeScreen runs AppDevInfoScreen
 * inside a restartable group, skips it when nothing changed, and registers itself to re-run on
 * recomposition.
 */
package org.valnoria.ldssa.ux.about.appdevinfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;

public final class AppDevInfoFragment extends Hilt_AppDevInfoFragment {

    @Override
    public final void ComposeScreen(NavController navController, Composer composer, int changed) {
        composer = composer.startRestartGroup(874150679);
        // Adds 4 if navController is a different instance and 2 if it is the same, keeping the
        // caller's force bit. For example, changed 0 with the same instance gives 2, and (2 & 3)
        // == 2 allows skipping.
        int dirty = (composer.changedInstance(navController) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // dirty & 14 passes on only navController's three flag bits. The trailing 2 marks the
            // second argument, passed as null, as defaulted.
            AppDevInfoScreenKt.AppDevInfoScreen(navController, null, composer, dirty & 14, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Restarts this screen when the scope is recomposed
            scope.updateScope((scopeComposer, force) -> {
                // OR-ing in 1 sets the force bit, so the restarted call executes instead of
                // skipping.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
