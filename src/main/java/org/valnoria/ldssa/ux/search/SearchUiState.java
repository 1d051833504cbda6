package org.valnoria.ldssa.ux.search;

import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Immutable holder of the flows and callbacks for the search screen. Every field is final and set
 * once in the constructor. StateFlowImpl fields can be written through, while ReadonlyStateFlow
 * fields only expose reading.
 */
public final class SearchUiState {
    public final StateFlowImpl dialogUiStateFlow;
    public final StateFlowImpl searchModeFlow;
    public final ReadonlyStateFlow selectedCategoryTypeFlow;
    public final StateFlowImpl searchInProgressFlow;
    public final ReadonlyStateFlow userHasOfflineSearchEnabledFlow;
    public final ReadonlyStateFlow ftsIndexingInProgressFlow;
    public final ReadonlyStateFlow searchServiceMaintenanceStatusFlow;
    public final ReadonlyStateFlow networkUsableFlow;
    public final StateFlowImpl bottomSheetDataFlow;
    public final StateFlowImpl sortFlow;
    public final SearchViewModel$$ExternalSyntheticLambda0 resetBottomSheetData;
    public final SearchViewModel$$ExternalSyntheticLambda4 onSortTypeChanged;
    public final SearchViewModel$$ExternalSyntheticLambda0 onOfflineSearchEnableButtonClick;

    /**
     * Arguments are stored with no null check, but equals and hashCode call into every field, so
     * all of them must be non-null. resetBottomSheetData and onOfflineSearchEnableButtonClick
     * share a type, as do many of the flows, so swapping two of them compiles silently.
     */
    public SearchUiState(StateFlowImpl dialogUiStateFlow, StateFlowImpl searchModeFlow, ReadonlyStateFlow selectedCategoryTypeFlow, StateFlowImpl searchInProgressFlow, ReadonlyStateFlow userHasOfflineSearchEnabledFlow, ReadonlyStateFlow ftsIndexingInProgressFlow, ReadonlyStateFlow searchServiceMaintenanceStatusFlow, ReadonlyStateFlow networkUsableFlow, StateFlowImpl bottomSheetDataFlow, StateFlowImpl sortFlow, SearchViewModel$$ExternalSyntheticLambda0 resetBottomSheetData, SearchViewModel$$ExternalSyntheticLambda4 onSortTypeChanged, SearchViewModel$$ExternalSyntheticLambda0 onOfflineSearchEnableButtonClick) {
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.searchModeFlow = searchModeFlow;
        this.selectedCategoryTypeFlow = selectedCategoryTypeFlow;
        this.searchInProgressFlow = searchInProgressFlow;
        this.userHasOfflineSearchEnabledFlow = userHasOfflineSearchEnabledFlow;
        this.ftsIndexingInProgressFlow = ftsIndexingInProgressFlow;
        this.searchServiceMaintenanceStatusFlow = searchServiceMaintenanceStatusFlow;
        this.networkUsableFlow = networkUsableFlow;
        this.bottomSheetDataFlow = bottomSheetDataFlow;
        this.sortFlow = sortFlow;
        this.resetBottomSheetData = resetBottomSheetData;
        this.onSortTypeChanged = onSortTypeChanged;
        this.onOfflineSearchEnableButtonClick = onOfflineSearchEnableButtonClick;
    }

    /**
     * Identity short-circuits to true. Because the class is final, instanceof matches only this
     * type and rejects null.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SearchUiState) && this.dialogUiStateFlow.equals(((SearchUiState) obj).dialogUiStateFlow) && this.searchModeFlow.equals(((SearchUiState) obj).searchModeFlow) && this.selectedCategoryTypeFlow.equals(((SearchUiState) obj).selectedCategoryTypeFlow) && this.searchInProgressFlow.equals(((SearchUiState) obj).searchInProgressFlow) && this.userHasOfflineSearchEnabledFlow.equals(((SearchUiState) obj).userHasOfflineSearchEnabledFlow) && this.ftsIndexingInProgressFlow.equals(((SearchUiState) obj).ftsIndexingInProgressFlow) && this.searchServiceMaintenanceStatusFlow.equals(((SearchUiState) obj).searchServiceMaintenanceStatusFlow) && this.networkUsableFlow.equals(((SearchUiState) obj).networkUsableFlow) && this.bottomSheetDataFlow.equals(((SearchUiState) obj).bottomSheetDataFlow) && this.sortFlow.equals(((SearchUiState) obj).sortFlow) && this.resetBottomSheetData.equals(((SearchUiState) obj).resetBottomSheetData) && this.onSortTypeChanged.equals(((SearchUiState) obj).onSortTypeChanged) && this.onOfflineSearchEnableButtonClick.equals(((SearchUiState) obj).onOfflineSearchEnableButtonClick);
        }
        return true;
    }

    /**
     * Must use the same fields as equals; when fields change, update equals, hashCode and toString
     * together. The three callbacks fold as r = h + r * 31, ending with
     * onOfflineSearchEnableButtonClick added unmultiplied.
     */
    public final int hashCode() {
        return this.onOfflineSearchEnableButtonClick.hashCode() + ((this.onSortTypeChanged.hashCode() + ((this.resetBottomSheetData.hashCode() + Animation.m(this.sortFlow, Animation.m(this.bottomSheetDataFlow, Animation.m(this.networkUsableFlow, Animation.m(this.searchServiceMaintenanceStatusFlow, Animation.m(this.ftsIndexingInProgressFlow, Animation.m(this.userHasOfflineSearchEnabledFlow, Animation.m(this.searchInProgressFlow, Animation.m(this.selectedCategoryTypeFlow, Animation.m(this.searchModeFlow, this.dialogUiStateFlow.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31)) * 31)) * 31);
    }

    public final String toString() {
        return "SearchUiState(dialogUiStateFlow=" + this.dialogUiStateFlow + ", searchModeFlow=" + this.searchModeFlow + ", selectedCategoryTypeFlow=" + this.selectedCategoryTypeFlow + ", searchInProgressFlow=" + this.searchInProgressFlow + ", userHasOfflineSearchEnabledFlow=" + this.userHasOfflineSearchEnabledFlow + ", ftsIndexingInProgressFlow=" + this.ftsIndexingInProgressFlow + ", searchServiceMaintenanceStatusFlow=" + this.searchServiceMaintenanceStatusFlow + ", networkUsableFlow=" + this.networkUsableFlow + ", bottomSheetDataFlow=" + this.bottomSheetDataFlow + ", sortFlow=" + this.sortFlow + ", resetBottomSheetData=" + this.resetBottomSheetData + ", onSortTypeChanged=" + this.onSortTypeChanged + ", onOfflineSearchEnableButtonClick=" + this.onOfflineSearchEnableButtonClick + ")";
    }
}
