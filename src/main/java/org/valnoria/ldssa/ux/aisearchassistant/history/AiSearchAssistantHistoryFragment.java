package org.valnoria.ldssa.ux.aisearchassistant.history;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import io.reactivex.exceptions.CompositeException$WrappedPrintStream;

import org.valnoria.ldssa.ux.catalog.CatalogFragment$$ExternalSyntheticLambda0;

public final class AiSearchAssistantHistoryFragment extends Hilt_AiSearchAssistantHistoryFragment {
    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl composerImpl, int i) {
        composerImpl.startRestartGroup(120617144);
        // Bit 2 (value 4) marks navController as a changed instance and bit 1 (value 2) as
        // unchanged. Either is OR-ed with the caller's flags, so a changed controller with i = 0
        // gives 4.
        int changed = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        // The body is skipped only when bit 0 is clear and the low two bits read exactly 2, that
        // is, nothing changed.
        if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            CompositeException$WrappedPrintStream.AiSearchAssistantHistoryScreen(navController, null, composerImpl, changed & 14);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the original i rather than changed, so a recomposition
            // recomputes the flags.
            endRestartGroup.block = new CatalogFragment$$ExternalSyntheticLambda0(this, navController, i, 3);
        }
    }
}
