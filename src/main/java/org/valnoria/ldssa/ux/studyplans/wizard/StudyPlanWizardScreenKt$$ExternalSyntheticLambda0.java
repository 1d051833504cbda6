/*
 * Zero-argument wizard action chosen by classId: case 0 handles close or back navigation, and any
 * other value flips the reminder switch using the boolean held in state.
 */
package org.valnoria.ldssa.ux.studyplans.wizard;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StudyPlanWizardScreenKt$$ExternalSyntheticLambda0 implements Function0 {
    public final int classId;
    public final StudyPlanWizardUiState uiState;
    public final State state;

    public StudyPlanWizardScreenKt$$ExternalSyntheticLambda0(int i, State state, StudyPlanWizardUiState studyPlanWizardUiState) {
        this.classId = i;
        this.uiState = studyPlanWizardUiState;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                StudyPlanWizardUiState studyPlanWizardUiState = this.uiState;
                // In edit mode, leaving from any step other than SUMMARY goes back to the summary;
                // the wizard closes only from SUMMARY, or when not in edit mode.
                if (studyPlanWizardUiState.editMode) {
                    if (this.state.getValue() != StudyPlanWizardStepType.SUMMARY) {
                        studyPlanWizardUiState.onNavigateToStep.invoke(StudyPlanWizardStepType.SUMMARY);
                    } else {
                        studyPlanWizardUiState.onCloseWizardClick.invoke();
                    }
                } else {
                    studyPlanWizardUiState.onCloseWizardClick.invoke();
                }
                return Unit.INSTANCE;
            default:
                StudyPlanWizardUiState studyPlanWizardUiState2 = this.uiState;
                // Passes the negation of the current value, so true becomes false; state must hold
                // a non-null Boolean, or the cast and unboxing throw.
                studyPlanWizardUiState2.setReminderEnabled.invoke(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
