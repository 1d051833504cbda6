package org.valnoria.ldssa.ux.locations.bookmarks;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.ldssa.ux.main.MainActivity$$ExternalSyntheticLambda7;

public final class BookmarksFragment extends Hilt_BookmarksFragment {
    @Override
    public final void ComposeScreen(NavController navController, ComposerImpl startRestartGroup, int i) {
        startRestartGroup.startRestartGroup(-326312079);
        // Bit 4 marks navController as changed and 2 as unchanged. With i = 0, an unchanged
        // controller gives 2, and (2 & 3) == 2 lets the body be skipped.
        int changedInstance = (startRestartGroup.changedInstance(navController) ? 4 : 2) | i;
        if (startRestartGroup.shouldExecute((changedInstance & 3) != 2, changedInstance & 1)) {
            BookmarksScreenKt.BookmarksScreen(navController, null, startRestartGroup, changedInstance & 14);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposition reruns ComposeScreen with the same controller and i.
            endRestartGroup.block = new MainActivity$$ExternalSyntheticLambda7(this, navController, i, 1);
        }
    }
}
