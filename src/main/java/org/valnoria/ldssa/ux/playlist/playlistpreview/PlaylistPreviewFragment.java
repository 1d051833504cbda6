package org.valnoria.ldssa.ux.playlist.playlistpreview;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.ldssa.ux.main.MainActivity$$ExternalSyntheticLambda7;

public final class PlaylistPreviewFragment extends Hilt_PlaylistPreviewFragment {
    @Override // org.valnoria.ldssa.ui.compose.ComposeFragment
    public final void ComposeScreen(NavController navController, ComposerImpl composer, int i) {
        composer.startRestartGroup(-2028788978);
        // Bit 4 or 2 records whether navController changed since the last composition. When it is
        // unchanged, the body may be skipped.
        int i2 = (composer.changedInstance(navController) ? 4 : 2) | i;
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            PlaylistPreviewScreenKt.PlaylistPreviewScreen(navController, null, null, composer, i2 & 14);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On recomposition, this scope calls back into this method with the same navController
            // and flags.
            endRestartGroup.block = new MainActivity$$ExternalSyntheticLambda7(this, navController, i, 15);
        }
    }
}
