/*
 * Zero-argument callback bound to one completed study plan row: the constructor captures the
 * screen's UI state and the row's item, and invoke forwards that item to one of two handlers in
 * the UI state, chosen by classId.
 */
package org.valnoria.ldssa.ux.studyplans.plans.completedplans;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansViewModel.StudyPlanUiModel;

public final class MyCompletedPlansChildScreenKt$MyCompletedPlansChildScreen$1$1$1$1$1$1$2$1 implements Function0 {
    public final int classId;
    public final MyCompletedPlansChildUiState uiState;
    public final StudyPlanUiModel item;

    public MyCompletedPlansChildScreenKt$MyCompletedPlansChildScreen$1$1$1$1$1$1$2$1(MyCompletedPlansChildUiState myCompletedPlansChildUiState, StudyPlanUiModel studyPlanUiModel, int i) {
        this.classId = i;
        this.uiState = myCompletedPlansChildUiState;
        this.item = studyPlanUiModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // classId 0 reports a click on the plan itself and passes the whole list item; any other
        // value, not only 1, reports a reminder click and passes just the plan's id.
        switch (this.classId) {
            case 0:
                MyCompletedPlansChildUiState myCompletedPlansChildUiState = this.uiState;
                myCompletedPlansChildUiState.onStudyPlanClick.invoke(this.item.studyPlanListItem);
                return Unit.INSTANCE;
            default:
                MyCompletedPlansChildUiState myCompletedPlansChildUiState2 = this.uiState;
                myCompletedPlansChildUiState2.onReminderClick.invoke(this.item.studyPlanListItem.studyPlanId);
                return Unit.INSTANCE;
        }
    }
}
