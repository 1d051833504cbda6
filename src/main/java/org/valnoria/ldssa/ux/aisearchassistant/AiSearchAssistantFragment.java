package org.valnoria.ldssa.ux.aisearchassistant;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt$$ExternalSyntheticLambda2;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import kotlin.collections.MapsKt__MapsKt;

/**
 * Hosts AiSearchAssistantScreen in a fragment. Hilt setup is in Hilt_AiSearchAssistantFragment.
 */
public final class AiSearchAssistantFragment extends Hilt_AiSearchAssistantFragment {

    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl composer, int changed) {
        composer.startRestartGroup(586691504);
        // 4 marks navController as changed and 2 as unchanged. The caller's bits from changed are
        // ORed on top.
        int dirty = (composer.changedInstance(navController) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // dirty & 14 forwards only the bits that belong to navController.
            MapsKt__MapsKt.AiSearchAssistantScreen(navController, null, composer, dirty & 14);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // Restarts this screen when the scope is recomposed
            scope.block = new ComposerKt$$ExternalSyntheticLambda2(this, navController, changed, 28);
        }
    }
}
