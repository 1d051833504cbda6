/*
 * Shows the share-image screen by passing the fragment's NavController to ShareImageScreen under
 * the Compose restart-and-skip protocol.
 */
package org.valnoria.ldssa.ux.imageoftheweek.shareimage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;

import kotlin.Unit;


public final class ShareImageFragment extends Hilt_ShareImageFragment {
    @Override
    public final void ComposeScreen(NavController navController, Composer composer, int $changed) {
        composer = composer.startRestartGroup(-765160043);
        // 4 marks navController as a changed instance and 2 as unchanged. With $changed 0 and the
        // same controller, $dirty is 2, so ($dirty & 3) != 2 is false and the body may be skipped.
        int $dirty = (composer.changedInstance(navController) ? 4 : 2) | $changed;
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // Only the bits for navController are passed on; null plus the final 2 leave the
            // screen's second parameter at its default.
            ShareImageScreenKt.ShareImageScreen(navController, null, composer, $dirty & 0xe, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Re-runs ComposeScreen when the scope recomposes.
            scopeUpdate.updateScope((scopeComposer, force) -> {
                // Setting bit 0 is what $dirty & 1 reads when this call runs again.
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
