/*
 * Hosts the settings screen in a fragment: ComposeScreen opens a restart group, draws
 * SettingsScreen or skips depending on the controller's identity and the incoming flags, and
 * registers itself to be called again when the scope is recomposed.
 */
package org.valnoria.ldssa.ux.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class SettingsFragment extends Hilt_SettingsFragment {

    @Override
    public final void ComposeScreen(NavController navController, Composer composer, int changed) {
        composer = composer.startRestartGroup(1787531253);
        // Adds 4 when navController differs from the last call and 2 when it is the same. With an
        // unchanged controller and changed 0, dirty is 2, so the body may be skipped; a new
        // controller gives 4, whose low bits are 0, so it runs.
        int dirty = (composer.changedInstance(navController) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            SettingsScreenKt.SettingsScreen(navController, null, composer, dirty & 14, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScopeImpl = composer.endRestartGroup();
        if (recomposeScopeImpl != null) {
            recomposeScopeImpl.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
