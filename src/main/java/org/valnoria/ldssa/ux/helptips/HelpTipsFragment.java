package org.valnoria.ldssa.ux.helptips;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.ldssa.ux.home.HomeFragment$$ExternalSyntheticLambda0;

public final class HelpTipsFragment extends Hilt_HelpTipsFragment {
    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl composerImpl, int changed) {
        composerImpl.startRestartGroup(162008691);
        // 4 marks navController as changed and 2 as the same, and the caller's bits are kept.
        int dirty = (composerImpl.changedInstance(navController) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            HelpTipsScreenKt.HelpTipsScreen(navController, null, composerImpl, dirty & 14);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block lets this scope recompose alone, rerunning with the original
            // arguments.
            recomposeScope.block = new HomeFragment$$ExternalSyntheticLambda0(this, navController, changed, 14);
        }
    }
}
