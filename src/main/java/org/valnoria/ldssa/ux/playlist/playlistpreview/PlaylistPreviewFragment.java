/*
 * Shows the playlist preview screen through Compose, passing the navigation controller and null
 * for the next two arguments.
 */
package org.valnoria.ldssa.ux.playlist.playlistpreview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class PlaylistPreviewFragment extends Hilt_PlaylistPreviewFragment {
    @Override // org.valnoria.ldssa.ui.compose.ComposeFragment
    public final void ComposeScreen(NavController navController, Composer composer, int i) {
        composer = composer.startRestartGroup(-2028788978);
        // Bit 4 marks navController as changed and bit 2 as unchanged. Example: an unchanged
        // controller with i = 0 gives i2 = 2, so (i2 & 3) == 2 and the body may be skipped; a
        // changed controller gives 4, and the screen runs.
        int i2 = (composer.changedInstance(navController) ? 4 : 2) | i;
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            PlaylistPreviewScreenKtKt.PlaylistPreviewScreen(navController, null, null, composer, i2 & 14, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposition re-enters with the caller's original flags plus bit 1.
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
