/*
 * Bundles the state flows and click callbacks of the search results view into one value object.
 * Nine flows come first, then sixteen callbacks, in a fixed order that the constructor, equals,
 * hashCode and toString all follow. Equality and hashing are computed from every field, so two
 * holders are equal only when each pair of fields is equal. toString lists every field by name.
 */
package org.valnoria.ldssa.ux.search;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Immutable holder of the state flows and callbacks for search results. Every field is final and
 * set once in the constructor. Fields typed MutableStateFlow can have their value written by whoever
 * holds them, while StateFlow fields only expose reading.
 */
public final class SearchResultsUiState {
    /**
     * searchModeFlow, networkUsableFlow and searchInProgressFlow have the same names and types as
     * fields of SearchUiState. Whether both holders get the same instances is decided by the code
     * that builds them.
     */
    public final MutableStateFlow searchModeFlow;
    public final StateFlow networkUsableFlow;
    public final MutableStateFlow searchTextFlow;
    public final StateFlow searchSuggestionsFlow;
    public final MutableStateFlow searchInProgressFlow;
    public final StateFlow allSearchResultsFlow;
    public final MutableStateFlow newSearchFlow;
    public final MutableStateFlow visitedSearchResultsFlow;
    public final MutableStateFlow visitedAnnotationIdsFlow;
    /**
     * From here on every field is a callback. Each takes one argument except onGotoItemClick, a
     * Function2 that takes two.
     */
    public final Function1 onNoteClick;
    public final Function1 onAutoPopulateClick;
    public final Function1 onSearchHistoryClick;
    public final Function1 onCommonTermClick;
    public final Function1 onFindOnXSearchSuggestionClick;
    public final Function1 onSearchAssistantClick;
    public final Function1 onGotoCollectionItemClick;
    public final Function2 onGotoItemClick;
    public final Function1 onContentItemClick;
    public final Function1 onFolderClick;
    public final Function1 onRemoveHistoryItemClick;
    public final Function1 setSearchInProgress;
    public final Function1 onSearchResultClick;
    public final Function1 setNewSearch;
    public final Function1 onCorrectedSpellingClick;
    public final Function1 onOriginalSpellingClick;

    /**
     * Arguments are stored as given with no null check, yet equals and hashCode call a method on
     * every field, so each argument must be non-null. Most parameters share a type with their
     * neighbours, so swapping two callbacks or two MutableStateFlow flows still compiles. Keep the
     * argument order matched to the fields.
     */
    public SearchResultsUiState(MutableStateFlow searchModeFlow, StateFlow networkUsableFlow, MutableStateFlow searchTextFlow, StateFlow searchSuggestionsFlow, MutableStateFlow searchInProgressFlow, StateFlow allSearchResultsFlow, MutableStateFlow newSearchFlow, MutableStateFlow visitedSearchResultsFlow, MutableStateFlow visitedAnnotationIdsFlow, Function1 onNoteClick, Function1 onAutoPopulateClick, Function1 onSearchHistoryClick, Function1 onCommonTermClick, Function1 onFindOnXSearchSuggestionClick, Function1 onSearchAssistantClick, Function1 onGotoCollectionItemClick, Function2 onGotoItemClick, Function1 onContentItemClick, Function1 onFolderClick, Function1 onRemoveHistoryItemClick, Function1 setSearchInProgress, Function1 onSearchResultClick, Function1 setNewSearch, Function1 onCorrectedSpellingClick, Function1 onOriginalSpellingClick) {
        // Plain assignment in declaration order, with nothing copied, validated or started. The
        // holder refers to the very flow and callback objects the caller passed in.
        this.searchModeFlow = searchModeFlow;
        this.networkUsableFlow = networkUsableFlow;
        this.searchTextFlow = searchTextFlow;
        this.searchSuggestionsFlow = searchSuggestionsFlow;
        this.searchInProgressFlow = searchInProgressFlow;
        this.allSearchResultsFlow = allSearchResultsFlow;
        this.newSearchFlow = newSearchFlow;
        this.visitedSearchResultsFlow = visitedSearchResultsFlow;
        this.visitedAnnotationIdsFlow = visitedAnnotationIdsFlow;
        this.onNoteClick = onNoteClick;
        this.onAutoPopulateClick = onAutoPopulateClick;
        this.onSearchHistoryClick = onSearchHistoryClick;
        this.onCommonTermClick = onCommonTermClick;
        this.onFindOnXSearchSuggestionClick = onFindOnXSearchSuggestionClick;
        this.onSearchAssistantClick = onSearchAssistantClick;
        this.onGotoCollectionItemClick = onGotoCollectionItemClick;
        this.onGotoItemClick = onGotoItemClick;
        this.onContentItemClick = onContentItemClick;
        this.onFolderClick = onFolderClick;
        this.onRemoveHistoryItemClick = onRemoveHistoryItemClick;
        this.setSearchInProgress = setSearchInProgress;
        this.onSearchResultClick = onSearchResultClick;
        this.setNewSearch = setNewSearch;
        this.onCorrectedSpellingClick = onCorrectedSpellingClick;
        this.onOriginalSpellingClick = onOriginalSpellingClick;
    }

    /**
     * Returns true at once for the same instance. Otherwise the other object must be a
     * SearchResultsUiState, and every field must match by its own equals, checked in declaration
     * order and stopping at the first mismatch. A null or foreign argument fails the instanceof
     * test and yields false without touching any field.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            // A field added to the class must also be added to this chain, to hashCode and to
            // toString. If it is left out here, two holders that differ only in that field compare
            // equal.
            return (obj instanceof SearchResultsUiState) && this.searchModeFlow.equals(((SearchResultsUiState) obj).searchModeFlow) && this.networkUsableFlow.equals(((SearchResultsUiState) obj).networkUsableFlow) && this.searchTextFlow.equals(((SearchResultsUiState) obj).searchTextFlow) && this.searchSuggestionsFlow.equals(((SearchResultsUiState) obj).searchSuggestionsFlow) && this.searchInProgressFlow.equals(((SearchResultsUiState) obj).searchInProgressFlow) && this.allSearchResultsFlow.equals(((SearchResultsUiState) obj).allSearchResultsFlow) && this.newSearchFlow.equals(((SearchResultsUiState) obj).newSearchFlow) && this.visitedSearchResultsFlow.equals(((SearchResultsUiState) obj).visitedSearchResultsFlow) && this.visitedAnnotationIdsFlow.equals(((SearchResultsUiState) obj).visitedAnnotationIdsFlow) && this.onNoteClick.equals(((SearchResultsUiState) obj).onNoteClick) && this.onAutoPopulateClick.equals(((SearchResultsUiState) obj).onAutoPopulateClick) && this.onSearchHistoryClick.equals(((SearchResultsUiState) obj).onSearchHistoryClick) && this.onCommonTermClick.equals(((SearchResultsUiState) obj).onCommonTermClick) && this.onFindOnXSearchSuggestionClick.equals(((SearchResultsUiState) obj).onFindOnXSearchSuggestionClick) && this.onSearchAssistantClick.equals(((SearchResultsUiState) obj).onSearchAssistantClick) && this.onGotoCollectionItemClick.equals(((SearchResultsUiState) obj).onGotoCollectionItemClick) && this.onGotoItemClick.equals(((SearchResultsUiState) obj).onGotoItemClick) && this.onContentItemClick.equals(((SearchResultsUiState) obj).onContentItemClick) && this.onFolderClick.equals(((SearchResultsUiState) obj).onFolderClick) && this.onRemoveHistoryItemClick.equals(((SearchResultsUiState) obj).onRemoveHistoryItemClick) && this.setSearchInProgress.equals(((SearchResultsUiState) obj).setSearchInProgress) && this.onSearchResultClick.equals(((SearchResultsUiState) obj).onSearchResultClick) && this.setNewSearch.equals(((SearchResultsUiState) obj).setNewSearch) && this.onCorrectedSpellingClick.equals(((SearchResultsUiState) obj).onCorrectedSpellingClick) && this.onOriginalSpellingClick.equals(((SearchResultsUiState) obj).onOriginalSpellingClick);
        }
        return true;
    }

    /**
     * Folds all twenty-five fields into one int, starting from searchModeFlow's hash times 31.
     * Each of the eight other flows, innermost first, is handed to Animation.m with the running
     * value and 31. Then, from onNoteClick outwards, each callback's hash is added to the running
     * value and the sum is multiplied by 31. onOriginalSpellingClick's hash is added last, with no
     * multiply. Int arithmetic wraps on overflow rather than failing.
     */
    public final int hashCode() {
        // For a callback step with running value r = 2 and a callback hash h = 5, the next value
        // is (5 + 2) * 31 = 217.
        return this.onOriginalSpellingClick.hashCode() + ((this.onCorrectedSpellingClick.hashCode() + ((this.setNewSearch.hashCode() + ((this.onSearchResultClick.hashCode() + ((this.setSearchInProgress.hashCode() + ((this.onRemoveHistoryItemClick.hashCode() + ((this.onFolderClick.hashCode() + ((this.onContentItemClick.hashCode() + ((this.onGotoItemClick.hashCode() + ((this.onGotoCollectionItemClick.hashCode() + ((this.onSearchAssistantClick.hashCode() + ((this.onFindOnXSearchSuggestionClick.hashCode() + ((this.onCommonTermClick.hashCode() + ((this.onSearchHistoryClick.hashCode() + ((this.onAutoPopulateClick.hashCode() + ((this.onNoteClick.hashCode() + Animation.m(this.visitedAnnotationIdsFlow, Animation.m(this.visitedSearchResultsFlow, Animation.m(this.newSearchFlow, Animation.m(this.allSearchResultsFlow, Animation.m(this.searchInProgressFlow, Animation.m(this.searchSuggestionsFlow, Animation.m(this.searchTextFlow, Animation.m(this.networkUsableFlow, this.searchModeFlow.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    /**
     * Builds the text by string concatenation, which prints a null field as null. Unlike equals
     * and hashCode, this method does not throw on a null field. Each flow and callback contributes
     * whatever its own toString returns.
     */
    public final String toString() {
        return "SearchResultsUiState(searchModeFlow=" + this.searchModeFlow + ", networkUsableFlow=" + this.networkUsableFlow + ", searchTextFlow=" + this.searchTextFlow + ", searchSuggestionsFlow=" + this.searchSuggestionsFlow + ", searchInProgressFlow=" + this.searchInProgressFlow + ", allSearchResultsFlow=" + this.allSearchResultsFlow + ", newSearchFlow=" + this.newSearchFlow + ", visitedSearchResultsFlow=" + this.visitedSearchResultsFlow + ", visitedAnnotationIdsFlow=" + this.visitedAnnotationIdsFlow + ", onNoteClick=" + this.onNoteClick + ", onAutoPopulateClick=" + this.onAutoPopulateClick + ", onSearchHistoryClick=" + this.onSearchHistoryClick + ", onCommonTermClick=" + this.onCommonTermClick + ", onFindOnXSearchSuggestionClick=" + this.onFindOnXSearchSuggestionClick + ", onSearchAssistantClick=" + this.onSearchAssistantClick + ", onGotoCollectionItemClick=" + this.onGotoCollectionItemClick + ", onGotoItemClick=" + this.onGotoItemClick + ", onContentItemClick=" + this.onContentItemClick + ", onFolderClick=" + this.onFolderClick + ", onRemoveHistoryItemClick=" + this.onRemoveHistoryItemClick + ", setSearchInProgress=" + this.setSearchInProgress + ", onSearchResultClick=" + this.onSearchResultClick + ", setNewSearch=" + this.setNewSearch + ", onCorrectedSpellingClick=" + this.onCorrectedSpellingClick + ", onOriginalSpellingClick=" + this.onOriginalSpellingClick + ")";
    }
}
