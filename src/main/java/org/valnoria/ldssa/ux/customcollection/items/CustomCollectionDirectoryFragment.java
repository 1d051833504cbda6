/*
 * Renders the custom collection directory screen as this fragment's Compose content and passes the
 * fragment's NavController through. When its composition scope is invalidated, it schedules itself
 * to run again.
 */
package org.valnoria.ldssa.ux.customcollection.items;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;

import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryScreenKt;


public final class CustomCollectionDirectoryFragment extends Hilt_CustomCollectionDirectoryFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer $composer, int $changed) {
        $composer = $composer.startRestartGroup(2094359829);
        // Bit 4 marks the NavController as a new instance and bit 2 as an unchanged one. The low
        // bit of $changed carries the force flag.
        int $dirty = $changed | ($composer.changedInstance(navController) ? 4 : 2);

        // A value of 2 means the same controller and no force bit, which lets the composer skip
        // the call. The two nulls with mask 6 leave the screen's later parameters at their
        // defaults.
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            CustomCollectionDirectoryScreenKt.CustomCollectionDirectoryScreen(navController, null, null, $composer, $dirty & 14, 6);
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
