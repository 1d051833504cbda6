/*
 * Shows the custom collection screen. ComposeScreen forwards the NavController to
 * CatalogBrowserComposeCustomCollectionScreen and skips work when the controller is unchanged; the
 * Hilt_ base class provides injection.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.customcollection;

import kotlin.Unit;
import org.valnoria.seescore.SeeScoreFileUtilKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;



public final class CatalogBrowserComposeCustomCollectionFragment
        extends Hilt_CatalogBrowserComposeCustomCollectionFragment {

    public final void ComposeScreen(NavController navController, Composer composerImpl, int i) {
        composerImpl.startRestartGroup(-902922959);
        // i2 & 3 equals 2 only when the controller is reported unchanged and bit 0 is clear. i2 &
        // 14 keeps just bits 1 to 3, passing on the controller's change state.
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            SeeScoreFileUtilKt.CatalogBrowserComposeCustomCollectionScreen(navController, null, null, composerImpl, i2 & 14, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-invoked on restart; i | 1 sets bit 0 so that call executes.
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
