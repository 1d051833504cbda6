/*
 * Draws the topic subdirectory screen for this fragment, handing it the NavController and letting
 * Compose skip the call when the controller instance is unchanged and no recomposition is forced.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;




public final class ContentTopicSubdirectoryFragment extends Hilt_ContentTopicSubdirectoryFragment {

    @Override
    public final void ComposeScreen(NavController navController, Composer composer, int i) {
        composer.startRestartGroup(802946503);
        // Marks the controller as changed (4) or the same (2). With i = 0 and the same controller,
        // changed is 2, so changed & 3 equals 2 and the body may be skipped.
        int changed = (composer.changedInstance(navController) ? 4 : 2) | i;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ContentTopicSubdirectoryScreenKt.ContentTopicSubdirectoryScreen(navController, null, composer, changed & 14, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Re-runs this screen when the scope recomposes.
            scope.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
