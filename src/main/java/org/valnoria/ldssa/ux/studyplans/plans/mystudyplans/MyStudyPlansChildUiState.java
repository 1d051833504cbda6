package org.valnoria.ldssa.ux.studyplans.plans.mystudyplans;

import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

import org.valnoria.media.ui.mediaplayer.MediaButtonKt$$ExternalSyntheticLambda1;

/**
 * Same shape as the completed-plans state. It uses studyPlansActiveFlow instead of the completed
 * flow and adds a saveStudyPlansOrder callback, giving ten fields.
 */
public final class MyStudyPlansChildUiState {
    public final StateFlowImpl dialogUiStateFlow;
    public final StateFlowImpl refreshingFlow;
    public final StateFlowImpl scrollPositionFlow;
    public final ReadonlyStateFlow studyPlansActiveFlow;
    public final MyStudyPlansChildViewModel$$ExternalSyntheticLambda0 refresh;
    public final MyStudyPlansChildViewModel$$ExternalSyntheticLambda1 onScrollPositionChanged;
    public final MyStudyPlansChildViewModel$$ExternalSyntheticLambda1 onStudyPlanClick;
    public final MediaButtonKt$$ExternalSyntheticLambda1 onPlanMenuItemClick;
    public final MyStudyPlansChildViewModel$$ExternalSyntheticLambda1 onReminderClick;
    public final MyStudyPlansChildViewModel$$ExternalSyntheticLambda1 saveStudyPlansOrder;

    public MyStudyPlansChildUiState(StateFlowImpl dialogUiStateFlow, StateFlowImpl refreshingFlow, StateFlowImpl scrollPositionFlow, ReadonlyStateFlow studyPlansActiveFlow, MyStudyPlansChildViewModel$$ExternalSyntheticLambda0 refresh, MyStudyPlansChildViewModel$$ExternalSyntheticLambda1 onScrollPositionChanged, MyStudyPlansChildViewModel$$ExternalSyntheticLambda1 onStudyPlanClick, MediaButtonKt$$ExternalSyntheticLambda1 onPlanMenuItemClick, MyStudyPlansChildViewModel$$ExternalSyntheticLambda1 onReminderClick, MyStudyPlansChildViewModel$$ExternalSyntheticLambda1 saveStudyPlansOrder) {
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.refreshingFlow = refreshingFlow;
        this.scrollPositionFlow = scrollPositionFlow;
        this.studyPlansActiveFlow = studyPlansActiveFlow;
        this.refresh = refresh;
        this.onScrollPositionChanged = onScrollPositionChanged;
        this.onStudyPlanClick = onStudyPlanClick;
        this.onPlanMenuItemClick = onPlanMenuItemClick;
        this.onReminderClick = onReminderClick;
        this.saveStudyPlansOrder = saveStudyPlansOrder;
    }

    /**
     * Compares all ten fields, including saveStudyPlansOrder. A null field in this instance throws
     * instead of returning false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyStudyPlansChildUiState)) {
            return false;
        }
        MyStudyPlansChildUiState myStudyPlansChildUiState = (MyStudyPlansChildUiState) obj;
        return this.dialogUiStateFlow.equals(myStudyPlansChildUiState.dialogUiStateFlow) && this.refreshingFlow.equals(myStudyPlansChildUiState.refreshingFlow) && this.scrollPositionFlow.equals(myStudyPlansChildUiState.scrollPositionFlow) && this.studyPlansActiveFlow.equals(myStudyPlansChildUiState.studyPlansActiveFlow) && this.refresh.equals(myStudyPlansChildUiState.refresh) && this.onScrollPositionChanged.equals(myStudyPlansChildUiState.onScrollPositionChanged) && this.onStudyPlanClick.equals(myStudyPlansChildUiState.onStudyPlanClick) && this.onPlanMenuItemClick.equals(myStudyPlansChildUiState.onPlanMenuItemClick) && this.onReminderClick.equals(myStudyPlansChildUiState.onReminderClick) && this.saveStudyPlansOrder.equals(myStudyPlansChildUiState.saveStudyPlansOrder);
    }

    public final int hashCode() {
        // Same 31-based fold as equals' field order, with saveStudyPlansOrder added last
        // unmultiplied. If a field is added, add it both here and in equals, or equal states may
        // hash differently.
        return this.saveStudyPlansOrder.hashCode() + ((this.onReminderClick.hashCode() + ((this.onPlanMenuItemClick.hashCode() + ((this.onStudyPlanClick.hashCode() + ((this.onScrollPositionChanged.hashCode() + ((this.refresh.hashCode() + Animation.m(this.studyPlansActiveFlow, Animation.m(this.scrollPositionFlow, Animation.m(this.refreshingFlow, this.dialogUiStateFlow.hashCode() * 31, 31), 31), 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // Prints all ten fields in declaration order, saveStudyPlansOrder last.
        return "MyStudyPlansChildUiState(dialogUiStateFlow=" + this.dialogUiStateFlow + ", refreshingFlow=" + this.refreshingFlow + ", scrollPositionFlow=" + this.scrollPositionFlow + ", studyPlansActiveFlow=" + this.studyPlansActiveFlow + ", refresh=" + this.refresh + ", onScrollPositionChanged=" + this.onScrollPositionChanged + ", onStudyPlanClick=" + this.onStudyPlanClick + ", onPlanMenuItemClick=" + this.onPlanMenuItemClick + ", onReminderClick=" + this.onReminderClick + ", saveStudyPlansOrder=" + this.saveStudyPlansOrder + ")";
    }
}
