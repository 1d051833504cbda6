/*
 * Shows the playlists screen inside ComposeFragment by calling PlaylistsScreen with the
 * NavController, and skips the call when the controller is unchanged and nothing forces a rerun.
 */
package org.valnoria.ldssa.ux.playlist.playlists;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;

public final class PlaylistsFragment extends Hilt_PlaylistsFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer $composer, int $changed) {
        $composer = $composer.startRestartGroup(-753135911);
        // With the same controller and $changed 0, $dirty is 2, so (2 & 3) == 2 and the body may
        // be skipped; a new controller gives 4, and 4 & 3 = 0 runs the body.
        int $dirty = ($composer.changedInstance(navController) ? 4 : 2) | $changed;

        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            PlaylistsGridKtKt.PlaylistsScreen(
                    navController,
                    null,
                    null,
                    $composer,
                    $dirty & 14,
                    6);
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }

        // On recomposition this calls the method again with the low force bit set, so the body is
        // not skipped.
        endRestartGroup.updateScope((scopeComposer, force) -> {
            ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            return Unit.INSTANCE;
        });
    }

}
