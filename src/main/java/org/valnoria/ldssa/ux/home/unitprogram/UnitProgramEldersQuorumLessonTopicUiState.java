/*
 * Holds three raw StateFlows for the elders quorum lesson-topic part of the unit program: write
 * permission, the members' home-screen data for the upcoming week, and lesson-selection info.
 * Because the flows carry no type argument, anyone reading them must cast each emitted value.
 * equals, hashCode and toString cover the three fields in declaration order.
 */
package org.valnoria.ldssa.ux.home.unitprogram;

import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;

public final class UnitProgramEldersQuorumLessonTopicUiState {

    public final StateFlow hasEldersQuorumWritePermissionsFlow;
    public final StateFlow eldersQuorumMemberHomeScreenDataForUpcomingWeekFlow;
    public final StateFlow eldersQuorumLessonSelectionInfoDataFlow;

    /**
     * Performs no null checks. Each flow must be non-null, because equals and hashCode call a
     * method on all three.
     */
    public UnitProgramEldersQuorumLessonTopicUiState(StateFlow hasEldersQuorumWritePermissionsFlow, StateFlow eldersQuorumMemberHomeScreenDataForUpcomingWeekFlow, StateFlow eldersQuorumLessonSelectionInfoDataFlow) {
        this.hasEldersQuorumWritePermissionsFlow = hasEldersQuorumWritePermissionsFlow;
        this.eldersQuorumMemberHomeScreenDataForUpcomingWeekFlow = eldersQuorumMemberHomeScreenDataForUpcomingWeekFlow;
        this.eldersQuorumLessonSelectionInfoDataFlow = eldersQuorumLessonSelectionInfoDataFlow;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnitProgramEldersQuorumLessonTopicUiState)) {
            return false;
        }
        UnitProgramEldersQuorumLessonTopicUiState unitProgramEldersQuorumLessonTopicUiState = (UnitProgramEldersQuorumLessonTopicUiState) obj;
        // Equal only when all three flows are equal by their own equals. The checks run in
        // declaration order and stop at the first mismatch.
        return this.hasEldersQuorumWritePermissionsFlow.equals(unitProgramEldersQuorumLessonTopicUiState.hasEldersQuorumWritePermissionsFlow) && this.eldersQuorumMemberHomeScreenDataForUpcomingWeekFlow.equals(unitProgramEldersQuorumLessonTopicUiState.eldersQuorumMemberHomeScreenDataForUpcomingWeekFlow) && this.eldersQuorumLessonSelectionInfoDataFlow.equals(unitProgramEldersQuorumLessonTopicUiState.eldersQuorumLessonSelectionInfoDataFlow);
    }

    public final int hashCode() {
        // Passes the permission flow's hash times 31, together with the weekly-data flow, to
        // Animation.m. The hash of the selection-info flow is then added to the result.
        return this.eldersQuorumLessonSelectionInfoDataFlow.hashCode() + Animation.m(this.eldersQuorumMemberHomeScreenDataForUpcomingWeekFlow, this.hasEldersQuorumWritePermissionsFlow.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UnitProgramEldersQuorumLessonTopicUiState(hasEldersQuorumWritePermissionsFlow=");
        sb.append(this.hasEldersQuorumWritePermissionsFlow);
        sb.append(", eldersQuorumMemberHomeScreenDataForUpcomingWeekFlow=");
        sb.append(this.eldersQuorumMemberHomeScreenDataForUpcomingWeekFlow);
        sb.append(", eldersQuorumLessonSelectionInfoDataFlow=");
        sb.append(this.eldersQuorumLessonSelectionInfoDataFlow);
        sb.append(")");
        return sb.toString();
    }
}
