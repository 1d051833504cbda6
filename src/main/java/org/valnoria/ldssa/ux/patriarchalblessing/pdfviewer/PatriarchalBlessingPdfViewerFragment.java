/*
 * Fragment that shows the patriarchal blessing PDF viewer screen through Compose, with Hilt setup
 * from its base class and its NavController passed on to the screen.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class PatriarchalBlessingPdfViewerFragment extends Hilt_PatriarchalBlessingPdfViewerFragment {

    @Override
    public final void ComposeScreen(NavController navController, Composer $composer, int $changed) {
        $composer = $composer.startRestartGroup(1869932084);
        // Sets 4 when navController differs from the last composition and 2 when it is the same.
        // With $changed 0 and an unchanged instance, $dirty is 2, ($dirty & 3) == 2, and the body
        // may be skipped; a new instance gives 4, and the body runs.
        int $dirty = $changed | ($composer.changedInstance(navController) ? 4 : 2);
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // Only navController's change bits, $dirty & 14, are forwarded to the screen.
            PatriarchalBlessingPdfViewerScreenKt.PatriarchalBlessingViewerScreen(navController, null, $composer, $dirty & 14, 2);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                // A re-run of just this scope calls the method again with the same navController.
                // The low bit added to $changed forces the body to execute.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
