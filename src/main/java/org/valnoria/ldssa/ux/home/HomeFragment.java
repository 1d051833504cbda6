package org.valnoria.ldssa.ux.home;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

/**
 * Compose host for the home screen; all rendering is delegated to HomeScreen, with the two
 * optional arguments left null.
 */
public final class HomeFragment extends Hilt_HomeFragment {
    @Override
    public final void ComposeScreen(final NavController navController, ComposerImpl $composer, final int $changed) {
        $composer.startRestartGroup(-1270026559);
        // Bit 2 marks navController as a new instance and bit 1 as the same one; with $changed 0,
        // an unchanged instance gives 0b0010, so the body is skipped.
        int $dirty = ($composer.changedInstance(navController) ? 0b0100 : 0b0010) | $changed;
        if ($composer.shouldExecute(0b0001 & $dirty, (0b0011 & $dirty) != 0b0010)) {
            HomeScreenKt.HomeScreen(navController, null, null, $composer, 0b1110 & $dirty);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = $composer.endRestartGroup();
        if (scope != null) {
            // Lets Compose rerun only this call later, with the same fragment and navController,
            // through case 0.
            scope.block = new HomeFragmentLambda(this, navController, $changed, 0);
        }
    }
}
