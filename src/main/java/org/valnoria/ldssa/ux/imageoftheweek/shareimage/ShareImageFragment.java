package org.valnoria.ldssa.ux.imageoftheweek.shareimage;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import org.valnoria.ldssa.ux.image.ImageViewerFragment$$ExternalSyntheticLambda0;

public final class ShareImageFragment extends Hilt_ShareImageFragment {
    @Override
    public final void ComposeScreen(final NavController navController, ComposerImpl composer, final int $changed) {
        composer.startRestartGroup(-765160043);
        // Adds bit 4 if navController changed and bit 2 if not, merged with the bits passed in by
        // the caller.
        int $dirty = (composer.changedInstance(navController) ? 4 : 2) | $changed;
        // The body runs only when something changed or the composer refuses to skip; otherwise the
        // group is skipped.
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // Only navController's bits, masked by 0xe, are passed down. The second argument is
            // always null.
            ShareImageScreenKt.ShareImageScreen(navController, null, composer, $dirty & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Re-runs ComposeScreen when the scope recomposes.
            scopeUpdate.block = new ImageViewerFragment$$ExternalSyntheticLambda0(this, navController, $changed, 23);
        }
    }
}
