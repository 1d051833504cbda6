/*
 * Fragment whose only composable content is DevAuthenticationSettingsScreen, skipped when the same
 * NavController instance arrives unforced.
 */
package org.valnoria.ldssa.ux.settings.dev;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


/**
 * Renders DevAuthenticationSettingsScreen inside a restart group whose key must stay
 * stable across compositions.
 */
public final class DevAuthenticationSettingsFragment extends Hilt_DevAuthenticationSettingsFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer composerImpl, int changed) {
        composerImpl = composerImpl.startRestartGroup(1178641086);
        // A new controller instance contributes flag 4 and an unchanged one 2. With changed 0 and
        // a new instance, dirty is 4, so dirty & 3 is 0.
        int dirty = (composerImpl.changedInstance(navController) ? 4 : 2) | changed;
        // Execution is required whenever dirty & 3 is not 2. Otherwise the composer decides
        // whether to skip to the group end.
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            DevAuthenticationSettingsScreenKt.DevAuthenticationSettingsScreen(navController, null, composerImpl, dirty & 14, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                // Stored scope for recomposition: it calls this method again with bit 0 set,
                // marking the rerun as forced.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
