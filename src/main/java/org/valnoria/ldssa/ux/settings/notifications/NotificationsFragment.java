/*
 * Hosts the notifications settings screen: ComposeScreen opens a restart group, runs
 * NotificationsScreen only when the NavController changed or a rerun is forced, and registers
 * itself for restarts.
 */
package org.valnoria.ldssa.ux.settings.notifications;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class NotificationsFragment extends Hilt_NotificationsFragment {

    @Override
    public final void ComposeScreen(NavController navController, Composer $composer_, int $changed) {
        $composer_ = $composer_.startRestartGroup(867223761);
        // Bit 4 marks the NavController as changed and 2 as unchanged; with $changed 0 and the
        // same instance, $dirty is 2, $dirty & 3 is 2, and the call may skip.
        int $dirty = ($composer_.changedInstance(navController) ? 4 : 2) | $changed;
        if ($composer_.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            NotificationsScreenKt.NotificationsScreen(navController, null, $composer_, $dirty & 14, 2);
        } else {
            $composer_.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer_.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                // The rerun ORs in bit 1, the force bit that shouldExecute reads, so the restarted
                // call is forced.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
