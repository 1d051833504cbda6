/*
 * Groups four raw StateFlows for the sacrament meeting part of the unit program: hymn info,
 * whether the user may write hymn choices, the hymns selected for the unit, and the hymn-selection
 * info. Nothing here reads or combines the flows, so collectors cast each value themselves.
 * equals, hashCode and toString cover the four fields in declaration order.
 */
package org.valnoria.ldssa.ux.home.unitprogram;

import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;

public final class UnitProgramSacramentMeetingUiState {

    public final StateFlow hymnsInfoFlow;
    public final StateFlow hasHymnsWritePermissionsFlow;
    public final StateFlow selectedHymnsForUnitDataFlow;
    public final StateFlow sacramentMeetingHymnsSelectionInfoFlow;

    /**
     * Stores the flows unchecked. Each one must be non-null, because equals and hashCode call a
     * method on all four.
     */
    public UnitProgramSacramentMeetingUiState(StateFlow hymnsInfoFlow, StateFlow hasHymnsWritePermissionsFlow, StateFlow selectedHymnsForUnitDataFlow, StateFlow sacramentMeetingHymnsSelectionInfoFlow) {
        this.hymnsInfoFlow = hymnsInfoFlow;
        this.hasHymnsWritePermissionsFlow = hasHymnsWritePermissionsFlow;
        this.selectedHymnsForUnitDataFlow = selectedHymnsForUnitDataFlow;
        this.sacramentMeetingHymnsSelectionInfoFlow = sacramentMeetingHymnsSelectionInfoFlow;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnitProgramSacramentMeetingUiState)) {
            return false;
        }
        UnitProgramSacramentMeetingUiState unitProgramSacramentMeetingUiState = (UnitProgramSacramentMeetingUiState) obj;
        // Equal only when all four flows are equal in declaration order. Evaluation stops at the
        // first pair that differs.
        return this.hymnsInfoFlow.equals(unitProgramSacramentMeetingUiState.hymnsInfoFlow) && this.hasHymnsWritePermissionsFlow.equals(unitProgramSacramentMeetingUiState.hasHymnsWritePermissionsFlow) && this.selectedHymnsForUnitDataFlow.equals(unitProgramSacramentMeetingUiState.selectedHymnsForUnitDataFlow) && this.sacramentMeetingHymnsSelectionInfoFlow.equals(unitProgramSacramentMeetingUiState.sacramentMeetingHymnsSelectionInfoFlow);
    }

    public final int hashCode() {
        // Calls Animation.m twice. The inner call gets the hymn-info hash times 31 and the
        // permission flow. The outer call gets that result and the selected-hymns flow. The
        // selection-info hash is added last.
        return this.sacramentMeetingHymnsSelectionInfoFlow.hashCode() + Animation.m(this.selectedHymnsForUnitDataFlow, Animation.m(this.hasHymnsWritePermissionsFlow, this.hymnsInfoFlow.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UnitProgramSacramentMeetingUiState(hymnsInfoFlow=");
        sb.append(this.hymnsInfoFlow);
        sb.append(", hasHymnsWritePermissionsFlow=");
        sb.append(this.hasHymnsWritePermissionsFlow);
        sb.append(", selectedHymnsForUnitDataFlow=");
        sb.append(this.selectedHymnsForUnitDataFlow);
        sb.append(", sacramentMeetingHymnsSelectionInfoFlow=");
        sb.append(this.sacramentMeetingHymnsSelectionInfoFlow);
        sb.append(")");
        return sb.toString();
    }
}
