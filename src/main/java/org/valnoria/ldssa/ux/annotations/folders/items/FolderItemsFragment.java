/*
 * Hosts the folder items screen through one Compose restart group that forwards the NavController
 * to FolderItemsScreen and re-enters itself when that scope recomposes.
 */
package org.valnoria.ldssa.ux.annotations.folders.items;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;


public final class FolderItemsFragment extends Hilt_FolderItemsFragment {

    @Override
    public final void ComposeScreen(NavController navController, Composer composer, int i) {
        composer.startRestartGroup(1063270567);
        int i2 = (composer.changedInstance(navController) ? 4 : 2) | i;
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // i2 & 14 keeps only the controller's three change bits, and the trailing 6 marks the
            // two null arguments as defaulted.
            FolderItemsScreenKt.FolderItemsScreen(navController, null, null, composer, i2 & 14, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null)
            endRestartGroup.updateScope((scopeComposer, force) -> {
                // i | 1 sets the force bit, so the restarted call runs its body.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
    }
}
