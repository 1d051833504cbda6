/*
 * Hosts the featured study plan details screen in a Compose fragment, using a restartable group
 * that skips work when the controller is unchanged.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;

public final class FeaturedStudyPlanDetailsFragment extends Hilt_FeaturedStudyPlanDetailsFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer composer, int i) {
        composer = composer.startRestartGroup(1841611922);
        // The value 4 flags the controller as changed and 2 as unchanged. i2&14 then forwards only
        // that parameter's bits to the screen.
        int i2 = (composer.changedInstance(navController) ? 4 : 2) | i;
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            FeaturedStudyPlanDetailsScreenKt.FeaturedStudyPlanDetailsScreen(navController, null, composer, i2 & 14, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                // On recomposition this runs the method again with bit 0 set through
                // updateChangedFlags, and that bit is the force flag passed to shouldExecute.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
