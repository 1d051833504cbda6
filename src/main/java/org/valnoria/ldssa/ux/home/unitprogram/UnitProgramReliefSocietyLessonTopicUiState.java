/*
 * Holds three raw StateFlows for the relief society lesson-topic part of the unit program: write
 * permission, the members' home-screen data for the upcoming week, and lesson-selection info.
 * Because the flows carry no type argument, every consumer must cast each emitted value. equals,
 * hashCode and toString cover the three fields in declaration order.
 */
package org.valnoria.ldssa.ux.home.unitprogram;

import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;

public final class UnitProgramReliefSocietyLessonTopicUiState {

    public final StateFlow hasReliefSocietyWritePermissionsFlow;
    public final StateFlow reliefSocietyMemberHomeScreenDataForUpcomingWeekFlow;
    public final StateFlow reliefSocietyLessonSelectionInfoDataFlow;

    /**
     * Keeps the references without checking them. All three must be non-null, because equals and
     * hashCode call a method on each one.
     */
    public UnitProgramReliefSocietyLessonTopicUiState(StateFlow hasReliefSocietyWritePermissionsFlow, StateFlow reliefSocietyMemberHomeScreenDataForUpcomingWeekFlow, StateFlow reliefSocietyLessonSelectionInfoDataFlow) {
        this.hasReliefSocietyWritePermissionsFlow = hasReliefSocietyWritePermissionsFlow;
        this.reliefSocietyMemberHomeScreenDataForUpcomingWeekFlow = reliefSocietyMemberHomeScreenDataForUpcomingWeekFlow;
        this.reliefSocietyLessonSelectionInfoDataFlow = reliefSocietyLessonSelectionInfoDataFlow;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnitProgramReliefSocietyLessonTopicUiState)) {
            return false;
        }
        UnitProgramReliefSocietyLessonTopicUiState unitProgramReliefSocietyLessonTopicUiState = (UnitProgramReliefSocietyLessonTopicUiState) obj;
        // Compares the flows with their own equals in declaration order. The first unequal pair
        // ends the check with false.
        return this.hasReliefSocietyWritePermissionsFlow.equals(unitProgramReliefSocietyLessonTopicUiState.hasReliefSocietyWritePermissionsFlow) && this.reliefSocietyMemberHomeScreenDataForUpcomingWeekFlow.equals(unitProgramReliefSocietyLessonTopicUiState.reliefSocietyMemberHomeScreenDataForUpcomingWeekFlow) && this.reliefSocietyLessonSelectionInfoDataFlow.equals(unitProgramReliefSocietyLessonTopicUiState.reliefSocietyLessonSelectionInfoDataFlow);
    }

    public final int hashCode() {
        // The permission flow's hash times 31 goes into Animation.m together with the weekly-data
        // flow. The selection-info flow's hash is added last.
        return this.reliefSocietyLessonSelectionInfoDataFlow.hashCode() + Animation.m(this.reliefSocietyMemberHomeScreenDataForUpcomingWeekFlow, this.hasReliefSocietyWritePermissionsFlow.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UnitProgramReliefSocietyLessonTopicUiState(hasReliefSocietyWritePermissionsFlow=");
        sb.append(this.hasReliefSocietyWritePermissionsFlow);
        sb.append(", reliefSocietyMemberHomeScreenDataForUpcomingWeekFlow=");
        sb.append(this.reliefSocietyMemberHomeScreenDataForUpcomingWeekFlow);
        sb.append(", reliefSocietyLessonSelectionInfoDataFlow=");
        sb.append(this.reliefSocietyLessonSelectionInfoDataFlow);
        sb.append(")");
        return sb.toString();
    }
}
