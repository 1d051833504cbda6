/*
 * Hosts the lesson topic selection screen in a fragment. ComposeScreen opens a restart group,
 * renders the screen with the navigation controller unless the composer may skip, and registers
 * itself to rerun on recomposition.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;

import org.valnoria.mobile.ext.OkioExtKt;

public final class EldersQuorumAndReliefSocietyLessonSelectionFragment extends Hilt_EldersQuorumAndReliefSocietyLessonSelectionFragment {
    @Override
    public final void ComposeScreen(NavHostController navHostController, Composer composerImpl, int i) {
        int i2;
        composerImpl = composerImpl.startRestartGroup(1724213188);
        // Bits 1 to 2 describe the controller: 4 for a new instance, 2 for an unchanged one. With
        // i 0 and the same controller, i2 is 2, so the group can skip; a new controller gives 4,
        // and 4 & 3 is 0, so the screen renders.
        i2 = (composerImpl.changedInstance(navHostController) ? 4 : 2) | i;
        if ((i2 & 3) != 2 || !composerImpl.getSkipping()) {
            OkioExtKt.EldersQuorumAndReliefSocietyLessonTopicSelectionScreen(navHostController, null, composerImpl, i2 & 14);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> {
                // The rerun rebuilds the flags from the original i with bit 0 set, not from i2, so
                // the controller is checked afresh each time; the force argument is ignored.
                ComposeScreen(navHostController, scopeComposer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
