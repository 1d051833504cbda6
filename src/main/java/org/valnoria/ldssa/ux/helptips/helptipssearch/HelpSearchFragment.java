package org.valnoria.ldssa.ux.helptips.helptipssearch;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import io.ktor.util.AttributesJvmKt;

import org.valnoria.ldssa.ux.home.HomeFragment$$ExternalSyntheticLambda0;

/**
 * Fragment whose Compose content is the help-tip search screen, driven by the navigation
 * controller it is given.
 */
public final class HelpSearchFragment extends Hilt_HelpSearchFragment {

    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl $composer, int $changed) {
        $composer.startRestartGroup(-1012901930);
        // The 4 bit marks the controller as changed since the last composition and the 2 bit as
        // unchanged. The caller's own bits are merged in.
        int $dirty = ($composer.changedInstance(navController) ? 4 : 2) | $changed;
        // The body runs when recomposition is forced or the controller may have changed. Otherwise
        // the previously emitted output is kept.
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            AttributesJvmKt.HelpTipSearchScreen(navController, null, $composer, $dirty & 14);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        // A null scope means nothing here needs restarting. Otherwise a block is registered to
        // rerun this screen with the same controller and flags.
        if (endRestartGroup != null) {
            endRestartGroup.block = new HomeFragment$$ExternalSyntheticLambda0(this, navController, $changed, 19);
        }
    }
}
