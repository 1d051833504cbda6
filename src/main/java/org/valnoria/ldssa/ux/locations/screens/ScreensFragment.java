/*
 * Shows the screens list in Compose, handing ScreensScreen the NavController and an AndroidTaskId
 * built from the host activity's task id.
 */
package org.valnoria.ldssa.ux.locations.screens;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;

import org.valnoria.ldssa.shared.model.domain.AndroidTaskId;

public final class ScreensFragment extends Hilt_ScreensFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer composer, int $changed) {
        composer = composer.startRestartGroup(-1205029977);
        // Besides navController's 4 or 2, this fragment adds 32 if it changed or 16 if not.
        int $dirty = (composer.changedInstance(navController) ? 4  : 2) | $changed | (composer.changedInstance(this) ? 32  : 16);
        // Example: both unchanged with $changed 0 gives $dirty 2 | 16 = 18, and 18 & 19 is 18, so
        // the body may be skipped; any change clears that match.
        if (composer.shouldExecute(($dirty & 19 ) != 18, $dirty & 1)) {
            Activity activity = this.getActivity();
            // When the fragment has no activity, the task id falls back to -1.
            ScreensScreenKt.ScreensScreen(navController, (new AndroidTaskId((activity != null ? activity.getTaskId() : -1))), null, null, composer, ($dirty & 14 ), 12);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                // $changed | 1 forces this function to run again when Compose recomposes it.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
