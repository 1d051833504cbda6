package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.media.ux.mediaplayer.PlayerMiniKt$$ExternalSyntheticLambda10;

public final class SacramentMeetingMusicSourceSelectionFragment extends Hilt_SacramentMeetingMusicSourceSelectionFragment {
    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl composerImpl, int i) {
        composerImpl.startRestartGroup(1491858087);
        // A value of 4 marks navController as changed and 2 as unchanged. With i = 0 and the same
        // instance, i2 & 3 == 2 and the body may be skipped.
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            SacramentMeetingMusicTopicsScreenKt.SacramentMeetingMusicSourceSelectionScreen(navController, null, composerImpl, i2 & 14);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores a block that receives the original i, not the merged i2.
            endRestartGroup.block = new PlayerMiniKt$$ExternalSyntheticLambda10(this, navController, i, 14);
        }
    }
}
