package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection;

import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

import org.valnoria.ldssa.ux.studyplans.plans.mystudyplans.MyStudyPlansChildViewModel$uiState$5;
import org.valnoria.media.ui.mediaplayer.MediaButtonKt$CastButton$1$2;
import org.slf4j.Logger$_CC;

/**
 * Holds the screen's state flows and callbacks. equals, hashCode and toString each cover all
 * thirteen fields, so a new field must be added to all three.
 */
public final class EldersQuorumAndReliefSocietyLessonSelectionUiState {
    public final StateFlowImpl dialogUiStateFlow;
    public final MediaButtonKt$CastButton$1$2 onSelectedLessonTopicClick;
    public final MyStudyPlansChildViewModel$uiState$5 onRemoveLessonItemClick;
    public final EldersQuorumAndReliefSocietyLessonAdminViewModel$$ExternalSyntheticLambda0 onSelectLessonItemClick;
    public final EldersQuorumAndReliefSocietyLessonAdminViewModel$$ExternalSyntheticLambda0 saveSelectedEldersQuorumAndReliefSocietyLessonTopic;
    public final EldersQuorumAndReliefSocietyLessonAdminViewModel$$ExternalSyntheticLambda0 setInitialScroll;
    public final ReadonlyStateFlow selectedLessonsFlow;
    public final StateFlowImpl subOrgTypeFlow;
    public final ReadonlyStateFlow unitInfoFlow;
    public final ReadonlyStateFlow upcoming2ndOr4thMeetingDayFlow;
    public final ReadonlyStateFlow userHasEQLessonWritePermissionsFlow;
    public final ReadonlyStateFlow userHasRSLessonWritePermissionsFlow;
    public final StateFlowImpl initialScrollFlow;

    /**
     * The argument order differs from the field order. Several parameters share a type: five state
     * flows are ReadonlyStateFlow, three are StateFlowImpl, and three callbacks are
     * EldersQuorumAndReliefSocietyLessonAdminViewModel$$ExternalSyntheticLambda0. Swapped
     * arguments of the same type still compile, so callers must match them by name.
     */
    public EldersQuorumAndReliefSocietyLessonSelectionUiState(StateFlowImpl dialogUiStateFlow, StateFlowImpl subOrgTypeFlow, ReadonlyStateFlow userHasEQLessonWritePermissionsFlow, ReadonlyStateFlow userHasRSLessonWritePermissionsFlow, ReadonlyStateFlow unitInfoFlow, StateFlowImpl initialScrollFlow, ReadonlyStateFlow selectedLessonsFlow, ReadonlyStateFlow upcoming2ndOr4thMeetingDayFlow, EldersQuorumAndReliefSocietyLessonAdminViewModel$$ExternalSyntheticLambda0 onSelectLessonItemClick, MediaButtonKt$CastButton$1$2 onSelectedLessonTopicClick, MyStudyPlansChildViewModel$uiState$5 onRemoveLessonItemClick, EldersQuorumAndReliefSocietyLessonAdminViewModel$$ExternalSyntheticLambda0 saveSelectedEldersQuorumAndReliefSocietyLessonTopic, EldersQuorumAndReliefSocietyLessonAdminViewModel$$ExternalSyntheticLambda0 setInitialScroll) {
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
        if (this == other) {
            return true;
        }
        if (!(other instanceof EldersQuorumAndReliefSocietyLessonSelectionUiState)) {
            return false;
        }
        EldersQuorumAndReliefSocietyLessonSelectionUiState eldersQuorumAndReliefSocietyLessonSelectionUiState = (EldersQuorumAndReliefSocietyLessonSelectionUiState) other;
        // No field is checked for null here or in the constructor, so a null field makes equals
        // and hashCode throw NullPointerException. Fields are compared one by one and the check
        // stops at the first mismatch.
        return this.dialogUiStateFlow.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.dialogUiStateFlow) && this.subOrgTypeFlow.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.subOrgTypeFlow) && this.userHasEQLessonWritePermissionsFlow.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.userHasEQLessonWritePermissionsFlow) && this.userHasRSLessonWritePermissionsFlow.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.userHasRSLessonWritePermissionsFlow) && this.unitInfoFlow.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.unitInfoFlow) && this.initialScrollFlow.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.initialScrollFlow) && this.selectedLessonsFlow.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.selectedLessonsFlow) && this.upcoming2ndOr4thMeetingDayFlow.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.upcoming2ndOr4thMeetingDayFlow) && this.onSelectLessonItemClick.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.onSelectLessonItemClick) && this.onSelectedLessonTopicClick.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.onSelectedLessonTopicClick) && this.onRemoveLessonItemClick.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.onRemoveLessonItemClick) && this.saveSelectedEldersQuorumAndReliefSocietyLessonTopic.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.saveSelectedEldersQuorumAndReliefSocietyLessonTopic) && this.setInitialScroll.equals(eldersQuorumAndReliefSocietyLessonSelectionUiState.setInitialScroll);
    }

    public final int hashCode() {
        // Combines the fields from dialogUiStateFlow through setInitialScroll, carrying the
        // running value with a factor of 31. Any field used in equals must feed in here so that
        // equal states hash alike.
        return this.setInitialScroll.hashCode() + ((this.saveSelectedEldersQuorumAndReliefSocietyLessonTopic.hashCode() + ((this.onRemoveLessonItemClick.hashCode() + ((this.onSelectedLessonTopicClick.hashCode() + ((this.onSelectLessonItemClick.hashCode() + Logger$_CC.m(this.upcoming2ndOr4thMeetingDayFlow, Logger$_CC.m(this.selectedLessonsFlow, Logger$_CC.m(this.initialScrollFlow, Logger$_CC.m(this.unitInfoFlow, Logger$_CC.m(this.userHasRSLessonWritePermissionsFlow, Logger$_CC.m(this.userHasEQLessonWritePermissionsFlow, Logger$_CC.m(this.subOrgTypeFlow, this.dialogUiStateFlow.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // Lists the fields in constructor order, showing each flow and callback through its own
        // toString.
        return "EldersQuorumAndReliefSocietyLessonSelectionUiState(dialogUiStateFlow=" + this.dialogUiStateFlow + ", subOrgTypeFlow=" + this.subOrgTypeFlow + ", userHasEQLessonWritePermissionsFlow=" + this.userHasEQLessonWritePermissionsFlow + ", userHasRSLessonWritePermissionsFlow=" + this.userHasRSLessonWritePermissionsFlow + ", unitInfoFlow=" + this.unitInfoFlow + ", initialScrollFlow=" + this.initialScrollFlow + ", selectedLessonsFlow=" + this.selectedLessonsFlow + ", upcoming2ndOr4thMeetingDayFlow=" + this.upcoming2ndOr4thMeetingDayFlow + ", onSelectLessonItemClick=" + this.onSelectLessonItemClick + ", onSelectedLessonTopicClick=" + this.onSelectedLessonTopicClick + ", onRemoveLessonItemClick=" + this.onRemoveLessonItemClick + ", saveSelectedEldersQuorumAndReliefSocietyLessonTopic=" + this.saveSelectedEldersQuorumAndReliefSocietyLessonTopic + ", setInitialScroll=" + this.setInitialScroll + ")";
    }
}
