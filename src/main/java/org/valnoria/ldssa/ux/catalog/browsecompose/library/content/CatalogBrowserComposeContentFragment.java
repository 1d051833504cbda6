/*
 * Shows the catalog content screen. ComposeScreen passes the NavController to
 * CatalogBrowserComposeContentScreen, and the Hilt_ base class sets up injection for the fragment.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.content;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;


public final class CatalogBrowserComposeContentFragment
        extends Hilt_CatalogBrowserComposeContentFragment {

    public final void ComposeScreen(NavController navController, Composer composerImpl, int i) {
        composerImpl.startRestartGroup(-11240255);
        // ORs 4 (controller instance changed) or 2 (unchanged) into the caller's flags. With i = 0
        // and an unchanged controller, i2 = 2, so i2 & 3 == 2 and the body may be skipped; bit 0
        // set always makes it run.
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            CatalogBrowserComposeContentScreenKt.CatalogBrowserComposeContentScreen(navController, null, null, composerImpl, i2 & 14, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The runtime calls this on restart. Here i | 1 sets bit 0, so that call executes the
            // body.
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
