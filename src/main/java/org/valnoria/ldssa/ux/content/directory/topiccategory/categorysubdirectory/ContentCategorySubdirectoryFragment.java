/*
 * Hosts the category subdirectory screen inside a ComposeFragment. It passes the NavController to
 * ContentCategorySubdirectoryScreen and re-registers itself to recompose with the same controller.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory.categorysubdirectory;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavController;




public final class ContentCategorySubdirectoryFragment extends Hilt_ContentCategorySubdirectoryFragment {
    @Override // org.valnoria.ldssa.ui.compose.ComposeFragment
    public final void ComposeScreen(NavController navController, Composer composerImpl, int i) {
        composerImpl.startRestartGroup(1149895926);
        // In the low bits, 4 marks the controller as changed and 2 as unchanged; if those bits
        // read 2 and bit 0 is clear, the body is skipped.
        int i2 = (composerImpl.changedInstance(navController) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // Only bits 1 to 3, the controller's bits, pass on; the null argument and the final 2
            // leave the second parameter unsupplied.
            ContentCategorySubdirectoryScreenKt.ContentCategorySubdirectoryScreen(navController, null, composerImpl, i2 & 14, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                ComposeScreen(navController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
