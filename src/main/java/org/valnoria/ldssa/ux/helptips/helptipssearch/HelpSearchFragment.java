/*
 * Draws the help-tip search screen by passing the NavController to HelpTipSearchScreen inside a
 * restartable Compose group. It skips that call when the argument is unchanged, and it registers a
 * lambda that reruns this method on recomposition.
 */
package org.valnoria.ldssa.ux.helptips.helptipssearch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;



public final class HelpSearchFragment extends Hilt_HelpSearchFragment {

    @Override
    public final void ComposeScreen(NavController navController, Composer $composer, int $changed) {
        $composer = $composer.startRestartGroup(-1012901930);
        // Flag 4 means the NavController instance changed and 2 means it is unchanged; the
        // caller's flags are OR'd in.
        int $dirty = ($composer.changedInstance(navController) ? 4 : 2) | $changed;
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            HelpTipSearchScreenKt.HelpTipSearchScreen(navController, null, $composer, $dirty & 14, 2);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                // The rerun passes the original flags with bit 1 set through updateChangedFlags.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
