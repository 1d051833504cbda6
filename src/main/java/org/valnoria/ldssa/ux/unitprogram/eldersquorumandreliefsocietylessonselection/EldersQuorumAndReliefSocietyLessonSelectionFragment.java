package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.navigation.NavHostController;

import org.valnoria.ldssa.ux.settings.work.WorkManagerFragment$$ExternalSyntheticLambda1;
import org.valnoria.mobile.ext.OkioExtKt;

public final class EldersQuorumAndReliefSocietyLessonSelectionFragment extends Hilt_EldersQuorumAndReliefSocietyLessonSelectionFragment {
    @Override
    public final void ComposeScreen(NavHostController navHostController, ComposerImpl composerImpl, int i) {
        int i2;
        composerImpl.startRestartGroup(1724213188);
        // Bit 4 marks a changed navHostController and 2 an unchanged one. For example, unchanged
        // with i = 0 gives i2 = 2, so (i2 & 3) == 2 and the body may be skipped.
        i2 = (composerImpl.changedInstance(navHostController) ? 4 : 2) | i;
        if ((i2 & 3) != 2 || !composerImpl.getSkipping()) {
            OkioExtKt.EldersQuorumAndReliefSocietyLessonTopicSelectionScreen(navHostController, null, composerImpl, i2 & 14);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block receives the caller's i, not i2.
            endRestartGroup.block = new WorkManagerFragment$$ExternalSyntheticLambda1(this, navHostController, i, 22);
        }
    }
}
