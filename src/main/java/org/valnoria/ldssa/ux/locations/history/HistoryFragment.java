package org.valnoria.ldssa.ux.locations.history;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import kotlin.uuid.UuidKt;

import org.valnoria.ldssa.ux.main.MainActivity$$ExternalSyntheticLambda7;

public final class HistoryFragment extends Hilt_HistoryFragment {
    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl composer, int $changed) {
        composer.startRestartGroup(954882778);
        // Bits 1-3 hold the navigation controller's change state: 4 means changed and 2 means
        // unchanged. With no change and $changed 0, the result is 2, and 2 & 3 == 2 lets the body
        // be skipped.
        int $dirty = (composer.changedInstance(navController) ? 4  : 2) | $changed;
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            UuidKt.HistoryScreen(navController, false, false, null, composer, ($dirty & 14 ), 14);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        
        if (endRestartGroup != null) {
            // The restart block keeps the original $changed value, not $dirty.
            endRestartGroup.block = new MainActivity$$ExternalSyntheticLambda7(this, navController, $changed, 3);
        }
    }
}
