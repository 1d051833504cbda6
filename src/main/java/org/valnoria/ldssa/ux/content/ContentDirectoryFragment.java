package org.valnoria.ldssa.ux.content;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import io.ktor.websocket.Frame;

import org.valnoria.ldssa.ux.content.item.ContentFragment$$ExternalSyntheticLambda0;

public final class ContentDirectoryFragment extends Hilt_ContentDirectoryFragment {
    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl composer, int changed) {
        composer.startRestartGroup(-1072218221);
        // Bit 4 marks navController as changed and 2 as unchanged, ORed with the caller's flags
        // before deciding whether to recompose or skip.
        int dirty = (composer.changedInstance(navController) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Frame.ContentDirectoryScreen(navController, null, null, composer, dirty & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block gets the caller's original changed value, not dirty, and is set
            // only when a scope exists.
            scope.block = new ContentFragment$$ExternalSyntheticLambda0(this, navController, changed, 9);
        }
    }
}
