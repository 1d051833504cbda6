/*
 * Hosts the folders list screen: its Compose entry point hands the NavController to FoldersScreen
 * and skips that call when recomposition finds the controller unchanged and nothing forces it.
 */
package org.valnoria.ldssa.ux.annotations.folders;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;


public final class FoldersFragment extends Hilt_FoldersFragment {

    @Override
    public final void ComposeScreen(NavController navController, Composer composer, int i) {
        composer.startRestartGroup(1269735599);
        // Change bits for the controller are 4 if changed or 2 if not, merged with the caller's
        // flags; with i = 0 and no change, i2 = 2, so (i2 & 3) == 2 lets the composer skip.
        int i2 = (composer.changedInstance(navController) ? 4 : 2) | i;
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            FoldersScreenKt.FoldersScreen(navController, null, null, composer, i2 & 14, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null)
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
    }
}
