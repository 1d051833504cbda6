/*
 * Renders SacramentMeetingHymnsSelectionScreen with the fragment's nav controller inside a
 * restartable Compose group.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class SacramentMeetingMusicAdminFragment extends Hilt_SacramentMeetingMusicAdminFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer composerImpl, int i) {
        composerImpl = composerImpl.startRestartGroup(-949006998);
        // Bit 4 marks the controller instance as changed and bit 2 as unchanged. For example,
        // incoming flags 0 with the same controller give 2, and since (2 & 3) == 2 the composer
        // may skip the screen.
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            SacramentMeetingMusicAdminScreenKt.SacramentMeetingHymnsSelectionScreen(navController, null, composerImpl, i2 & 14, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                // Restarts re-run this method with bit 1 set in the flags, so the body executes
                // instead of skipping.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
