package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.media.ux.mediaplayer.PlayerMiniKt$$ExternalSyntheticLambda10;

public final class SacramentMeetingMusicTopicFragment extends Hilt_SacramentMeetingMusicTopicFragment {

    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl composer, int $changed) {
        composer.startRestartGroup(398304073);
        // changedInstance contributes 4 when navController changed and 2 when it did not. With
        // $changed 0 and no change, $dirty is 2.
        int $dirty = (composer.changedInstance(navController) ? 4 : 2) | $changed;
        // With $dirty at 2, ($dirty & 3) != 2 is false, so the body may be skipped.
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // The mask 14 forwards only the bits that belong to navController.
            SacramentMeetingMusicTopicScreenKt.SacramentMeetingMusicTopicScreen(navController, null, composer, $dirty & 14);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The block is built from this fragment, navController and the original $changed, not
            // $dirty.
            endRestartGroup.block = new PlayerMiniKt$$ExternalSyntheticLambda10(this, navController, $changed, 16);
        }
    }
}
