package org.valnoria.ldssa.ux.content.directory.topiccategory.categorysubdirectory;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import kotlin.ResultKt;

import org.valnoria.ldssa.ux.content.item.ContentFragment$$ExternalSyntheticLambda0;

/**
 * Compose fragment that shows the category subdirectory screen. Its Hilt base supplies the
 * component context.
 */
public final class ContentCategorySubdirectoryFragment extends Hilt_ContentCategorySubdirectoryFragment {
    @Override // org.valnoria.ldssa.ui.compose.ComposeFragment
    public final void ComposeScreen(NavController navController, ComposerImpl composerImpl, int i) {
        composerImpl.startRestartGroup(1149895926);
        // Adds 4 when navController changed since the last composition and 2 when it did not. The
        // mask 14 passes only the navController bits on.
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            ResultKt.ContentCategorySubdirectoryScreen(navController, null, composerImpl, i2 & 14);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // When this scope is invalidated, ComposeScreen is replayed with the original flags.
            endRestartGroup.block = new ContentFragment$$ExternalSyntheticLambda0(this, navController, i, 14);
        }
    }
}
