/*
 * Fragment whose Compose entry point renders the all-annotations screen for a given NavController.
 * It gets Hilt injection and component setup from its generated base class.
 */
package org.valnoria.ldssa.ux.annotations.allannotations;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;




public final class AllAnnotationsFragment extends Hilt_AllAnnotationsFragment {
    @Override
    public final void ComposeScreen(final NavController navController, Composer composerImpl, final int i) {
        composerImpl.startRestartGroup(145911531);
        // Record whether navController changed, so the group can be skipped when nothing did
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        // The body runs only when the composer reports that this group must execute; otherwise the
        // previous output is kept by skipping to the end of the group.
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            AllAnnotationsScreenKt.AllAnnotationsScreen(navController, null, null, composerImpl, i2 & 0xe, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a restart lambda so recomposition can re-run just this method with the
            // same NavController, passing the original flags with bit 1 set.
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
