package org.valnoria.ldssa.ux.annotations.allannotations;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import kotlin.uuid.UuidKt;

import org.valnoria.ldssa.ux.catalog.CatalogFragment$$ExternalSyntheticLambda0;

public final class AllAnnotationsFragment extends Hilt_AllAnnotationsFragment {
    @Override
    public final void ComposeScreen(final NavController navController, ComposerImpl composerImpl, final int i) {
        // This group key must stay the same on every run so the restart group lines up across
        // recompositions.
        composerImpl.startRestartGroup(145911531);
        // Record whether navController changed, so the group can be skipped when nothing did
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        // Runs the screen unless the low two flag bits equal 2, meaning navController is reported
        // unchanged; otherwise the previous output is kept.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            UuidKt.AllAnnotationsScreen(navController, null, null, composerImpl, i2 & 0xe);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block gets the original flags i, not i2.
            endRestartGroup.block = new CatalogFragment$$ExternalSyntheticLambda0(this, navController, i, 7);
        }
    }
}
