package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;


/**
 * Holds the screen's state flows together with its callbacks. Instances compare equal only when
 * all twelve fields are equal.
 */
public final class SacramentMeetingMusicAdminUiState {
    public final MutableStateFlow dialogUiStateFlow;
    public final MutableStateFlow filterTextFlow;
    public final MutableStateFlow initialScrollFlow;
    public final StateFlow selectedSacramentMeetingMusicFlow;
    public final Function0 onDeleteMusicSelection;
    public final Function2 onSelectMusicSelection;
    public final Function0 onUpdateMusicSelection;
    public final Function2 saveSelectedMusicSelection;
    public final Function1 setFilterText;
    public final Function1 setInitialScroll;
    public final StateFlow unitInfoFlow;
    public final StateFlow userHasHymnWritePermissionsFlow;

    /**
     * The parameter order differs from the field order. Callers pass arguments by position, and
     * two pairs share a type (the TooltipKt lambdas and the GetHomeUiStateUseCase lambdas), so
     * swapping either pair still compiles.
     */
    public SacramentMeetingMusicAdminUiState(MutableStateFlow dialogUiStateFlow, MutableStateFlow initialScrollFlow, MutableStateFlow filterTextFlow, StateFlow userHasHymnWritePermissionsFlow, StateFlow selectedSacramentMeetingMusicFlow, StateFlow unitInfoFlow, Function2 onSelectMusicSelection, Function0 onUpdateMusicSelection, Function0 onDeleteMusicSelection, Function2 saveSelectedMusicSelection, Function1 setInitialScroll, Function1 setFilterText) {
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.initialScrollFlow = initialScrollFlow;
        this.filterTextFlow = filterTextFlow;
        this.userHasHymnWritePermissionsFlow = userHasHymnWritePermissionsFlow;
        this.selectedSacramentMeetingMusicFlow = selectedSacramentMeetingMusicFlow;
        this.unitInfoFlow = unitInfoFlow;
        this.onSelectMusicSelection = onSelectMusicSelection;
        this.onUpdateMusicSelection = onUpdateMusicSelection;
        this.onDeleteMusicSelection = onDeleteMusicSelection;
        this.saveSelectedMusicSelection = saveSelectedMusicSelection;
        this.setInitialScroll = setInitialScroll;
        this.setFilterText = setFilterText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SacramentMeetingMusicAdminUiState)) {
            return false;
        }
        SacramentMeetingMusicAdminUiState sacramentMeetingMusicAdminUiState = (SacramentMeetingMusicAdminUiState) obj;
        // Compares the flow objects themselves, not the values they currently hold, so two states
        // with identical contents but different flows are unequal.
        return this.dialogUiStateFlow.equals(sacramentMeetingMusicAdminUiState.dialogUiStateFlow) && this.initialScrollFlow.equals(sacramentMeetingMusicAdminUiState.initialScrollFlow) && this.filterTextFlow.equals(sacramentMeetingMusicAdminUiState.filterTextFlow) && this.userHasHymnWritePermissionsFlow.equals(sacramentMeetingMusicAdminUiState.userHasHymnWritePermissionsFlow) && this.selectedSacramentMeetingMusicFlow.equals(sacramentMeetingMusicAdminUiState.selectedSacramentMeetingMusicFlow) && this.unitInfoFlow.equals(sacramentMeetingMusicAdminUiState.unitInfoFlow) && this.onSelectMusicSelection.equals(sacramentMeetingMusicAdminUiState.onSelectMusicSelection) && this.onUpdateMusicSelection.equals(sacramentMeetingMusicAdminUiState.onUpdateMusicSelection) && this.onDeleteMusicSelection.equals(sacramentMeetingMusicAdminUiState.onDeleteMusicSelection) && this.saveSelectedMusicSelection.equals(sacramentMeetingMusicAdminUiState.saveSelectedMusicSelection) && this.setInitialScroll.equals(sacramentMeetingMusicAdminUiState.setInitialScroll) && this.setFilterText.equals(sacramentMeetingMusicAdminUiState.setFilterText);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals checks them, multiplying by 31 at each step. A
        // field added to equals must also be added here, or equal objects may hash differently.
        return this.setFilterText.hashCode() + ((this.setInitialScroll.hashCode() + ((this.saveSelectedMusicSelection.hashCode() + ((this.onDeleteMusicSelection.hashCode() + ((this.onUpdateMusicSelection.hashCode() + ((this.onSelectMusicSelection.hashCode() + Animation.m(this.unitInfoFlow, Animation.m(this.selectedSacramentMeetingMusicFlow, Animation.m(this.userHasHymnWritePermissionsFlow, Animation.m(this.filterTextFlow, Animation.m(this.initialScrollFlow, this.dialogUiStateFlow.hashCode() * 31, 31), 31), 31), 31), 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints the flow objects, not a snapshot of their current values.
        return "SacramentMeetingMusicAdminUiState(dialogUiStateFlow=" + this.dialogUiStateFlow + ", initialScrollFlow=" + this.initialScrollFlow + ", filterTextFlow=" + this.filterTextFlow + ", userHasHymnWritePermissionsFlow=" + this.userHasHymnWritePermissionsFlow + ", selectedSacramentMeetingMusicFlow=" + this.selectedSacramentMeetingMusicFlow + ", unitInfoFlow=" + this.unitInfoFlow + ", onSelectMusicSelection=" + this.onSelectMusicSelection + ", onUpdateMusicSelection=" + this.onUpdateMusicSelection + ", onDeleteMusicSelection=" + this.onDeleteMusicSelection + ", saveSelectedMusicSelection=" + this.saveSelectedMusicSelection + ", setInitialScroll=" + this.setInitialScroll + ", setFilterText=" + this.setFilterText + ")";
    }
}
