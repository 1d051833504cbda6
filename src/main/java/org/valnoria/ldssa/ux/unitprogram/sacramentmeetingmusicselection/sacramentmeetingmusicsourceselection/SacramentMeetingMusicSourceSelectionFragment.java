/*
 * Shows SacramentMeetingMusicSourceSelectionScreen, from the topics screen file, for this
 * fragment's nav controller within a restartable Compose group.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class SacramentMeetingMusicSourceSelectionFragment extends Hilt_SacramentMeetingMusicSourceSelectionFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer composerImpl, int i) {
        composerImpl = composerImpl.startRestartGroup(1491858087);
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // i2 & 14 forwards only the controller's change bits; the null and the trailing 2
            // leave the second parameter to its default.
            SacramentMeetingMusicTopicsScreenKt.SacramentMeetingMusicSourceSelectionScreen(navController, null, composerImpl, i2 & 14, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                // On invalidation Compose calls this lambda, which re-enters ComposeScreen with
                // the original flags plus bit 1, so the body runs instead of skipping.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
