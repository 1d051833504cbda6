/*
 * Carries the unit-selection state of the unit program as four typed StateFlows: the list of all
 * UnitInfo entries, the selected UnitNumber, the selected UnitInfo, and a flow of Unit whose
 * emissions have no payload. The holder only stores these flows. Equality, hashing and toString
 * cover all four fields in declaration order.
 */
package org.valnoria.ldssa.ux.home.unitprogram;

import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import java.util.List;
import kotlin.Unit;
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo;
import org.valnoria.ldssa.shared.model.domain.UnitNumber;

public final class UnitProgramUiState {

    public final StateFlow<List<UnitInfo>> allUnitsFlow;
    public final StateFlow<UnitNumber> selectedUnitNumberFlow;
    public final StateFlow<UnitInfo> selectedUnitInfoFlow;
    public final StateFlow<Unit> selectedUnitChangeMsFlow;

    /**
     * Keeps each flow as given. All four must be non-null, because equals and hashCode call a
     * method on every field.
     */
    public UnitProgramUiState(StateFlow<List<UnitInfo>> allUnitsFlow, StateFlow<UnitNumber> selectedUnitNumberFlow, StateFlow<UnitInfo> selectedUnitInfoFlow, StateFlow<Unit> selectedUnitChangeMsFlow) {
        this.allUnitsFlow = allUnitsFlow;
        this.selectedUnitNumberFlow = selectedUnitNumberFlow;
        this.selectedUnitInfoFlow = selectedUnitInfoFlow;
        this.selectedUnitChangeMsFlow = selectedUnitChangeMsFlow;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnitProgramUiState)) {
            return false;
        }
        UnitProgramUiState unitProgramUiState = (UnitProgramUiState) obj;
        // Equal only when all four flows match by their own equals. The checks stop at the first
        // mismatch.
        return this.allUnitsFlow.equals(unitProgramUiState.allUnitsFlow) && this.selectedUnitNumberFlow.equals(unitProgramUiState.selectedUnitNumberFlow) && this.selectedUnitInfoFlow.equals(unitProgramUiState.selectedUnitInfoFlow) && this.selectedUnitChangeMsFlow.equals(unitProgramUiState.selectedUnitChangeMsFlow);
    }

    public final int hashCode() {
        // Calls Animation.m twice. The inner call takes the all-units hash times 31 and the
        // selected-number flow. The outer call takes that result and the selected-info flow. The
        // hash of the Unit flow is added last.
        return this.selectedUnitChangeMsFlow.hashCode() + Animation.m(this.selectedUnitInfoFlow, Animation.m(this.selectedUnitNumberFlow, this.allUnitsFlow.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UnitProgramUiState(allUnitsFlow=");
        sb.append(this.allUnitsFlow);
        sb.append(", selectedUnitNumberFlow=");
        sb.append(this.selectedUnitNumberFlow);
        sb.append(", selectedUnitInfoFlow=");
        sb.append(this.selectedUnitInfoFlow);
        sb.append(", selectedUnitChangeMsFlow=");
        sb.append(this.selectedUnitChangeMsFlow);
        sb.append(")");
        return sb.toString();
    }
}
