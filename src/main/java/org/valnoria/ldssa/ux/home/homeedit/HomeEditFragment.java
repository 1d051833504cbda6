package org.valnoria.ldssa.ux.home.homeedit;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.ldssa.ux.image.ImageViewerFragment$$ExternalSyntheticLambda0;

public final class HomeEditFragment extends Hilt_HomeEditFragment {
    @Override
    public final void ComposeScreen(final NavController navController, ComposerImpl composerImpl, final int i) {
        composerImpl.startRestartGroup(-882672268);
        // In i2, bit 4 means navController is a new instance and 2 means it is the same one. With
        // i=0 and the same instance, i2 is 2 and the body is skipped.
        int i2 = i | (composerImpl.changedInstance(navController) ? 4 : 2);
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            // Mask 14 passes only navController's change bits on.
            HomeEditScreenKt.HomeEditScreen(navController, null, composerImpl, i2 & 14);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        // Restarts with the original i rather than i2, so the change bits are worked out again on
        // each recomposition.
        if (endRestartGroup != null) {
            // Shared synthetic lambda; 14 selects the recomposition of this screen
            endRestartGroup.block = new ImageViewerFragment$$ExternalSyntheticLambda0(this, navController, i, 14);
        }
    }
}
