package org.valnoria.ldssa.ux.downloadedmedia;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import kotlin.ranges.RangesKt;

import org.valnoria.ldssa.ux.home.HomeFragment$$ExternalSyntheticLambda0;

public final class DownloadedMediaFragment extends Hilt_DownloadedMediaFragment {

    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl composerImpl, int i) {
        composerImpl.startRestartGroup(205212513);
        // Bit 4 records navController as changed and bit 2 as unchanged; OR-ing with i keeps the
        // caller's own flags alongside.
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            RangesKt.DownloadedMediaScreen(navController, null, composerImpl, i2 & 0xe);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // endRestartGroup returns null when this call read no state, so there is nothing to
            // re-run; otherwise it re-runs this method with the same arguments.
            endRestartGroup.block = new HomeFragment$$ExternalSyntheticLambda0(this, navController, i, 8);
        }
    }
}
