/*
 * Hosts the home-edit Compose screen. ComposeScreen renders HomeEditScreen with the NavController
 * and registers itself to be rerun when the scope recomposes.
 */
package org.valnoria.ldssa.ux.home.homeedit;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;


public final class HomeEditFragment extends Hilt_HomeEditFragment {
    @Override
    public final void ComposeScreen(final NavController navController, Composer composerImpl, final int i) {
        composerImpl.startRestartGroup(-882672268);
        // Adds 4 if navController changed and 2 if it did not. With i = 0 and no change, i2 = 2,
        // so (i2 & 3) == 2 and the body may be skipped.
        int i2 = i | (composerImpl.changedInstance(navController) ? 4 : 2);
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // i2 & 14 passes only navController's change bits. Passing null together with the
            // trailing 2 leaves the second argument at its default.
            HomeEditScreenKt.HomeEditScreen(navController, null, composerImpl, i2 & 14, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Shared synthetic lambda; 14 selects the recomposition of this screen
            endRestartGroup.updateScope((scopeComposer, force) -> {
                // Reruns with the original flags plus bit 1, and that bit reaches shouldExecute as
                // its second argument.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
