package org.valnoria.ldssa.ux.customcollection.selectcollection;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.ldssa.ux.home.HomeFragment$$ExternalSyntheticLambda0;

public final class SelectCustomCollectionFragment extends Hilt_SelectCustomCollectionFragment {
    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl $composer, int $changed) {
        $composer.startRestartGroup(304211027);
        // Bits 0-1 hold navController's change state: 4 means it changed and 2 means it is
        // unchanged since the last composition.
        int $dirty = $changed | ($composer.changedInstance(navController) ? 4 : 2);

        // The screen is skipped only when navController is unchanged ($dirty & 3 == 2) and
        // skipping is allowed.
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            SelectCustomCollectionScreenKt.SelectCustomCollectionScreen(navController, null, $composer, $dirty & 14);
        } else {
            $composer.skipToGroupEnd();
        }

        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The scope keeps this block so recomposition can rerun the call with the original
            // arguments.
            endRestartGroup.block = new HomeFragment$$ExternalSyntheticLambda0(this, navController, $changed, 6);
        }
    }
}
