package org.valnoria.ldssa.ux.content.directory.topicsubdirectory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import kotlin.LazyKt__LazyKt;

import org.valnoria.ldssa.ux.catalog.CatalogFragment$ComposeScreen$1;

public final class ContentTopicSubdirectoryFragment extends Hilt_ContentTopicSubdirectoryFragment {
    @Override // org.valnoria.ldssa.ui.compose.ComposeFragment
    public final void ComposeScreen(NavController navController, Composer composer, int i) {
        LazyKt__LazyKt.checkNotNullParameter(navController, "navController");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The group key must stay constant across recompositions of this function.
        composerImpl.startRestartGroup(-1605030298);
        LazyKt__LazyKt.ContentTopicSubdirectoryScreen(navController, null, composerImpl, 8, 2);
        // A null scope means the runtime needs no restart block. Otherwise the block stored here
        // is what Compose runs to recompose this group.
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CatalogFragment$ComposeScreen$1(this, navController, i, 16);
        }
    }
}
