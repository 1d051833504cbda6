package org.valnoria.ldssa.ux.search;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.ldssa.ux.main.MainActivity$$ExternalSyntheticLambda7;

public final class SearchMainFragment extends Hilt_SearchMainFragment {

    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl $composer, int $changed) {
        $composer.startRestartGroup(1808948948);
        // In the bits $dirty & 3, 4 means navController changed and 2 means unchanged. For
        // example, the same instance with $changed 0 gives $dirty 2.
        int $dirty = ($composer.changedInstance(navController) ? 4 : 2) | $changed;
        // When the second argument is false, the composer may skip SearchMainScreen.
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            SearchMainScreenKt.SearchMainScreen(navController, null, $composer, $dirty & 14);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        // A null result means nothing needs to re-run this group.
        if (endRestartGroup == null) {
            return;
        }
        // Lets recomposition call this screen again with the same navController and $changed.
        endRestartGroup.block = new MainActivity$$ExternalSyntheticLambda7(this, navController, $changed, 18);
    }
}
