/*
 * Groups the sidebar's dialog state flow, its current screen-type flow and a highlight-reset
 * lambda into one value. The value has field-by-field equality, a combined hash and a readable
 * string form. The flows are held by reference, so whoever owns them can keep emitting into them
 * after this object is built.
 */
package org.valnoria.ldssa.ux.content.item.sidebar;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.slf4j.Logger$_CC;

public final class SidebarUiState {
    public final MutableStateFlow currentSidebarScreenTypeFlow;
    public final MutableStateFlow dialogUiStateFlow;
    public final SidebarViewModel$$ExternalSyntheticLambda0 resetHighlights;

    public SidebarUiState(MutableStateFlow dialogUiStateFlow, MutableStateFlow currentSidebarScreenTypeFlow, SidebarViewModel$$ExternalSyntheticLambda0 resetHighlights) {
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.currentSidebarScreenTypeFlow = currentSidebarScreenTypeFlow;
        this.resetHighlights = resetHighlights;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any argument that is not a SidebarUiState, null included, gives false before fields
            // are compared. Otherwise the fields are compared in order, stopping at the first one
            // that differs.
            return (obj instanceof SidebarUiState) && this.dialogUiStateFlow.equals(((SidebarUiState) obj).dialogUiStateFlow) && this.currentSidebarScreenTypeFlow.equals(((SidebarUiState) obj).currentSidebarScreenTypeFlow) && this.resetHighlights.equals(((SidebarUiState) obj).resetHighlights);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The dialog flow's hash is multiplied by 31 and folded with the screen-type flow through
        // Logger$_CC.m, and then the lambda's hash is added. This uses the same three fields that
        // equals compares.
        return this.resetHighlights.hashCode() + Logger$_CC.m(this.currentSidebarScreenTypeFlow, this.dialogUiStateFlow.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        MutableStateFlow stateFlowImpl = this.dialogUiStateFlow;
        MutableStateFlow stateFlowImpl2 = this.currentSidebarScreenTypeFlow;
        SidebarViewModel$$ExternalSyntheticLambda0 resetHighlightsLambda = this.resetHighlights;
        // Produces text of the form SidebarUiState(dialogUiStateFlow=…,
        // currentSidebarScreenTypeFlow=…, resetHighlights=…), using each field's own toString.
        StringBuilder sb = new StringBuilder("SidebarUiState(dialogUiStateFlow=");
        sb.append(stateFlowImpl);
        sb.append(", currentSidebarScreenTypeFlow=");
        sb.append(stateFlowImpl2);
        sb.append(", resetHighlights=");
        sb.append(resetHighlightsLambda);
        sb.append(")");
        return sb.toString();
    }
}
