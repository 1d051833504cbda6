/*
 * Bundles the flows and callbacks of the search screen into one value object: ten flows followed
 * by three callbacks. The constructor, equals, hashCode and toString all share that order,
 * equality and hashing use every field, and toString names each field.
 */
package org.valnoria.ldssa.ux.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Immutable holder of the flows and callbacks for the search screen. Every field is final and set
 * once in the constructor. MutableStateFlow fields can be written through, while StateFlow
 * fields only expose reading.
 */
public final class SearchUiState {
    public final MutableStateFlow dialogUiStateFlow;
    /**
     * searchModeFlow, searchInProgressFlow and networkUsableFlow have the same names and types as
     * fields of SearchResultsUiState.
     */
    public final MutableStateFlow searchModeFlow;
    public final StateFlow selectedCategoryTypeFlow;
    public final MutableStateFlow searchInProgressFlow;
    public final StateFlow userHasOfflineSearchEnabledFlow;
    public final StateFlow ftsIndexingInProgressFlow;
    public final StateFlow searchServiceMaintenanceStatusFlow;
    public final StateFlow networkUsableFlow;
    public final MutableStateFlow bottomSheetDataFlow;
    public final MutableStateFlow sortFlow;
    /**
     * Two callbacks take no argument (Function0), and only onSortTypeChanged takes one. Swapping
     * resetBottomSheetData and onOfflineSearchEnableButtonClick in a constructor call still
     * compiles.
     */
    public final Function0 resetBottomSheetData;
    public final Function1 onSortTypeChanged;
    public final Function0 onOfflineSearchEnableButtonClick;

    /**
     * Stores each argument as given, with no null check. equals and hashCode call methods on every
     * field, so a null argument does not fail here; it throws NullPointerException later, when the
     * holder is compared or hashed.
     */
    public SearchUiState(MutableStateFlow dialogUiStateFlow, MutableStateFlow searchModeFlow, StateFlow selectedCategoryTypeFlow, MutableStateFlow searchInProgressFlow, StateFlow userHasOfflineSearchEnabledFlow, StateFlow ftsIndexingInProgressFlow, StateFlow searchServiceMaintenanceStatusFlow, StateFlow networkUsableFlow, MutableStateFlow bottomSheetDataFlow, MutableStateFlow sortFlow, Function0 resetBottomSheetData, Function1 onSortTypeChanged, Function0 onOfflineSearchEnableButtonClick) {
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
     * Same instance is equal at once. Otherwise the argument must be a SearchUiState whose
     * thirteen fields each match by equals, in declaration order, stopping at the first mismatch.
     * A null argument yields false.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SearchUiState) && this.dialogUiStateFlow.equals(((SearchUiState) obj).dialogUiStateFlow) && this.searchModeFlow.equals(((SearchUiState) obj).searchModeFlow) && this.selectedCategoryTypeFlow.equals(((SearchUiState) obj).selectedCategoryTypeFlow) && this.searchInProgressFlow.equals(((SearchUiState) obj).searchInProgressFlow) && this.userHasOfflineSearchEnabledFlow.equals(((SearchUiState) obj).userHasOfflineSearchEnabledFlow) && this.ftsIndexingInProgressFlow.equals(((SearchUiState) obj).ftsIndexingInProgressFlow) && this.searchServiceMaintenanceStatusFlow.equals(((SearchUiState) obj).searchServiceMaintenanceStatusFlow) && this.networkUsableFlow.equals(((SearchUiState) obj).networkUsableFlow) && this.bottomSheetDataFlow.equals(((SearchUiState) obj).bottomSheetDataFlow) && this.sortFlow.equals(((SearchUiState) obj).sortFlow) && this.resetBottomSheetData.equals(((SearchUiState) obj).resetBottomSheetData) && this.onSortTypeChanged.equals(((SearchUiState) obj).onSortTypeChanged) && this.onOfflineSearchEnableButtonClick.equals(((SearchUiState) obj).onOfflineSearchEnableButtonClick);
        }
        return true;
    }

    /**
     * Starts from dialogUiStateFlow's hash times 31 and passes each of the nine other flows, with
     * the running value and 31, through Animation.m. resetBottomSheetData and then
     * onSortTypeChanged each add their hash and multiply by 31. onOfflineSearchEnableButtonClick's
     * hash is added last. Example: a running value of 10 and a resetBottomSheetData hash of 3 give
     * (3 + 10) * 31 = 403.
     */
    public final int hashCode() {
        return this.onOfflineSearchEnableButtonClick.hashCode() + ((this.onSortTypeChanged.hashCode() + ((this.resetBottomSheetData.hashCode() + Animation.m(this.sortFlow, Animation.m(this.bottomSheetDataFlow, Animation.m(this.networkUsableFlow, Animation.m(this.searchServiceMaintenanceStatusFlow, Animation.m(this.ftsIndexingInProgressFlow, Animation.m(this.userHasOfflineSearchEnabledFlow, Animation.m(this.searchInProgressFlow, Animation.m(this.selectedCategoryTypeFlow, Animation.m(this.searchModeFlow, this.dialogUiStateFlow.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31)) * 31)) * 31);
    }

    /**
     * Concatenation prints a null field as null instead of throwing, and shows each flow and
     * callback through its own toString.
     */
    public final String toString() {
        return "SearchUiState(dialogUiStateFlow=" + this.dialogUiStateFlow + ", searchModeFlow=" + this.searchModeFlow + ", selectedCategoryTypeFlow=" + this.selectedCategoryTypeFlow + ", searchInProgressFlow=" + this.searchInProgressFlow + ", userHasOfflineSearchEnabledFlow=" + this.userHasOfflineSearchEnabledFlow + ", ftsIndexingInProgressFlow=" + this.ftsIndexingInProgressFlow + ", searchServiceMaintenanceStatusFlow=" + this.searchServiceMaintenanceStatusFlow + ", networkUsableFlow=" + this.networkUsableFlow + ", bottomSheetDataFlow=" + this.bottomSheetDataFlow + ", sortFlow=" + this.sortFlow + ", resetBottomSheetData=" + this.resetBottomSheetData + ", onSortTypeChanged=" + this.onSortTypeChanged + ", onOfflineSearchEnableButtonClick=" + this.onOfflineSearchEnableButtonClick + ")";
    }
}
