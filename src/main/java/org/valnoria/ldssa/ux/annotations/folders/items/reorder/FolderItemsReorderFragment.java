package org.valnoria.ldssa.ux.annotations.folders.items.reorder;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import kotlin.UnsignedKt;

import org.valnoria.ldssa.ux.catalog.CatalogFragment$$ExternalSyntheticLambda0;

public final class FolderItemsReorderFragment extends Hilt_FolderItemsReorderFragment {
    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl composerImpl, int i) {
        composerImpl.startRestartGroup(687958962);
        // Bit 4 marks navController as changed and 2 as unchanged. For example, i = 0 gives i2 = 4
        // or 2.
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        // When i2 & 3 is 2, the body may be skipped. i2 & 14 forwards navController's bits.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            UnsignedKt.FolderItemsReorderScreen(navController, null, composerImpl, i2 & 14);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // On restart the original i is replayed, not i2.
            endRestartGroup.block = new CatalogFragment$$ExternalSyntheticLambda0(this, navController, i, 13);
        }
    }
}
