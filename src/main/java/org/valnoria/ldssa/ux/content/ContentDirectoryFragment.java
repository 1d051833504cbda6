/*
 * Renders the content directory screen inside a Compose restart group, handing the fragment's
 * NavController to ContentDirectoryScreen and skipping the call when nothing it depends on has
 * changed.
 */
package org.valnoria.ldssa.ux.content;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;



public final class ContentDirectoryFragment extends Hilt_ContentDirectoryFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer composer, int changed) {
        composer.startRestartGroup(-1072218221);
        // Bit 4 marks a changed NavController and bit 2 an unchanged one; e.g. changed 0 with the
        // same controller gives dirty 2, dirty & 3 equals 2 and the body may be skipped, while a
        // new controller gives 4 and runs it.
        int dirty = (composer.changedInstance(navController) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ContentDirectoryScreenKt.ContentDirectoryScreen(navController, null, null, composer, dirty & 0xe, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a restart that re-runs this method with the same controller and bit 0 of
            // changed set.
            scope.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
