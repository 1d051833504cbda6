package org.valnoria.ldssa.ux.content.item.accompanist;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.ldssa.ux.content.item.ContentFragment$$ExternalSyntheticLambda0;

/**
 * Hosts the music accompanist screen in Compose with this fragment's NavController.
 */
public final class MusicAccompanistFragment extends Hilt_MusicAccompanistFragment {

    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl composer, int i) {
        composer.startRestartGroup(-26336758);
        // Change bits for navController: 4 if a new instance, 2 if unchanged. The same controller
        // with i = 0 gives changed = 2.
        int changed = (composer.changedInstance(navController) ? 4 : 2) | i;
        // Skips only when the force bit is clear and navController is the same instance.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            MusicAccompanistScreenKt.MusicAccompanistScreen(navController, null, composer, changed & 14);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // Re-runs this screen when the scope recomposes.
            scope.block = new ContentFragment$$ExternalSyntheticLambda0(this, navController, i, 23);
        }
    }
}
