package org.valnoria.ldssa.ux.settings.audio;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import io.ktor.websocket.Frame;

import org.valnoria.ldssa.ux.settings.SettingsFragment$$ExternalSyntheticLambda0;

/**
 * Renders Frame.AudioSettingsScreen inside a restart group whose key must stay stable across
 * compositions.
 */
public final class AudioSettingsFragment extends Hilt_AudioSettingsFragment {
    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl composerImpl, int changed) {
        composerImpl.startRestartGroup(-1990485665);
        // With changed = 0, the same navController gives dirty = 2, which lets Compose skip the
        // body. A new one gives 4, which runs it.
        int dirty = (composerImpl.changedInstance(navController) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Frame.AudioSettingsScreen(navController, null, composerImpl, dirty & 14);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SettingsFragment$$ExternalSyntheticLambda0(this, navController, changed, 3);
        }
    }
}
