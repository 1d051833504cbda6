/*
 * Immutable holder bundling the state streams and event handlers the completed-plans list needs:
 * four flows for dialog state, refreshing, scroll position and completed-plan data, plus callbacks
 * for refresh, scroll changes, plan clicks, plan menu items and reminders. Callers build it once
 * and pass it down. Consumers read the flows and invoke the functions, as the row click callback
 * does with onStudyPlanClick and onReminderClick. equals, hashCode and toString cover every field,
 * so it behaves as a value.
 */
package org.valnoria.ldssa.ux.studyplans.plans.completedplans;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;


public final class MyCompletedPlansChildUiState {
    /**
     * The first three flows are mutable, so anyone holding this object can write them directly;
     * studyPlansCompletedFlow is read-only.
     */
    public final MutableStateFlow dialogUiStateFlow;
    public final MutableStateFlow refreshingFlow;
    public final MutableStateFlow scrollPositionFlow;
    public final StateFlow studyPlansCompletedFlow;
    public final Function0 refresh;
    public final Function1 onScrollPositionChanged;
    public final Function1 onStudyPlanClick;
    /**
     * Takes two arguments, unlike the other item handlers here, which take one.
     */
    public final Function2 onPlanMenuItemClick;
    public final Function1 onReminderClick;

    public MyCompletedPlansChildUiState(MutableStateFlow dialogUiStateFlow, MutableStateFlow refreshingFlow, MutableStateFlow scrollPositionFlow, StateFlow studyPlansCompletedFlow, Function0 refresh, Function1 onScrollPositionChanged, Function1 onStudyPlanClick, Function2 onPlanMenuItemClick, Function1 onReminderClick) {
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.refreshingFlow = refreshingFlow;
        this.scrollPositionFlow = scrollPositionFlow;
        this.studyPlansCompletedFlow = studyPlansCompletedFlow;
        this.refresh = refresh;
        this.onScrollPositionChanged = onScrollPositionChanged;
        this.onStudyPlanClick = onStudyPlanClick;
        this.onPlanMenuItemClick = onPlanMenuItemClick;
        this.onReminderClick = onReminderClick;
    }

    /**
     * Two instances are equal only when all nine fields are equal pairwise; for flows and function
     * objects without their own equals this means the same instances, so a state rebuilt with
     * fresh lambdas compares unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyCompletedPlansChildUiState)) {
            return false;
        }
        MyCompletedPlansChildUiState myCompletedPlansChildUiState = (MyCompletedPlansChildUiState) obj;
        return this.dialogUiStateFlow.equals(myCompletedPlansChildUiState.dialogUiStateFlow) && this.refreshingFlow.equals(myCompletedPlansChildUiState.refreshingFlow) && this.scrollPositionFlow.equals(myCompletedPlansChildUiState.scrollPositionFlow) && this.studyPlansCompletedFlow.equals(myCompletedPlansChildUiState.studyPlansCompletedFlow) && this.refresh.equals(myCompletedPlansChildUiState.refresh) && this.onScrollPositionChanged.equals(myCompletedPlansChildUiState.onScrollPositionChanged) && this.onStudyPlanClick.equals(myCompletedPlansChildUiState.onStudyPlanClick) && this.onPlanMenuItemClick.equals(myCompletedPlansChildUiState.onPlanMenuItemClick) && this.onReminderClick.equals(myCompletedPlansChildUiState.onReminderClick);
    }

    public final int hashCode() {
        // Each field's hash is folded in declaration order with multiplier 31, with the
        // last-declared onReminderClick added unmultiplied; the three flow steps after
        // dialogUiStateFlow go through Animation.m with 31 as its last argument.
        return this.onReminderClick.hashCode() + ((this.onPlanMenuItemClick.hashCode() + ((this.onStudyPlanClick.hashCode() + ((this.onScrollPositionChanged.hashCode() + ((this.refresh.hashCode() + Animation.m(this.studyPlansCompletedFlow, Animation.m(this.scrollPositionFlow, Animation.m(this.refreshingFlow, this.dialogUiStateFlow.hashCode() * 31, 31), 31), 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "MyCompletedPlansChildUiState(dialogUiStateFlow=" + this.dialogUiStateFlow + ", refreshingFlow=" + this.refreshingFlow + ", scrollPositionFlow=" + this.scrollPositionFlow + ", studyPlansCompletedFlow=" + this.studyPlansCompletedFlow + ", refresh=" + this.refresh + ", onScrollPositionChanged=" + this.onScrollPositionChanged + ", onStudyPlanClick=" + this.onStudyPlanClick + ", onPlanMenuItemClick=" + this.onPlanMenuItemClick + ", onReminderClick=" + this.onReminderClick + ")";
    }
}
