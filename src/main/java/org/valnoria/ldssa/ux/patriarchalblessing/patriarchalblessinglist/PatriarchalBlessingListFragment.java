/*
 * Fragment that shows the patriarchal blessing list screen through Compose, taking its Hilt setup
 * from its base class and handing its NavController to the screen.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class PatriarchalBlessingListFragment extends Hilt_PatriarchalBlessingListFragment {

    @Override
    public final void ComposeScreen(NavController navController, Composer $composer, int $changed) {
        $composer = $composer.startRestartGroup(1334754482);
        // Bit value 4 means navController changed since the last composition, and 2 means it is
        // the same instance. For example, $changed 0 with the same instance gives 2, so ($dirty &
        // 3) == 2 and the body may be skipped; a changed instance gives 4, and the body runs.
        int $dirty = $changed | ($composer.changedInstance(navController) ? 4 : 2);
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // $dirty & 14 keeps only navController's change bits for the callee.
            PatriarchalBlessingListScreenKt.PatriarchalBlessingListScreen(navController, null, $composer, $dirty & 14, 2);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                // When only this scope is invalidated, Compose re-runs the method with the same
                // navController, and the low bit set in $changed forces the body to run.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
