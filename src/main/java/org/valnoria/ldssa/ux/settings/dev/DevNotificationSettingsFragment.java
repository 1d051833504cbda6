package org.valnoria.ldssa.ux.settings.dev;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.ldssa.ux.settings.SettingsFragment$$ExternalSyntheticLambda0;
import org.valnoria.mobile.ui.compose.material3.listitem.ListItemExtKt;

/**
 * Renders ListItemExtKt.DevNotificationSettingsScreen inside a restart group whose key must stay
 * stable across compositions.
 */
public final class DevNotificationSettingsFragment extends Hilt_DevNotificationSettingsFragment {
    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl composerImpl, int changed) {
        composerImpl.startRestartGroup(1999641694);
        // With changed = 0, the same navController gives dirty = 2 and may skip. A new one gives 4
        // and runs the body.
        int dirty = (composerImpl.changedInstance(navController) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ListItemExtKt.DevNotificationSettingsScreen(navController, null, composerImpl, dirty & 14);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SettingsFragment$$ExternalSyntheticLambda0(this, navController, changed, 25);
        }
    }
}
