/*
 * Renders the featured study plan details screen by delegating to a composable and registering
 * itself to run again when Compose restarts its scope.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplandetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;

import kotlin.text.RegexKt;


public final class FeaturedStudyPlanDetailsFragment extends Hilt_FeaturedStudyPlanDetailsFragment {
    @Override
    public final void ComposeScreen(NavHostController navHostController, Composer composerImpl, int i) {
        // The fixed group key marks this call across recompositions, and the returned composer
        // replaces the argument for the rest of the method.
        composerImpl = composerImpl.startRestartGroup(-1344718783);
        RegexKt.FeaturedStudyPlanDetailsScreen(navHostController, null, composerImpl, 8);
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // A null scope means there is nothing to restart, so no lambda is registered.
        if (endRestartGroup != null) {
            // Re-runs this screen on recomposition
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navHostController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
