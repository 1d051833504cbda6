package org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.ldssa.ux.main.MainActivity$$ExternalSyntheticLambda7;

/**
 * Shows the patriarchal blessing PDF viewer screen inside the Compose host.
 */
public final class PatriarchalBlessingPdfViewerFragment extends Hilt_PatriarchalBlessingPdfViewerFragment {

    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl $composer, int $changed) {
        $composer.startRestartGroup(1869932084);
        // 4 marks navController as changed, 2 as unchanged.
        int $dirty = $changed | ($composer.changedInstance(navController) ? 4 : 2);
        // Skips only when the low bits equal 2, meaning navController is unchanged and no forced
        // run is requested.
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // Both view models are null, so the screen resolves its own defaults on first
            // composition.
            PatriarchalBlessingPdfViewerScreenKt.PatriarchalBlessingViewerScreen(navController, null, null, $composer, $dirty & 14);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restarts with the same navController and original $changed, so change bits are
            // recomputed.
            endRestartGroup.block = new MainActivity$$ExternalSyntheticLambda7(this, navController, $changed, 8);
        }
    }
}
