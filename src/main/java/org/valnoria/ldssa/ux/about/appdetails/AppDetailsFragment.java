package org.valnoria.ldssa.ux.about.appdetails;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt$$ExternalSyntheticLambda2;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavController;

import kotlin.ResultKt;

public final class AppDetailsFragment extends Hilt_AppDetailsFragment {
    @Override // org.valnoria.ldssa.ui.compose.ComposeFragment
    public final void ComposeScreen(NavController navController, ComposerImpl composerImpl, int i) {
        composerImpl.startRestartGroup(1625823610);
        // Bit 4 marks a changed navController and bit 2 an unchanged one; with i = 0 and no
        // change, i2 = 2 and the body may be skipped.
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // Mask 14 forwards only navController's change bits to the screen.
            ResultKt.AppDetailsScreen(navController, null, composerImpl, i2 & 14);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposerKt$$ExternalSyntheticLambda2(this, navController, i, 21);
        }
    }
}
