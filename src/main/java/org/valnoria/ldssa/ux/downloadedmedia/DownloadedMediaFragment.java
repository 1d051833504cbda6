/*
 * Hosts the downloaded-media screen inside a fragment. ComposeScreen runs DownloadedMediaScreen
 * inside a restartable composition group, skips it when allowed and the NavController is
 * unchanged, and registers itself to rerun on recomposition.
 */
package org.valnoria.ldssa.ux.downloadedmedia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class DownloadedMediaFragment extends Hilt_DownloadedMediaFragment {

    @Override
    public final void ComposeScreen(NavController navController, Composer composerImpl, int i) {
        composerImpl = composerImpl.startRestartGroup(205212513);
        // The NavController bits are set to 4 when it changed and 2 when it is the same. For
        // example, the same instance with i = 0 gives i2 = 2, so (i2 & 3) == 2 and the body may be
        // skipped.
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            DownloadedMediaScreenKt.DownloadedMediaScreen(navController, null, composerImpl, i2 & 0xe, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
