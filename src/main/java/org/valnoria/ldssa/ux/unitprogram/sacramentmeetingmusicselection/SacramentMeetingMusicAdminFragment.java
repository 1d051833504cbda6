package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.media.ux.mediaplayer.PlayerMiniKt$$ExternalSyntheticLambda10;

public final class SacramentMeetingMusicAdminFragment extends Hilt_SacramentMeetingMusicAdminFragment {
    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl composerImpl, int i) {
        composerImpl.startRestartGroup(-949006998);
        // Bits 1–2 of i2 record whether navController changed: 4 means changed and 2 means
        // unchanged, unless i already set them. For example, with i = 0 and the same instance, i2
        // = 2, so (i2 & 3) != 2 is false.
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            SacramentMeetingMusicAdminScreenKt.SacramentMeetingHymnsSelectionScreen(navController, null, composerImpl, i2 & 14);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block is given the caller's original i, not i2.
            endRestartGroup.block = new PlayerMiniKt$$ExternalSyntheticLambda10(this, navController, i, 11);
        }
    }
}
