package org.valnoria.ldssa.ux.settings.dev;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.ldssa.ux.settings.SettingsFragment$$ExternalSyntheticLambda0;
import org.valnoria.mobile.about.data.AboutEmailUtilKt;

/**
 * Renders AboutEmailUtilKt.DevAnnotationSettingsScreen inside a restart group whose key must stay
 * stable across compositions.
 */
public final class DevAnnotationSettingsFragment extends Hilt_DevAnnotationSettingsFragment {
    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl composerImpl, int changed) {
        composerImpl.startRestartGroup(-1146412834);
        // With changed = 0, the same navController gives dirty = 2 and the body may be skipped. A
        // new one gives 4 and runs it.
        int dirty = (composerImpl.changedInstance(navController) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            AboutEmailUtilKt.DevAnnotationSettingsScreen(navController, null, composerImpl, dirty & 14);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SettingsFragment$$ExternalSyntheticLambda0(this, navController, changed, 5);
        }
    }
}
