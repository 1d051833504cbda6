package org.valnoria.ldssa.ux.studyplans.featuredstudyplandetails;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavHostController;

import kotlin.text.RegexKt;

import org.valnoria.ldssa.ux.video.VideoPlayerActivity$$ExternalSyntheticLambda12;

public final class FeaturedStudyPlanDetailsFragment extends Hilt_FeaturedStudyPlanDetailsFragment {
    @Override
    public final void ComposeScreen(NavHostController navHostController, ComposerImpl composerImpl, int i) {
        // The key identifies this group. Each start must be matched by the endRestartGroup below,
        // or the composer's group stack is unbalanced.
        composerImpl.startRestartGroup(-1344718783);
        RegexKt.FeaturedStudyPlanDetailsScreen(navHostController, null, composerImpl, 8);
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        // This is null when nothing in the group can trigger a restart, and then no block is
        // registered.
        if (endRestartGroup != null) {
            // Re-runs this screen on recomposition
            endRestartGroup.block = new VideoPlayerActivity$$ExternalSyntheticLambda12(this, navHostController, i, 2);
        }
    }
}
