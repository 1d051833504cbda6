/*
 * Holds, in one value with final fields, the state streams and callbacks that the advanced search
 * filter screens read and call. Ten flows carry the selected category, subcategory, speakers,
 * topics, date filter and exact-phrase switch, the scroll request, and the read-only category
 * list, network and maintenance status. Eight functions carry the actions. Composables capture an
 * instance and invoke its callbacks, as the category bottom sheet's click handler does with
 * setSelectedCategoryFilter. equals, hashCode and toString cover all eighteen fields in
 * constructor order.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;


public final class SearchFiltersUiState {
    /**
     * networkUsableFlow, searchCategoriesFlow and searchServiceMaintenanceStatusFlow are typed
     * StateFlow, so code holding this object can read them but not emit into them. The other seven
     * flows are MutableStateFlow and can be written by any holder.
     */
    public final StateFlow networkUsableFlow;
    public final MutableStateFlow selectedCategoryFlow;
    public final MutableStateFlow selectedDateFilterFlow;
    public final MutableStateFlow exactPhraseSearchEnabledFlow;
    public final MutableStateFlow selectedSpeakersFlow;
    public final MutableStateFlow selectedSubcategoryFlow;
    public final MutableStateFlow selectedTopicsFlow;
    public final StateFlow searchCategoriesFlow;
    public final StateFlow searchServiceMaintenanceStatusFlow;
    public final MutableStateFlow subfilterScrollToStartFlow;
    public final Function1 setDateOption;
    public final Function0 onSpeakerFilterChipClick;
    public final Function0 onTopicFilterChipClick;
    public final Function2 setBottomSheetData;
    /**
     * Invoked with a SearchCategory by the category bottom sheet's click handler.
     */
    public final Function1 setSelectedCategoryFilter;
    public final Function0 setExactPhraseSearchEnabled;
    public final Function1 setSubfilterScrollToStart;
    public final Function2 onSubcategoryFiltersSelected;

    /**
     * Parameter order differs from field declaration order. Many parameters share a type: ten are
     * MutableStateFlow or StateFlow, three are Function0, three are Function1 and two are Function2.
     * Swapping two of them still compiles, so callers must follow this order exactly.
     */
    public SearchFiltersUiState(MutableStateFlow selectedCategoryFlow, MutableStateFlow selectedSubcategoryFlow, StateFlow searchCategoriesFlow, MutableStateFlow selectedSpeakersFlow, MutableStateFlow selectedTopicsFlow, MutableStateFlow selectedDateFilterFlow, MutableStateFlow exactPhraseSearchEnabledFlow, StateFlow networkUsableFlow, StateFlow searchServiceMaintenanceStatusFlow, MutableStateFlow subfilterScrollToStartFlow, Function2 setBottomSheetData, Function1 setSelectedCategoryFilter, Function2 onSubcategoryFiltersSelected, Function0 onSpeakerFilterChipClick, Function0 onTopicFilterChipClick, Function1 setDateOption, Function0 setExactPhraseSearchEnabled, Function1 setSubfilterScrollToStart) {
        // References are stored as given, with no null check and no copy. Every holder of this
        // object therefore shares the same flows, and a value written to one of the
        // MutableStateFlows is seen by all of its collectors.
        this.selectedCategoryFlow = selectedCategoryFlow;
        this.selectedSubcategoryFlow = selectedSubcategoryFlow;
        this.searchCategoriesFlow = searchCategoriesFlow;
        this.selectedSpeakersFlow = selectedSpeakersFlow;
        this.selectedTopicsFlow = selectedTopicsFlow;
        this.selectedDateFilterFlow = selectedDateFilterFlow;
        this.exactPhraseSearchEnabledFlow = exactPhraseSearchEnabledFlow;
        this.networkUsableFlow = networkUsableFlow;
        this.searchServiceMaintenanceStatusFlow = searchServiceMaintenanceStatusFlow;
        this.subfilterScrollToStartFlow = subfilterScrollToStartFlow;
        this.setBottomSheetData = setBottomSheetData;
        this.setSelectedCategoryFilter = setSelectedCategoryFilter;
        this.onSubcategoryFiltersSelected = onSubcategoryFiltersSelected;
        this.onSpeakerFilterChipClick = onSpeakerFilterChipClick;
        this.onTopicFilterChipClick = onTopicFilterChipClick;
        this.setDateOption = setDateOption;
        this.setExactPhraseSearchEnabled = setExactPhraseSearchEnabled;
        this.setSubfilterScrollToStart = setSubfilterScrollToStart;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and any other type. Since the class is final, only exact
        // SearchFiltersUiState instances reach the field checks.
        if (!(obj instanceof SearchFiltersUiState)) {
            return false;
        }
        SearchFiltersUiState searchFiltersUiState = (SearchFiltersUiState) obj;
        // Fields are compared in constructor order, and the && chain stops at the first mismatch.
        // Because equals is called on this object's own fields, a null field here throws
        // NullPointerException.
        return this.selectedCategoryFlow.equals(searchFiltersUiState.selectedCategoryFlow) && this.selectedSubcategoryFlow.equals(searchFiltersUiState.selectedSubcategoryFlow) && this.searchCategoriesFlow.equals(searchFiltersUiState.searchCategoriesFlow) && this.selectedSpeakersFlow.equals(searchFiltersUiState.selectedSpeakersFlow) && this.selectedTopicsFlow.equals(searchFiltersUiState.selectedTopicsFlow) && this.selectedDateFilterFlow.equals(searchFiltersUiState.selectedDateFilterFlow) && this.exactPhraseSearchEnabledFlow.equals(searchFiltersUiState.exactPhraseSearchEnabledFlow) && this.networkUsableFlow.equals(searchFiltersUiState.networkUsableFlow) && this.searchServiceMaintenanceStatusFlow.equals(searchFiltersUiState.searchServiceMaintenanceStatusFlow) && this.subfilterScrollToStartFlow.equals(searchFiltersUiState.subfilterScrollToStartFlow) && this.setBottomSheetData.equals(searchFiltersUiState.setBottomSheetData) && this.setSelectedCategoryFilter.equals(searchFiltersUiState.setSelectedCategoryFilter) && this.onSubcategoryFiltersSelected.equals(searchFiltersUiState.onSubcategoryFiltersSelected) && this.onSpeakerFilterChipClick.equals(searchFiltersUiState.onSpeakerFilterChipClick) && this.onTopicFilterChipClick.equals(searchFiltersUiState.onTopicFilterChipClick) && this.setDateOption.equals(searchFiltersUiState.setDateOption) && this.setExactPhraseSearchEnabled.equals(searchFiltersUiState.setExactPhraseSearchEnabled) && this.setSubfilterScrollToStart.equals(searchFiltersUiState.setSubfilterScrollToStart);
    }

    @Override
    public final int hashCode() {
        // Builds the usual 31-based polynomial in constructor order. The hash of
        // selectedCategoryFlow is multiplied by 31 seventeen times, and the hash of
        // setSubfilterScrollToStart is added last with no factor. With hashes 1 and 2 for the
        // first two fields, the inner part gives (2 + 1 * 31) * 31 = 1023 before the third hash is
        // added. Overflow wraps silently, and a null field throws NullPointerException.
        return this.setSubfilterScrollToStart.hashCode() + ((this.setExactPhraseSearchEnabled.hashCode() + ((this.setDateOption.hashCode() + ((this.onTopicFilterChipClick.hashCode() + ((this.onSpeakerFilterChipClick.hashCode() + ((this.onSubcategoryFiltersSelected.hashCode() + ((this.setSelectedCategoryFilter.hashCode() + ((this.setBottomSheetData.hashCode() + ((this.subfilterScrollToStartFlow.hashCode() + ((this.searchServiceMaintenanceStatusFlow.hashCode() + ((this.networkUsableFlow.hashCode() + ((this.exactPhraseSearchEnabledFlow.hashCode() + ((this.selectedDateFilterFlow.hashCode() + ((this.selectedTopicsFlow.hashCode() + ((this.selectedSpeakersFlow.hashCode() + ((this.searchCategoriesFlow.hashCode() + ((this.selectedSubcategoryFlow.hashCode() + (this.selectedCategoryFlow.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists fields in constructor order, not declaration order. Each flow and function prints
        // through its own toString, and string concatenation prints a null field as "null" rather
        // than failing.
        return "SearchFiltersUiState(selectedCategoryFlow=" + this.selectedCategoryFlow + ", selectedSubcategoryFlow=" + this.selectedSubcategoryFlow + ", searchCategoriesFlow=" + this.searchCategoriesFlow + ", selectedSpeakersFlow=" + this.selectedSpeakersFlow + ", selectedTopicsFlow=" + this.selectedTopicsFlow + ", selectedDateFilterFlow=" + this.selectedDateFilterFlow + ", exactPhraseSearchEnabledFlow=" + this.exactPhraseSearchEnabledFlow + ", networkUsableFlow=" + this.networkUsableFlow + ", searchServiceMaintenanceStatusFlow=" + this.searchServiceMaintenanceStatusFlow + ", subfilterScrollToStartFlow=" + this.subfilterScrollToStartFlow + ", setBottomSheetData=" + this.setBottomSheetData + ", setSelectedCategoryFilter=" + this.setSelectedCategoryFilter + ", onSubcategoryFiltersSelected=" + this.onSubcategoryFiltersSelected + ", onSpeakerFilterChipClick=" + this.onSpeakerFilterChipClick + ", onTopicFilterChipClick=" + this.onTopicFilterChipClick + ", setDateOption=" + this.setDateOption + ", setExactPhraseSearchEnabled=" + this.setExactPhraseSearchEnabled + ", setSubfilterScrollToStart=" + this.setSubfilterScrollToStart + ")";
    }
}
