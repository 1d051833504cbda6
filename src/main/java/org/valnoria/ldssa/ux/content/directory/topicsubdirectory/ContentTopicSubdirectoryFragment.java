/*
 * Fragment that shows the topic subdirectory screen in Compose. ComposeScreen opens a restart
 * group, hands the NavController to the screen composable and registers itself to run again when
 * Compose recomposes. Its dependency setup comes from the Hilt base class it extends.
 */
package org.valnoria.ldssa.ux.content.directory.topicsubdirectory;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.LazyKt__LazyKt;


public final class ContentTopicSubdirectoryFragment extends Hilt_ContentTopicSubdirectoryFragment {
    @Override // org.valnoria.ldssa.ui.compose.ComposeFragment
    public final void ComposeScreen(NavController navController, Composer composer, int i) {
        // A null navController fails here with an exception that names the parameter.
        Intrinsics.checkNotNullParameter(navController, "navController");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1605030298);
        LazyKt__LazyKt.ContentTopicSubdirectoryScreen(navController, null, composerImpl, 8, 2, 2);
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // A null scope means Compose keeps no restart hook for this group, so nothing is
        // registered.
        if (endRestartGroup != null) {
            // On recomposition this calls ComposeScreen again with the same navController, passing
            // the incoming flags with bit 1 set through updateChangedFlags.
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
