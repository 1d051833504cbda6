/*
 * Shows BookmarksScreen with the fragment's NavController inside a Compose restart group, so the
 * call can be skipped when its input is unchanged and rerun when its scope is invalidated.
 */
package org.valnoria.ldssa.ux.locations.bookmarks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class BookmarksFragment extends Hilt_BookmarksFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer startRestartGroup, int i) {
        startRestartGroup = startRestartGroup.startRestartGroup(-326312079);
        // Example: if navController changed and i is 0, changedInstance is 4, (4 & 3) is 0, not 2,
        // and the screen is composed; if it is unchanged, the value is 2 and shouldExecute decides
        // using bit 0.
        int changedInstance = (startRestartGroup.changedInstance(navController) ? 4 : 2) | i;
        if (startRestartGroup.shouldExecute((changedInstance & 3) != 2, changedInstance & 1)) {
            // changedInstance & 14 keeps only the bits describing navController; null goes with
            // the mask 2 for the second parameter.
            BookmarksScreenKt.BookmarksScreen(navController, null, startRestartGroup, changedInstance & 14, 2);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                // Reruns with the same controller when the scope recomposes; i | 1 sets the low
                // bit, which shouldExecute receives on the rerun.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
