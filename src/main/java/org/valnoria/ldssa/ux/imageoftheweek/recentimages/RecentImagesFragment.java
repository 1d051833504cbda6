/*
 * Shows the recent images screen inside a fragment by calling RecentImagesScreen with the
 * navigation controller from a restartable Compose group.
 */
package org.valnoria.ldssa.ux.imageoftheweek.recentimages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;



public final class RecentImagesFragment extends Hilt_RecentImagesFragment {
    @Override // org.valnoria.ldssa.ui.compose.ComposeFragment
    public final void ComposeScreen(NavController navController, Composer composer, int i) {
        composer = composer.startRestartGroup(1055332766);
        int i2 = (composer.changedInstance(navController) ? 4 : 2) | i;
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // i2 & 14 passes only the navController change bits down to the screen.
            RecentImagesScreenKt.RecentImagesScreen(navController, null, composer, i2 & 14, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // When the group can restart, the runtime calls this lambda to recompose the same screen,
        // passing i with its lowest bit set through updateChangedFlags.
        endRestartGroup.updateScope((scopeComposer, force) -> {
            ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
            return Unit.INSTANCE;
        });
    }
}
