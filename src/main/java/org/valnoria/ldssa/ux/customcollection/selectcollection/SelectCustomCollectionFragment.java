/*
 * Renders the select-custom-collection screen as the fragment's Compose content. The composer may
 * skip the call when the NavController is the same instance and no force is requested. When its
 * scope is invalidated, the method reschedules itself with the force bit set.
 */
package org.valnoria.ldssa.ux.customcollection.selectcollection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class SelectCustomCollectionFragment extends Hilt_SelectCustomCollectionFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer $composer, int $changed) {
        $composer = $composer.startRestartGroup(304211027);
        int $dirty = $changed | ($composer.changedInstance(navController) ? 4 : 2);

        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // The null with mask 2 leaves the screen's second parameter at its default, and $dirty
            // & 14 forwards the controller's change bits.
            SelectCustomCollectionScreenKtKt.SelectCustomCollectionScreen(navController, null, $composer, $dirty & 14, 2);
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
