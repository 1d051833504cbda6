/*
 * Bundles what the lesson selection screen reads and calls. Its state flows cover the dialog,
 * sub-organization type, EQ and RS write permissions, unit info, initial scroll, selected lessons
 * and the upcoming 2nd or 4th meeting day. Five callbacks handle selecting, removing and saving
 * lessons and setting the initial scroll. The fields are final, so the flows carry changing values
 * while the references stay fixed. equals, hashCode and toString all walk the thirteen fields in
 * constructor order, so two states match only when every flow and callback is equal by its own
 * equals.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.slf4j.Logger$_CC;

public final class EldersQuorumAndReliefSocietyLessonSelectionUiState {
    /**
     * dialogUiStateFlow, subOrgTypeFlow and initialScrollFlow are MutableStateFlow, so whoever
     * holds this state can write to them; the other five flows are read-only StateFlow.
     */
    public final MutableStateFlow dialogUiStateFlow;
    /**
     * This is the only two-argument callback; the other four callbacks are Function1.
     */
    public final Function2 onSelectedLessonTopicClick;
    public final Function1 onRemoveLessonItemClick;
    public final Function1 onSelectLessonItemClick;
    public final Function1 saveSelectedEldersQuorumAndReliefSocietyLessonTopic;
    public final Function1 setInitialScroll;
    public final StateFlow selectedLessonsFlow;
    public final MutableStateFlow subOrgTypeFlow;
    public final StateFlow unitInfoFlow;
    public final StateFlow upcoming2ndOr4thMeetingDayFlow;
    public final StateFlow userHasEQLessonWritePermissionsFlow;
    public final StateFlow userHasRSLessonWritePermissionsFlow;
    public final MutableStateFlow initialScrollFlow;

    /**
     * The argument order differs from the field order. Several parameters share a type: five state
     * flows are StateFlow, three are MutableStateFlow, and three callbacks are
     * Function1. Swapped
     * arguments of the same type still compile, so callers must match them by name.
     */
    public EldersQuorumAndReliefSocietyLessonSelectionUiState(MutableStateFlow dialogUiStateFlow, MutableStateFlow subOrgTypeFlow, StateFlow userHasEQLessonWritePermissionsFlow, StateFlow userHasRSLessonWritePermissionsFlow, StateFlow unitInfoFlow, MutableStateFlow initialScrollFlow, StateFlow selectedLessonsFlow, StateFlow upcoming2ndOr4thMeetingDayFlow, Function1 onSelectLessonItemClick, Function2 onSelectedLessonTopicClick, Function1 onRemoveLessonItemClick, Function1 saveSelectedEldersQuorumAndReliefSocietyLessonTopic, Function1 setInitialScroll) {
        // No argument is checked for null, yet equals and hashCode call methods on every field of
        // this object, so a null argument makes them throw NullPointerException later.
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.subOrgTypeFlow = subOrgTypeFlow;
        this.userHasEQLessonWritePermissionsFlow = userHasEQLessonWritePermissionsFlow;
        this.userHasRSLessonWritePermissionsFlow = userHasRSLessonWritePermissionsFlow;
        this.unitInfoFlow = unitInfoFlow;
        this.initialScrollFlow = initialScrollFlow;
        this.selectedLessonsFlow = selectedLessonsFlow;
        this.upcoming2ndOr4thMeetingDayFlow = upcoming2ndOr4thMeetingDayFlow;
        this.onSelectLessonItemClick = onSelectLessonItemClick;
        this.onSelectedLessonTopicClick = onSelectedLessonTopicClick;
        this.onRemoveLessonItemClick = onRemoveLessonItemClick;
        this.saveSelectedEldersQuorumAndReliefSocietyLessonTopic = saveSelectedEldersQuorumAndReliefSocietyLessonTopic;
        this.setInitialScroll = setInitialScroll;
    }

    public final boolean equals(Object other) {
        // Identity is checked first, then the type check; instanceof is false for null, so null
        // returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof EldersQuorumAndReliefSocietyLessonSelectionUiState)) {
            return false;
        }
        EldersQuorumAndReliefSocietyLessonSelectionUiState eldersQuorumAndReliefSocietyLessonSelectionUiState = (EldersQuorumAndReliefSocietyLessonSelectionUiState) other;
        // Fields are compared in constructor order and the check stops at the first mismatch. A
        // null field on the other object just compares unequal, but one on this object throws.
        return this.dialogUiStateFlow.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.dialogUiStateFlow) && this.subOrgTypeFlow.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.subOrgTypeFlow) && this.userHasEQLessonWritePermissionsFlow.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.userHasEQLessonWritePermissionsFlow) && this.userHasRSLessonWritePermissionsFlow.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.userHasRSLessonWritePermissionsFlow) && this.unitInfoFlow.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.unitInfoFlow) && this.initialScrollFlow.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.initialScrollFlow) && this.selectedLessonsFlow.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.selectedLessonsFlow) && this.upcoming2ndOr4thMeetingDayFlow.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.upcoming2ndOr4thMeetingDayFlow) && this.onSelectLessonItemClick.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.onSelectLessonItemClick) && this.onSelectedLessonTopicClick.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.onSelectedLessonTopicClick) && this.onRemoveLessonItemClick.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.onRemoveLessonItemClick) && this.saveSelectedEldersQuorumAndReliefSocietyLessonTopic.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.saveSelectedEldersQuorumAndReliefSocietyLessonTopic) && this.setInitialScroll.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.setInitialScroll);
    }

    public final int hashCode() {
        // The hash starts from dialogUiStateFlow.hashCode() * 31 and passes the running value
        // through Logger$_CC.m with each of the next seven flows and 31, giving M. The callbacks
        // then combine as S + 31*(V + 31*(R + 31*(T + 31*(L + M)))). Here L, T, R, V and S are the
        // hashes of onSelectLessonItemClick, onSelectedLessonTopicClick, onRemoveLessonItemClick,
        // saveSelectedEldersQuorumAndReliefSocietyLessonTopic and setInitialScroll. Int overflow
        // wraps silently.
        return this.setInitialScroll.hashCode() + ((this.saveSelectedEldersQuorumAndReliefSocietyLessonTopic.hashCode() + ((this.onRemoveLessonItemClick.hashCode() + ((this.onSelectedLessonTopicClick.hashCode() + ((this.onSelectLessonItemClick.hashCode() + Logger$_CC.m(this.upcoming2ndOr4thMeetingDayFlow, Logger$_CC.m(this.selectedLessonsFlow, Logger$_CC.m(this.initialScrollFlow, Logger$_CC.m(this.unitInfoFlow, Logger$_CC.m(this.userHasRSLessonWritePermissionsFlow, Logger$_CC.m(this.userHasEQLessonWritePermissionsFlow, Logger$_CC.m(this.subOrgTypeFlow, this.dialogUiStateFlow.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // Each field is printed by its own toString in constructor order; string concatenation
        // prints a null field as null rather than throwing.
        return "EldersQuorumAndReliefSocietyLessonSelectionUiState(dialogUiStateFlow=" + this.dialogUiStateFlow + ", subOrgTypeFlow=" + this.subOrgTypeFlow + ", userHasEQLessonWritePermissionsFlow=" + this.userHasEQLessonWritePermissionsFlow + ", userHasRSLessonWritePermissionsFlow=" + this.userHasRSLessonWritePermissionsFlow + ", unitInfoFlow=" + this.unitInfoFlow + ", initialScrollFlow=" + this.initialScrollFlow + ", selectedLessonsFlow=" + this.selectedLessonsFlow + ", upcoming2ndOr4thMeetingDayFlow=" + this.upcoming2ndOr4thMeetingDayFlow + ", onSelectLessonItemClick=" + this.onSelectLessonItemClick + ", onSelectedLessonTopicClick=" + this.onSelectedLessonTopicClick + ", onRemoveLessonItemClick=" + this.onRemoveLessonItemClick + ", saveSelectedEldersQuorumAndReliefSocietyLessonTopic=" + this.saveSelectedEldersQuorumAndReliefSocietyLessonTopic + ", setInitialScroll=" + this.setInitialScroll + ")";
    }
}
