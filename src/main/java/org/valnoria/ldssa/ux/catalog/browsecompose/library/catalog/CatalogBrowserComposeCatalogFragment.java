package org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

/**
 * Hosts the catalog browser's catalog screen; its only job is to run
 * CatalogBrowserComposeCatalogScreen inside Compose with the fragment's NavController.
 */
public final class CatalogBrowserComposeCatalogFragment
        extends Hilt_CatalogBrowserComposeCatalogFragment {

    public final void ComposeScreen(NavController navController, Composer composerImpl, int i) {
        composerImpl.startRestartGroup(-1526813405);
        // Bit 4 marks navController as changed and bit 2 as unchanged.
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        // When i2 & 3 equals 2, the argument is known to be unchanged and the body may be skipped.
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // The two view models are left null, so the screen gets them from Hilt itself.
            CatalogBrowserComposeCatalogScreenKt.CatalogBrowserComposeCatalogScreen(navController, null, null, composerImpl, i2 & 14, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the caller's i, not i2.
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
