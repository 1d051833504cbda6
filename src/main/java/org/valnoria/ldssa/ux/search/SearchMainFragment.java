/*
 * Shows the search screen inside ComposeFragment by calling SearchMainScreen with the
 * NavController, and skips the call when the controller is unchanged and nothing forces a rerun.
 */
package org.valnoria.ldssa.ux.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class SearchMainFragment extends Hilt_SearchMainFragment {

    @Override
    public final void ComposeScreen(NavController navController, Composer $composer, int $changed) {
        $composer = $composer.startRestartGroup(1808948948);
        int $dirty = ($composer.changedInstance(navController) ? 4 : 2) | $changed;
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // $dirty & 14 keeps the three bits that describe navController; the final 2 (binary
            // 10) marks the second argument, passed as null, for its default under the Compose
            // default-mask convention.
            SearchMainScreenKt.SearchMainScreen(navController, null, $composer, $dirty & 14, 2);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // A restart calls the method again with updateChangedFlags($changed | 1), which sets the
        // force bit.
        endRestartGroup.updateScope((scopeComposer, force) -> {
            ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            return Unit.INSTANCE;
        });
    }
}
