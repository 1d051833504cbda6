/*
 * Hosts the image-of-the-week details screen in a fragment by calling ImageOfTheWeekDetailsScreen
 * with the navigation controller inside a restartable Compose group.
 */
package org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;



public final class ImageOfTheWeekDetailsFragment extends Hilt_ImageOfTheWeekDetailsFragment {
    @Override // org.valnoria.ldssa.ui.compose.ComposeFragment
    public final void ComposeScreen(NavController navController, Composer composer, int i) {
        composer = composer.startRestartGroup(-2038834744);
        // Sets the navController bits to 4 if the instance changed since the last composition, or
        // 2 if not. Example: unchanged with i = 0 gives i2 = 2 and (2 & 3) == 2, so shouldExecute
        // may skip the body; changed gives i2 = 4, (4 & 3) = 0, so it runs.
        int i2 = (composer.changedInstance(navController) ? 4 : 2) | i;
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            ImageOfTheWeekDetailsScreenKt.ImageOfTheWeekDetailsScreen(navController, null, composer, i2 & 14, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope((scopeComposer, force) -> {
            ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
            return Unit.INSTANCE;
        });
    }
}
