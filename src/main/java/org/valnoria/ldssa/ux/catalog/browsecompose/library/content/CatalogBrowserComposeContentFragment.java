package org.valnoria.ldssa.ux.catalog.browsecompose.library.content;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.ldssa.ux.catalog.CatalogFragment$$ExternalSyntheticLambda0;

public final class CatalogBrowserComposeContentFragment
        extends Hilt_CatalogBrowserComposeContentFragment {

    public final void ComposeScreen(NavController navController, ComposerImpl composerImpl, int i) {
        composerImpl.startRestartGroup(-11240255);
        // Bit 4 marks navController as changed and bit 2 as unchanged, so with i = 0 this gives i2
        // = 4 or i2 = 2.
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        // When i2 & 3 equals 2, the argument is known to be unchanged and the body may be skipped.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            CatalogBrowserComposeContentScreenKt.CatalogBrowserComposeContentScreen(navController, null, null, composerImpl, i2 & 14);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the caller's i, not i2.
            endRestartGroup.block = new CatalogFragment$$ExternalSyntheticLambda0(this, navController, i, 26);
        }
    }
}
