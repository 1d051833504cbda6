package org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import io.ktor.http.URLUtilsKt;

import org.valnoria.ldssa.ux.content.item.ContentFragment$$ExternalSyntheticLambda0;

/**
 * Hosts the topic subdirectory screen in Compose and hands it this fragment's NavController.
 */
public final class ContentTopicSubdirectoryFragment extends Hilt_ContentTopicSubdirectoryFragment {

    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl composer, int i) {
        composer.startRestartGroup(802946503);
        // Change bits for navController: 4 if a new instance, 2 if the same one. An unchanged
        // controller with i = 0 gives changed = 2.
        int changed = (composer.changedInstance(navController) ? 4 : 2) | i;
        // Skips only when the force bit is clear and navController is unchanged.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Masking with 14 passes only navController's change bits on to the screen.
            URLUtilsKt.ContentTopicSubdirectoryScreen(navController, null, composer, changed & 14);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // Re-runs this screen when the scope recomposes.
            scope.block = new ContentFragment$$ExternalSyntheticLambda0(this, navController, i, 17);
        }
    }
}
