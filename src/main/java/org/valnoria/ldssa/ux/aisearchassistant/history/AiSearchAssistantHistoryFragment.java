/*
 * Shows the AI search assistant history screen inside a Compose-hosted fragment. ComposeScreen
 * opens a restart group, draws the history screen when its input changed or a rerun is forced, and
 * skips it otherwise. It then registers itself to run again with the same navController when the
 * scope is invalidated.
 */
package org.valnoria.ldssa.ux.aisearchassistant.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;



public final class AiSearchAssistantHistoryFragment extends Hilt_AiSearchAssistantHistoryFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer composerImpl, int i) {
        composerImpl = composerImpl.startRestartGroup(120617144);
        // Bit 4 marks navController as changed and 2 as unchanged. For example, a new instance
        // with i = 0 gives 4, and (4 & 3) != 2, so the screen is drawn.
        int changed = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            AiSearchAssistantHistoryScreenKt.AiSearchAssistantHistoryScreen(navController, null, composerImpl, changed & 14, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                // Setting bit 1 forces the rerun to draw the body instead of skipping.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
