package org.valnoria.ldssa.ux.search.advancedsearchfilters;

import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

import org.valnoria.ldssa.ux.search.SearchViewModel$$ExternalSyntheticLambda0;
import org.valnoria.ldssa.ux.search.SearchViewModel$$ExternalSyntheticLambda1;
import org.valnoria.ldssa.ux.search.SearchViewModel$$ExternalSyntheticLambda4;

/**
 * Holds the flows the search filter UI reads and the callbacks it invokes to change them. All
 * fields are final and set once, so changing state means emitting into the flows or calling the
 * callbacks, never swapping a field.
 */
public final class SearchFiltersUiState {
    public final ReadonlyStateFlow networkUsableFlow;
    public final StateFlowImpl selectedCategoryFlow;
    public final StateFlowImpl selectedDateFilterFlow;
    public final StateFlowImpl exactPhraseSearchEnabledFlow;
    public final StateFlowImpl selectedSpeakersFlow;
    public final StateFlowImpl selectedSubcategoryFlow;
    public final StateFlowImpl selectedTopicsFlow;
    public final ReadonlyStateFlow searchCategoriesFlow;
    public final ReadonlyStateFlow searchServiceMaintenanceStatusFlow;
    public final StateFlowImpl subfilterScrollToStartFlow;
    public final SearchViewModel$$ExternalSyntheticLambda4 setDateOption;
    public final SearchViewModel$$ExternalSyntheticLambda0 onSpeakerFilterChipClick;
    public final SearchViewModel$$ExternalSyntheticLambda0 onTopicFilterChipClick;
    public final SearchViewModel$$ExternalSyntheticLambda1 setBottomSheetData;
    public final SearchViewModel$$ExternalSyntheticLambda4 setSelectedCategoryFilter;
    public final SearchViewModel$$ExternalSyntheticLambda0 setExactPhraseSearchEnabled;
    public final SearchViewModel$$ExternalSyntheticLambda4 setSubfilterScrollToStart;
    public final SearchViewModel$$ExternalSyntheticLambda1 onSubcategoryFiltersSelected;

    /**
     * Parameter order differs from field declaration order. Many parameters share a type: ten are
     * StateFlowImpl or ReadonlyStateFlow, four are Lambda0, four are Lambda4 and two are Lambda1.
     * Swapping two of them still compiles, so callers must follow this order exactly.
     */
    public SearchFiltersUiState(StateFlowImpl selectedCategoryFlow, StateFlowImpl selectedSubcategoryFlow, ReadonlyStateFlow searchCategoriesFlow, StateFlowImpl selectedSpeakersFlow, StateFlowImpl selectedTopicsFlow, StateFlowImpl selectedDateFilterFlow, StateFlowImpl exactPhraseSearchEnabledFlow, ReadonlyStateFlow networkUsableFlow, ReadonlyStateFlow searchServiceMaintenanceStatusFlow, StateFlowImpl subfilterScrollToStartFlow, SearchViewModel$$ExternalSyntheticLambda1 setBottomSheetData, SearchViewModel$$ExternalSyntheticLambda4 setSelectedCategoryFilter, SearchViewModel$$ExternalSyntheticLambda1 onSubcategoryFiltersSelected, SearchViewModel$$ExternalSyntheticLambda0 onSpeakerFilterChipClick, SearchViewModel$$ExternalSyntheticLambda0 onTopicFilterChipClick, SearchViewModel$$ExternalSyntheticLambda4 setDateOption, SearchViewModel$$ExternalSyntheticLambda0 setExactPhraseSearchEnabled, SearchViewModel$$ExternalSyntheticLambda4 setSubfilterScrollToStart) {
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
        // Also returns false for null, since instanceof fails on it.
        if (!(obj instanceof SearchFiltersUiState)) {
            return false;
        }
        SearchFiltersUiState searchFiltersUiState = (SearchFiltersUiState) obj;
        return this.selectedCategoryFlow.equals(searchFiltersUiState.selectedCategoryFlow) && this.selectedSubcategoryFlow.equals(searchFiltersUiState.selectedSubcategoryFlow) && this.searchCategoriesFlow.equals(searchFiltersUiState.searchCategoriesFlow) && this.selectedSpeakersFlow.equals(searchFiltersUiState.selectedSpeakersFlow) && this.selectedTopicsFlow.equals(searchFiltersUiState.selectedTopicsFlow) && this.selectedDateFilterFlow.equals(searchFiltersUiState.selectedDateFilterFlow) && this.exactPhraseSearchEnabledFlow.equals(searchFiltersUiState.exactPhraseSearchEnabledFlow) && this.networkUsableFlow.equals(searchFiltersUiState.networkUsableFlow) && this.searchServiceMaintenanceStatusFlow.equals(searchFiltersUiState.searchServiceMaintenanceStatusFlow) && this.subfilterScrollToStartFlow.equals(searchFiltersUiState.subfilterScrollToStartFlow) && this.setBottomSheetData.equals(searchFiltersUiState.setBottomSheetData) && this.setSelectedCategoryFilter.equals(searchFiltersUiState.setSelectedCategoryFilter) && this.onSubcategoryFiltersSelected.equals(searchFiltersUiState.onSubcategoryFiltersSelected) && this.onSpeakerFilterChipClick.equals(searchFiltersUiState.onSpeakerFilterChipClick) && this.onTopicFilterChipClick.equals(searchFiltersUiState.onTopicFilterChipClick) && this.setDateOption.equals(searchFiltersUiState.setDateOption) && this.setExactPhraseSearchEnabled.equals(searchFiltersUiState.setExactPhraseSearchEnabled) && this.setSubfilterScrollToStart.equals(searchFiltersUiState.setSubfilterScrollToStart);
    }

    @Override
    public final int hashCode() {
        // Folds field hashes in constructor order: multiply the running value by 31, then add the
        // next field's hash. The last field is added without a final multiply. For example, if the
        // first three hashes were 1, 2 and 3, the result is (1*31 + 2)*31 + 3 = 1026. Int overflow
        // wraps, which only mixes the bits. The fields must stay the same set that equals
        // compares.
        return this.setSubfilterScrollToStart.hashCode() + ((this.setExactPhraseSearchEnabled.hashCode() + ((this.setDateOption.hashCode() + ((this.onTopicFilterChipClick.hashCode() + ((this.onSpeakerFilterChipClick.hashCode() + ((this.onSubcategoryFiltersSelected.hashCode() + ((this.setSelectedCategoryFilter.hashCode() + ((this.setBottomSheetData.hashCode() + ((this.subfilterScrollToStartFlow.hashCode() + ((this.searchServiceMaintenanceStatusFlow.hashCode() + ((this.networkUsableFlow.hashCode() + ((this.exactPhraseSearchEnabledFlow.hashCode() + ((this.selectedDateFilterFlow.hashCode() + ((this.selectedTopicsFlow.hashCode() + ((this.selectedSpeakersFlow.hashCode() + ((this.searchCategoriesFlow.hashCode() + ((this.selectedSubcategoryFlow.hashCode() + (this.selectedCategoryFlow.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints every field in constructor order. The text comes from each flow's and callback's
        // own toString.
        return "SearchFiltersUiState(selectedCategoryFlow=" + this.selectedCategoryFlow + ", selectedSubcategoryFlow=" + this.selectedSubcategoryFlow + ", searchCategoriesFlow=" + this.searchCategoriesFlow + ", selectedSpeakersFlow=" + this.selectedSpeakersFlow + ", selectedTopicsFlow=" + this.selectedTopicsFlow + ", selectedDateFilterFlow=" + this.selectedDateFilterFlow + ", exactPhraseSearchEnabledFlow=" + this.exactPhraseSearchEnabledFlow + ", networkUsableFlow=" + this.networkUsableFlow + ", searchServiceMaintenanceStatusFlow=" + this.searchServiceMaintenanceStatusFlow + ", subfilterScrollToStartFlow=" + this.subfilterScrollToStartFlow + ", setBottomSheetData=" + this.setBottomSheetData + ", setSelectedCategoryFilter=" + this.setSelectedCategoryFilter + ", onSubcategoryFiltersSelected=" + this.onSubcategoryFiltersSelected + ", onSpeakerFilterChipClick=" + this.onSpeakerFilterChipClick + ", onTopicFilterChipClick=" + this.onTopicFilterChipClick + ", setDateOption=" + this.setDateOption + ", setExactPhraseSearchEnabled=" + this.setExactPhraseSearchEnabled + ", setSubfilterScrollToStart=" + this.setSubfilterScrollToStart + ")";
    }
}
