/*
 * Renders the fragment's screen through Compose, passing the navigation controller to
 * CatalogScreenKt.ComeFollowMeItemsScreen inside a restart group so Compose can skip or re-run it.
 */
package org.valnoria.ldssa.ux.home.comefollowmeitems;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavHostController;

import org.valnoria.ldssa.ux.catalog.CatalogScreenKt;

public final class ComeFollowMeItemsFragment extends Hilt_ComeFollowMeItemsFragment {
    @Override // org.valnoria.ldssa.ui.compose.ComposeFragment
    public final void ComposeScreen(NavHostController navHostController, Composer composerImpl, int changed) {
        composerImpl.startRestartGroup(910496792);
        // Records the controller as changed (4) or unchanged (2); with changed 0 and the same
        // instance, i is 2, i & 3 is 2, and a skipping composer skips the body.
        int i = (composerImpl.changedInstance(navHostController) ? 4 : 2) | changed;
        if ((i & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CatalogScreenKt.ComeFollowMeItemsScreen(navHostController, null, composerImpl, i & 14, 2);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navHostController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
