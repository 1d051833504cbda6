/*
 * Hosts the catalog search screen in a fragment. ComposeScreen hands the NavController to
 * CatalogBrowserComposeSearchScreen and lets Compose skip or replay that call, depending on
 * whether the controller changed.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.search;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;


public final class CatalogBrowserComposeSearchFragment extends Hilt_CatalogBrowserComposeSearchFragment {
    @Override // org.valnoria.ldssa.ui.compose.ComposeFragment
    public final void ComposeScreen(NavController navController, Composer composer, int $changed) {
        int $dirty;
        composer.startRestartGroup(-1610959017);
        // Value 4 marks navController as changed and 2 as unchanged, within the bits masked by 14.
        if (composer.changedInstance(navController)) {
            $dirty = 4;
        } else {
            $dirty = 2;
        }
        int $dirty2 = $changed | $dirty;
        // Example: an unchanged controller with $changed 0 gives $dirty2 = 2, and (2 & 3) == 2, so
        // the body may be skipped. A changed one gives 4, (4 & 3) = 0, and the screen is called.
        if (composer.shouldExecute(($dirty2 & 3) != 2, $dirty2 & 1)) {
            int i = $dirty2 & 14;
            CatalogBrowserComposeSearchScreenKt.CatalogBrowserComposeSearchScreen(navController, null, null, null, composer, i, 14);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // When this scope is invalidated, ComposeScreen runs again with the same controller,
            // with bit 0 set in the flags passed on.
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
