/*
 * Fragment whose one method shows the content source screen through Compose, passing its
 * NavController and letting a restart group skip the call when nothing changed.
 */
package org.valnoria.ldssa.ux.content.item.source;

import kotlin.Unit;
import org.valnoria.ldssa.ux.content.item.source.ContentSourceScreenKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;



public final class ContentSourceFragment extends Hilt_ContentSourceFragment {
    public final void ComposeScreen(NavController navController, Composer composerImpl, int i) {
        composerImpl.startRestartGroup(-460221769);
        // Bit value 4 marks navController as changed and 2 as unchanged, ORed with the caller's
        // flags; unchanged with i = 0 gives 2, so (2 & 3) == 2 and the body may be skipped.
        int changedInstance = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((changedInstance & 3) != 2, changedInstance & 1)) {
            // Mask 14 forwards only navController's bits, and the final 2 marks the null second
            // argument as defaulted.
            ContentSourceScreenKt.ContentSourceScreen(navController, null, composerImpl, changedInstance & 14, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                // Registers a restart that reruns this method with bit 1 set, forcing the body to
                // run when the scope recomposes.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
