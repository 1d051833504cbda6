package org.valnoria.ldssa.ux.settings;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import kotlin.collections.ArraysKt___ArraysKt;

public final class SettingsFragment extends Hilt_SettingsFragment {

    @Override
    public final void ComposeScreen(final NavController navController, ComposerImpl composer, final int changed) {
        composer.startRestartGroup(1787531253);
        // 4 marks navController as changed and 2 as unchanged; OR-ing in changed keeps the
        // caller's own bits, including the force bit.
        int dirty = (composer.changedInstance(navController) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ArraysKt___ArraysKt.SettingsScreen(navController, null, composer, dirty & 14);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl recomposeScopeImpl = composer.endRestartGroup();
        if (recomposeScopeImpl != null) {
            // Lets Compose rerun this screen alone with the same fragment and navController.
            recomposeScopeImpl.block = new SettingsLambda(this, navController, changed, 0);
        }
    }
}
