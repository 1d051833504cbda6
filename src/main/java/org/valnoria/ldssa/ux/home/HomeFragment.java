/*
 * Renders the home screen with Compose. ComposeScreen runs HomeScreen for the given NavController
 * unless the composer may skip, then registers itself so Compose can call it again on
 * recomposition.
 */
package org.valnoria.ldssa.ux.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;

public final class HomeFragment extends Hilt_HomeFragment {
    @Override
    public final void ComposeScreen(final NavController navController, Composer $composer, final int $changed) {
        $composer = $composer.startRestartGroup(-1270026559);
        int $dirty = ($composer.changedInstance(navController) ? 0b0100 : 0b0010) | $changed;
        // Runs unless the low two bits read 0b0010 (navController unchanged, force bit clear);
        // e.g. a new instance with $changed 0 gives 0b0100 and runs.
        if ($composer.shouldExecute((0b0011 & $dirty) != 0b0010, 0b0001 & $dirty)) {
            HomeScreenKt.HomeScreen(navController, null, null, $composer, 0b1110 & $dirty, 0b0110);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // Lets Compose rerun only this call later, with the same fragment and navController.
            scope.updateScope((composer, force) -> {
                // ORing in bit 0 forces the restarted call to run rather than skip.
                ComposeScreen(navController, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
