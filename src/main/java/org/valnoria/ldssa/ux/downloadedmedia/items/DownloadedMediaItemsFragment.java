/*
 * Shows the downloaded media items screen in a fragment. ComposeScreen runs
 * DownloadedMediaItemsScreen in a restartable group, skips it when allowed and the NavController
 * is unchanged, and registers itself again for recomposition.
 */
package org.valnoria.ldssa.ux.downloadedmedia.items;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class DownloadedMediaItemsFragment extends Hilt_DownloadedMediaItemsFragment {

    @Override
    public final void ComposeScreen(NavController navController, Composer composerImpl, int i) {
        composerImpl = composerImpl.startRestartGroup(-187517059);
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            DownloadedMediaItemsScreenKt.DownloadedMediaItemsScreen(navController, null, composerImpl, i2 & 0xe, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                // A rerun passes i | 1 through updateChangedFlags. This sets bit 0, which
                // shouldExecute receives as its second argument on the rerun.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
