package org.valnoria.ldssa.ux.about.feedback;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt$$ExternalSyntheticLambda2;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import io.ktor.http.URLUtilsKt;

/**
 * Hosts SendFeedbackScreen in a fragment. Hilt setup is in Hilt_SendFeedbackFragment.
 */
public final class SendFeedbackFragment extends Hilt_SendFeedbackFragment {

    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl composer, int changed) {
        composer.startRestartGroup(-580297954);
        // 4 marks navController as changed and 2 as unchanged. The caller's bits from changed are
        // ORed on top.
        int dirty = (composer.changedInstance(navController) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // dirty & 14 forwards only the bits that belong to navController.
            URLUtilsKt.SendFeedbackScreen(navController, null, composer, dirty & 14);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // Restarts this screen when the scope is recomposed
            scope.block = new ComposerKt$$ExternalSyntheticLambda2(this, navController, changed, 26);
        }
    }
}
