/*
 * Renders the folder items reorder screen inside the Compose host, passing it the NavController,
 * while the Hilt base class handles injection.
 */
package org.valnoria.ldssa.ux.annotations.folders.items.reorder;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;



public final class FolderItemsReorderFragment extends Hilt_FolderItemsReorderFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer composerImpl, int i) {
        composerImpl.startRestartGroup(687958962);
        // Adds 4 if the nav controller is a different instance, else 2, on top of the caller's
        // flags. For example, i = 0 with the same instance gives 2, so (2 & 3) == 2 and the body
        // may be skipped.
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            FolderItemsReorderScreenKt.FolderItemsReorderScreen(navController, null, composerImpl, i2 & 14, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // On recomposition the scope calls this method again with the same controller and
            // flags derived from i | 1.
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
