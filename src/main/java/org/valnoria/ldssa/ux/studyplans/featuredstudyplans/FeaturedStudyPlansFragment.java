package org.valnoria.ldssa.ux.studyplans.featuredstudyplans;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansFragment$$ExternalSyntheticLambda0;

/**
 * Hilt base class FeaturedStudyPlansFragment supplies the component and context; this class only
 * hosts the Compose screen.
 */
public final class FeaturedStudyPlansFragment extends Hilt_FeaturedStudyPlansFragment {
    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl composer, int i) {
        composer.startRestartGroup(1997451664);
        // Bit 4 marks navController as changed since the last composition, 2 as unchanged; the
        // caller's flags in i are kept.
        int i2 = (composer.changedInstance(navController) ? 4 : 2) | i;
        // Runs the screen unless navController is unchanged and skipping is allowed.
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            FeaturedStudyPlansScreenKt.FeaturedStudyPlansScreen(navController, null, composer, i2 & 14);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        // A non-null scope gets a block that re-runs this method with the caller's original flags.
        if (endRestartGroup != null) {
            StudyPlansFragment$$ExternalSyntheticLambda0 block = new StudyPlansFragment$$ExternalSyntheticLambda0(this, navController, i, 15);
            endRestartGroup.block = block;
        }
    }
}
