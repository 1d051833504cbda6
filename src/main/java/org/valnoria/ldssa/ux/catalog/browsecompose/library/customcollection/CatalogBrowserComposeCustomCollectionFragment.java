package org.valnoria.ldssa.ux.catalog.browsecompose.library.customcollection;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import kotlin.text.RegexKt;

import org.valnoria.ldssa.ux.catalog.CatalogFragment$$ExternalSyntheticLambda0;

public final class CatalogBrowserComposeCustomCollectionFragment
        extends Hilt_CatalogBrowserComposeCustomCollectionFragment {

    public final void ComposeScreen(NavController navController, ComposerImpl composerImpl, int i) {
        composerImpl.startRestartGroup(-902922959);
        // As in the other screen, bit 4 means navController changed and bit 2 means unchanged; i =
        // 0 yields 4 or 2.
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        // When i2 & 3 equals 2, nothing has changed and the body may be skipped.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            RegexKt.CatalogBrowserComposeCustomCollectionScreen(navController, null, null, composerImpl, i2 & 14);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the incoming i, not i2.
            endRestartGroup.block = new CatalogFragment$$ExternalSyntheticLambda0(this, navController, i, 27);
        }
    }
}
