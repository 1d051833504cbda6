/*
 * Immutable holder for everything the study plan items screen reads and calls: six flows carrying
 * state and five one-argument callbacks for user actions. Equality, hashing and toString cover all
 * eleven fields in declaration order, so two holders are equal only when each flow and each
 * callback is equal.
 */
package org.valnoria.ldssa.ux.studyplans.items;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StudyPlanItemsUiState {
    public final StateFlow navBarInfoFlow;
    public final StateFlow appBarMenuItemsFlow;
    /**
     * Mutable so the scroll position can be written back as well as observed; the other
     * MutableStateFlow fields are likewise writable by anyone holding this state.
     */
    public final MutableStateFlow scrollPositionFlow;
    public final MutableStateFlow dialogUiStateFlow;
    public final StateFlow studyPlanItemsListFlow;
    public final MutableStateFlow scrollToInitialPositionFlow;
    /**
     * Callbacks are raw Function1 values, so their argument types are not checked here.
     */
    public final Function1 setScrollToInitialPosition;
    public final Function1 onScrollPositionChanged;
    public final Function1 onItemClick;
    public final Function1 onPreviousCompleteClick;
    public final Function1 onCompleteClick;

    /**
     * Stores each argument as given; no argument is checked for null.
     */
    public StudyPlanItemsUiState(StateFlow navBarInfoFlow, StateFlow appBarMenuItemsFlow, MutableStateFlow scrollPositionFlow, MutableStateFlow dialogUiStateFlow, StateFlow studyPlanItemsListFlow, MutableStateFlow scrollToInitialPositionFlow, Function1 setScrollToInitialPosition, Function1 onScrollPositionChanged, Function1 onItemClick, Function1 onPreviousCompleteClick, Function1 onCompleteClick) {
        this.navBarInfoFlow = navBarInfoFlow;
        this.appBarMenuItemsFlow = appBarMenuItemsFlow;
        this.scrollPositionFlow = scrollPositionFlow;
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.studyPlanItemsListFlow = studyPlanItemsListFlow;
        this.scrollToInitialPositionFlow = scrollToInitialPositionFlow;
        this.setScrollToInitialPosition = setScrollToInitialPosition;
        this.onScrollPositionChanged = onScrollPositionChanged;
        this.onItemClick = onItemClick;
        this.onPreviousCompleteClick = onPreviousCompleteClick;
        this.onCompleteClick = onCompleteClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudyPlanItemsUiState)) return false;
        StudyPlanItemsUiState o = (StudyPlanItemsUiState) other;
        // Every field is dereferenced, so a null field throws NullPointerException here and in
        // hashCode.
        return this.navBarInfoFlow.equals(o.navBarInfoFlow)
                && this.appBarMenuItemsFlow.equals(o.appBarMenuItemsFlow)
                && this.scrollPositionFlow.equals(o.scrollPositionFlow)
                && this.dialogUiStateFlow.equals(o.dialogUiStateFlow)
                && this.studyPlanItemsListFlow.equals(o.studyPlanItemsListFlow)
                && this.scrollToInitialPositionFlow.equals(o.scrollToInitialPositionFlow)
                && this.setScrollToInitialPosition.equals(o.setScrollToInitialPosition)
                && this.onScrollPositionChanged.equals(o.onScrollPositionChanged)
                && this.onItemClick.equals(o.onItemClick)
                && this.onPreviousCompleteClick.equals(o.onPreviousCompleteClick)
                && this.onCompleteClick.equals(o.onCompleteClick);
    }

    @Override
    public final int hashCode() {
        // The nested calls take navBarInfoFlow's hash times 31 and then the flows from
        // appBarMenuItemsFlow out to scrollToInitialPositionFlow, each with 31.
        int m = Animation.m(
                this.scrollToInitialPositionFlow,
                Animation.m(
                        this.studyPlanItemsListFlow,
                        Animation.m(
                                this.dialogUiStateFlow,
                                Animation.m(
                                        this.scrollPositionFlow,
                                        Animation.m(
                                                this.appBarMenuItemsFlow,
                                                this.navBarInfoFlow.hashCode() * 31,
                                                31),
                                        31),
                                31),
                        31),
                31);
        // Each callback folds in as (hash + running) * 31. For example, a running value of 10 and
        // a hash of 5 give 465, and the final callback is added without the multiply, so a hash of
        // 7 yields 472.
        int i = (this.setScrollToInitialPosition.hashCode() + m) * 31;
        int i1 = (this.onScrollPositionChanged.hashCode() + i) * 31;
        int i2 = (this.onItemClick.hashCode() + i1) * 31;
        int i3 = (this.onPreviousCompleteClick.hashCode() + i2) * 31;

        return this.onCompleteClick.hashCode() + i3;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order; the text depends on each field's
        // own toString.
        return "StudyPlanItemsUiState(navBarInfoFlow=" + this.navBarInfoFlow + ", appBarMenuItemsFlow=" + this.appBarMenuItemsFlow + ", scrollPositionFlow=" + this.scrollPositionFlow + ", dialogUiStateFlow=" + this.dialogUiStateFlow + ", studyPlanItemsListFlow=" + this.studyPlanItemsListFlow + ", scrollToInitialPositionFlow=" + this.scrollToInitialPositionFlow + ", setScrollToInitialPosition=" + this.setScrollToInitialPosition + ", onScrollPositionChanged=" + this.onScrollPositionChanged + ", onItemClick=" + this.onItemClick + ", onPreviousCompleteClick=" + this.onPreviousCompleteClick + ", onCompleteClick=" + this.onCompleteClick + ")";
    }
}
