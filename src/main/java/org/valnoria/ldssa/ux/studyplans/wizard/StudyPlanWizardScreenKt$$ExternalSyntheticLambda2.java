/*
 * Two-argument composable entry chosen by classId that renders one wizard screen with the captured
 * NavController and view model: 0 the main wizard screen, 1 reminder, 2 schedule, any other value
 * summary. The composer arrives as the first argument and an integer as the second.
 */
package org.valnoria.ldssa.ux.studyplans.wizard;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.ux.studyplans.wizard.reminder.StudyPlanWizardReminderScreenKt;
import org.valnoria.ldssa.ux.studyplans.wizard.schedule.StudyPlanWizardScheduleScreenKt;
import org.valnoria.ldssa.ux.studyplans.wizard.summary.StudyPlanWizardSummaryScreenKt;
import org.valnoria.media.ui.CoverArtImageKt;

public final class StudyPlanWizardScreenKt$$ExternalSyntheticLambda2 implements Function2 {
    public final NavController $navController;
    public final StudyPlanWizardViewModel $viewModel;
    /**
     * Fixed at construction and never changed, so each instance always renders the same screen.
     */
    public final int classId;

    // the third argument is not used
    public StudyPlanWizardScreenKt$$ExternalSyntheticLambda2(NavController navController, StudyPlanWizardViewModel studyPlanWizardViewModel, int changed, int i) {
        this.classId = i;
        this.$navController = navController;
        this.$viewModel = studyPlanWizardViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The first argument must be a ComposerImpl and the second an Integer, or the
                // casts throw ClassCastException.
                ComposerImpl composer = (ComposerImpl) obj;
                ((Integer) obj2).intValue();
                // Every branch passes the same flags value, updateChangedFlags(1), so the incoming
                // integer is only unboxed and then discarded.
                CoverArtImageKt.StudyPlanWizardScreen(this.$navController, this.$viewModel, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composer2 = (ComposerImpl) obj;
                ((Integer) obj2).intValue();
                StudyPlanWizardReminderScreenKt.StudyPlanWizardReminderScreen(this.$navController, this.$viewModel, composer2, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ComposerImpl composer3 = (ComposerImpl) obj;
                ((Integer) obj2).intValue();
                StudyPlanWizardScheduleScreenKt.StudyPlanWizardScheduleScreen(this.$navController, this.$viewModel, composer3, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ComposerImpl composer4 = (ComposerImpl) obj;
                ((Integer) obj2).intValue();
                // Any classId outside 0 to 2, including negative values, renders the summary
                // screen.
                StudyPlanWizardSummaryScreenKt.StudyPlanWizardSummaryScreen(this.$navController, this.$viewModel, composer4, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
