/*
 * Hosts the featured study plans screen in a Compose fragment: it draws the screen inside a
 * restartable group that can skip when the navigation controller is unchanged, then registers
 * itself to run again on recomposition.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplans;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;

public final class FeaturedStudyPlansFragment extends Hilt_FeaturedStudyPlansFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer composer, int i) {
        composer = composer.startRestartGroup(1997451664);
        // The value 4 marks the controller as changed and 2 as unchanged. With i of 0, those give
        // i2&3 of 0, which runs the screen, or 2, which lets it skip.
        int i2 = (composer.changedInstance(navController) ? 4 : 2) | i;
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            FeaturedStudyPlansScreenKt.FeaturedStudyPlansScreen(navController, null, composer, i2 & 14, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
