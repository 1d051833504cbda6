/*
 * Hosts the audio settings composable in a Compose-based fragment. It calls AudioSettingsScreen
 * with the fragment's NavController, and skips that call when the composer reports the controller
 * instance has not changed.
 */
package org.valnoria.ldssa.ux.settings.audio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;



/**
 * Renders AudioSettingsScreen inside a restart group whose key must stay stable across
 * compositions.
 */
public final class AudioSettingsFragment extends Hilt_AudioSettingsFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer composerImpl, int changed) {
        composerImpl = composerImpl.startRestartGroup(-1990485665);
        // Flag value 4 marks a new NavController instance and 2 marks the same one. With changed 0
        // and the same instance, dirty is 2.
        int dirty = (composerImpl.changedInstance(navController) ? 4 : 2) | changed;
        // The screen runs unless dirty & 3 is 2, which means the same instance and bit 0 clear.
        // With dirty 2 the composer may skip to the group end instead.
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // dirty & 14 forwards only the NavController's flag bits. The trailing 2 is the
            // default mask, so the null second argument takes its default.
            AudioSettingsScreenKt.AudioSettingsScreen(navController, null, composerImpl, dirty & 14, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                // Recomposition re-invokes only this method, with bit 0 set so the rerun counts as
                // forced.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
