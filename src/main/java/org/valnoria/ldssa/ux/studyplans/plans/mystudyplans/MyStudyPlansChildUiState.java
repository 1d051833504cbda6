/*
 * Immutable holder for the active study plans list: four flows for dialog state, refreshing,
 * scroll position and active plans, plus callbacks for refresh, scroll changes, plan clicks, plan
 * menu items, reminders and saving the plans' order. It matches the completed-plans state field
 * for field except for the active-plans flow and the extra saveStudyPlansOrder callback.
 * Value-style equals, hashCode and toString cover all ten fields.
 */
package org.valnoria.ldssa.ux.studyplans.plans.mystudyplans;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;


public final class MyStudyPlansChildUiState {
    public final MutableStateFlow dialogUiStateFlow;
    public final MutableStateFlow refreshingFlow;
    public final MutableStateFlow scrollPositionFlow;
    /**
     * Read-only, unlike the three mutable flows above, so the plan list cannot be replaced through
     * this object.
     */
    public final StateFlow studyPlansActiveFlow;
    public final Function0 refresh;
    public final Function1 onScrollPositionChanged;
    public final Function1 onStudyPlanClick;
    public final Function2 onPlanMenuItemClick;
    public final Function1 onReminderClick;
    /**
     * The raw Function1 type leaves its argument unchecked, so callers must pass whatever the
     * receiving function expects.
     */
    public final Function1 saveStudyPlansOrder;

    public MyStudyPlansChildUiState(MutableStateFlow dialogUiStateFlow, MutableStateFlow refreshingFlow, MutableStateFlow scrollPositionFlow, StateFlow studyPlansActiveFlow, Function0 refresh, Function1 onScrollPositionChanged, Function1 onStudyPlanClick, Function2 onPlanMenuItemClick, Function1 onReminderClick, Function1 saveStudyPlansOrder) {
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
     * Equality requires all ten fields to match with equals. Adding a field means adding it here,
     * in hashCode and in toString, or two states differing only in that field would compare equal.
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
        // Same 31-multiplier fold as the completed-plans state, with saveStudyPlansOrder as the
        // final unmultiplied term; reordering fields changes the resulting hash value.
        return this.saveStudyPlansOrder.hashCode() + ((this.onReminderClick.hashCode() + ((this.onPlanMenuItemClick.hashCode() + ((this.onStudyPlanClick.hashCode() + ((this.onScrollPositionChanged.hashCode() + ((this.refresh.hashCode() + Animation.m(this.studyPlansActiveFlow, Animation.m(this.scrollPositionFlow, Animation.m(this.refreshingFlow, this.dialogUiStateFlow.hashCode() * 31, 31), 31), 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "MyStudyPlansChildUiState(dialogUiStateFlow=" + this.dialogUiStateFlow + ", refreshingFlow=" + this.refreshingFlow + ", scrollPositionFlow=" + this.scrollPositionFlow + ", studyPlansActiveFlow=" + this.studyPlansActiveFlow + ", refresh=" + this.refresh + ", onScrollPositionChanged=" + this.onScrollPositionChanged + ", onStudyPlanClick=" + this.onStudyPlanClick + ", onPlanMenuItemClick=" + this.onPlanMenuItemClick + ", onReminderClick=" + this.onReminderClick + ", saveStudyPlansOrder=" + this.saveStudyPlansOrder + ")";
    }
}
