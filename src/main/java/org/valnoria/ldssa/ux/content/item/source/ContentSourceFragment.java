package org.valnoria.ldssa.ux.content.item.source;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import kotlin.text.UStringsKt;

import org.valnoria.ldssa.ux.content.item.ContentFragment$$ExternalSyntheticLambda0;

public final class ContentSourceFragment extends Hilt_ContentSourceFragment {
    public final void ComposeScreen(NavController navController, ComposerImpl composerImpl, int i) {
        composerImpl.startRestartGroup(-460221769);
        // Bit 4 means navController changed since the last composition and 2 means unchanged. This
        // is OR'd with the caller's flags.
        int changedInstance = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        // The low two bits decide whether the body must run or the group can be skipped.
        if (composerImpl.shouldExecute(changedInstance & 1, (changedInstance & 3) != 2)) {
            UStringsKt.ContentSourceScreen(navController, null, composerImpl, changedInstance & 14);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposition invokes this block to redo the group with the original navController
            // and flags.
            endRestartGroup.block = new ContentFragment$$ExternalSyntheticLambda0(this, navController, i, 28);
        }
    }
}
