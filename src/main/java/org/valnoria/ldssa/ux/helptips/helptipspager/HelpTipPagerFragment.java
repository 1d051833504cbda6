package org.valnoria.ldssa.ux.helptips.helptipspager;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.ldssa.ux.home.HomeFragment$$ExternalSyntheticLambda0;

public final class HelpTipPagerFragment extends Hilt_HelpTipPagerFragment {
    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl composerImpl, int changed) {
        composerImpl.startRestartGroup(999012311);
        int dirty = (composerImpl.changedInstance(navController) ? 4 : 2) | changed;
        // The body is skipped only when the argument is unchanged and no recompose is forced.
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            HelpTipPagerScreenKt.HelpTipPagerScreen(navController, null, composerImpl, dirty & 14);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new HomeFragment$$ExternalSyntheticLambda0(this, navController, changed, 17);
        }
    }
}
