package org.valnoria.ldssa.ux.customcollection.items;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import kotlin.UnsignedKt;

import org.valnoria.ldssa.ux.home.HomeFragment$$ExternalSyntheticLambda0;

public final class CustomCollectionDirectoryFragment extends Hilt_CustomCollectionDirectoryFragment {
    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl $composer, int $changed) {
        $composer.startRestartGroup(2094359829);
        // Bits 0-1 hold navController's change state: 4 means it changed since the last
        // composition and 2 means it is unchanged.
        int $dirty = $changed | ($composer.changedInstance(navController) ? 4 : 2);

        // The screen is skipped only when navController is reported unchanged ($dirty & 3 == 2)
        // and the composer allows skipping.
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            UnsignedKt.CustomCollectionDirectoryScreen(navController, null, null, $composer, $dirty & 14);
        } else {
            $composer.skipToGroupEnd();
        }

        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The scope keeps this block so recomposition can rerun the call with the original
            // arguments.
            endRestartGroup.block = new HomeFragment$$ExternalSyntheticLambda0(this, navController, $changed, 3);
        }
    }
}
