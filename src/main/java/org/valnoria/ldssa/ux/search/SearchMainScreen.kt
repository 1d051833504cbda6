/*
 * Lays out the search tab: the scaffold with the search content, a bottom sheet, and the dialog
 * and navigation handlers, all fed by one view model. The state objects expose loosely typed
 * members, so each composable casts them to the StateFlow or lambda type it needs before use. The
 * network state picks which parts of the content show. The results screen collects paged results,
 * reports back whether loading is under way, and switches between an empty state and the result
 * list.
 */
package org.valnoria.ldssa.ux.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalFocusManager
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.search.SearchResult
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WifiOff
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ux.search.advancedsearchfilters.AdvancedSearchFilters
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.ui.compose.EmptyStateButtonType
import org.valnoria.ldssa.ui.compose.SearchBarTextField
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ext.SortByDropdownMenu
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.seescore.AdvancedSearchSubfilters

@Composable
fun SearchMainScreen(
    navController: NavController,
    viewModel: SearchViewModel = hiltViewModel(),
) {
    // The shared state feeds the sheet and the dialogs, and the content also takes the view model
    // for its sub-states.
    val uiState = viewModel.uiState

    // onNavigationClick is null, so no navigation action is passed, and the nav bar stays shown.
    MainAppScaffoldWithNavBar(
        title = "",
        showNavBar = true,
        onNavigationClick = null,
    ) { contentPadding ->
        SearchMainContent(uiState, viewModel, Modifier.padding(contentPadding))
    }

    // Placed after the scaffold; it composes a sheet only while sheet data is present.
    SearchBottomSheet(uiState = uiState)

    @Suppress("UNCHECKED_CAST")
    HandleDialogUiState(uiState.dialogUiStateFlow as StateFlow<DialogUiState<*>?>)

    HandleNavigation(viewModel, navController)
}

/**
 * The search bar, then what the network state allows: offline with offline search disabled and
 * nothing typed, an offer to enable offline search; offline otherwise, the offline notice,
 * filters and results; online, the maintenance notice when needed, filters, sort menu and results.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SearchMainContent(
    uiState: SearchUiState,
    viewModel: SearchViewModel,
    modifier: Modifier = Modifier,
) {
    // These three sub-states (results, filters and search bar) come from the view model itself,
    // not from uiState.
    val searchResultsUiState = viewModel.searchResultsUiState
    val searchFiltersUiState = viewModel.searchFiltersUiState
    val searchBarUiState = viewModel.searchBarUiState
    val searchInProgressFlow = uiState.searchInProgressFlow as StateFlow<Boolean>
    val offlineSearchEnabledFlow = uiState.userHasOfflineSearchEnabledFlow as StateFlow<Boolean>
    // The flows are collected before branching, so their slots line up whichever branch runs.
    val networkUsable by (uiState.networkUsableFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val maintenanceStatus by (uiState.searchServiceMaintenanceStatusFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val offlineSearchEnabled by offlineSearchEnabledFlow.collectAsStateWithLifecycle()
    // The same enable action serves the offline empty state and the button of the offline notice.
    val onOfflineSearchEnableButtonClick = uiState.onOfflineSearchEnableButtonClick as () -> Unit

    Column(modifier = modifier.fillMaxWidth()) {
        SearchBarTextField(searchBarUiState, stringResource(R.string.search))
        // Example: offline, with offline search off and an empty search field, only the offer
        // shows. Typing any text, or turning offline search on, switches to the notice, filters
        // and results.
        if (!networkUsable) {
            // Collected only in the offline branch, so its collection stops once the network is
            // usable.
            val searchText by searchBarUiState.searchTextFlow.collectAsStateWithLifecycle()
            if (!offlineSearchEnabled && searchText.isEmpty()) {
                EmptyState(
                    title = stringResource(R.string.search_offline),
                    icon = Icons.Outlined.WifiOff,
                    description = stringResource(R.string.search_offline_fts_disabled_secondary_text),
                    buttonText = stringResource(R.string.enable),
                    type = EmptyStateButtonType.OUTLINED,
                    onClick = onOfflineSearchEnableButtonClick,
                )
            } else {
                SearchProgressIndicator(searchInProgressFlow)
                // The first flag passed is whether offline search is on and the second is
                // ftsIndexingInProgressFlow; the notice picks its message from these two.
                SearchNetworkNotAvailable(
                    offlineSearchEnabledFlow,
                    uiState.ftsIndexingInProgressFlow as StateFlow<Boolean>,
                    onOfflineSearchEnableButtonClick,
                )
                AdvancedSearchFilters(searchFiltersUiState)
                AdvancedSearchSubfilters(searchFiltersUiState)
                SearchSuggestionsAndResults(searchResultsUiState)
            }
        } else {
            SearchProgressIndicator(searchInProgressFlow)
            // The maintenance notice is added above the filters and results and does not replace
            // them.
            if (maintenanceStatus) {
                SearchServiceMaintenanceMode()
            }
            AdvancedSearchFilters(searchFiltersUiState)
            AdvancedSearchSubfilters(searchFiltersUiState)
            // The sort menu is shown only online.
            SortByDropdownMenu(uiState)
            SearchSuggestionsAndResults(searchResultsUiState)
        }
    }
}

/**
 * Shows a modal sheet while the sheet data is non-null, and dismissing it calls
 * resetBottomSheetData, which is how the sheet goes away. The sheet's body is the composable
 * stored in the data.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchBottomSheet(
    uiState: SearchUiState
) {
    val bottomSheetData by (uiState.bottomSheetDataFlow as StateFlow<BottomSheetUiData?>).collectAsStateWithLifecycle()
    // skipPartiallyExpanded opens the sheet straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (bottomSheetData != null) {
        ModalBottomSheet(
            onDismissRequest = { (uiState.resetBottomSheetData as () -> Unit).invoke() },
            sheetState = sheetState,
        ) {
            // The delegated value cannot be smart cast, so it is read with safe calls, and a null
            // content draws an empty sheet.
            bottomSheetData?.bottomSheetContent?.invoke()
        }
    }
}

/**
 * Shows one offline notice, chosen in order. When showNetworkLite is true its message wins
 * whatever the other flag holds. Otherwise, a true showNetworkNotAvailable gives the
 * offline-search note. With both false, the default text shows with a button that calls onDismiss,
 * which SearchMainContent wires to the enable-offline-search action.
 */
@Composable
fun SearchNetworkNotAvailable(
    showNetworkNotAvailable: StateFlow<Boolean>,
    showNetworkLite: StateFlow<Boolean>,
    onDismiss: () -> Unit,
) {
    val show by showNetworkNotAvailable.collectAsStateWithLifecycle()
    val lite by showNetworkLite.collectAsStateWithLifecycle()

    when {
        lite -> {
            ListItem(
                headlineContent = { Text(text = stringResource(R.string.network_wifi_lite_title)) },
                supportingContent = { Text(text = stringResource(R.string.network_wifi_lite_text)) },
                leadingContent = { Icon(imageVector = Icons.Outlined.WifiOff, contentDescription = null) },
                trailingContent = { Text(text = stringResource(R.string.network_wifi_wrong)) },
                modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant, shape = RectangleShape)
            )
        }
        show -> {
            ListItem(
                headlineContent = { Text(text = stringResource(R.string.network_offline_title)) },
                supportingContent = { Text(text = stringResource(R.string.network_search_offline_note)) },
                leadingContent = { Icon(imageVector = Icons.Outlined.WifiOff, contentDescription = null) },
                modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant, shape = RectangleShape)
            )
        }
        else -> {
            ListItem(
                headlineContent = { Text(text = stringResource(R.string.network_offline_title)) },
                supportingContent = { Text(text = stringResource(R.string.network_offline_default_text)) },
                leadingContent = { Icon(imageVector = Icons.Outlined.WifiOff, contentDescription = null) },
                trailingContent = { OutlinedButton(onClick = { onDismiss() }) { Text(text = stringResource(R.string.dismiss)) } },
                modifier = Modifier.background(MaterialTheme.colorScheme.surfaceVariant, shape = RectangleShape)
            )
        }
    }
}

/**
 * A box of fixed 1 dp height holds the bar, so showing or hiding the bar does not move the content
 * below. The bar is indeterminate and uses the secondary color.
 */
@Composable
fun SearchProgressIndicator(
    searching: StateFlow<Boolean>
) {
    val progressVisible by searching.collectAsStateWithLifecycle()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp),
        contentAlignment = Alignment.TopStart
    ) {
        if (progressVisible) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.secondary
            )
        }
    }
}

/**
 * Shows paged search results, with the visited results and notes, or an empty state when a
 * finished load gave no items. Its progress flag comes from the paging load state and is pushed
 * back into the state on every composition.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FullSearchResultsScreen(
    searchResultsUiState: SearchResultsUiState,
) {
    val networkUsable by (searchResultsUiState.networkUsableFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val allSearchResultsFlow = (searchResultsUiState.allSearchResultsFlow as StateFlow<PagingData<Any>>).collectAsLazyPagingItems()
    val newSearch by (searchResultsUiState.newSearchFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val visitedSearchResultsModels by (searchResultsUiState.visitedSearchResultsFlow as StateFlow<List<SubitemId>>).collectAsStateWithLifecycle()
    val visitedAnnotationIds by (searchResultsUiState.visitedAnnotationIdsFlow as StateFlow<List<AnnotationId>>).collectAsStateWithLifecycle()
    // Searching while either appending or refreshing is still loading
    val searchInProgress = allSearchResultsFlow.loadState.append == LoadState.Loading ||
        allSearchResultsFlow.loadState.refresh == LoadState.Loading
    (searchResultsUiState.setSearchInProgress as (Boolean) -> Unit)(searchInProgress)

    val focusManager = LocalFocusManager.current
    val lazyListState = rememberLazyListState()

    // Any scroll of the result list clears focus, so the search field loses it while the user
    // browses.
    LaunchedEffect(lazyListState.isScrollInProgress) {
        if (lazyListState.isScrollInProgress) {
            focusManager.clearFocus()
        }
    }

    // Runs each time newSearch changes; when it is true, the list scrolls back to the first item
    // with an animation.
    LaunchedEffect(newSearch) {
        if (newSearch) {
            lazyListState.animateScrollToItem(0)
        }
    }

    // Example: with refresh done but append still loading and 0 items, the search counts as in
    // progress, so the list shows instead of the empty state. Only when neither load is running
    // does a count of 0 give the no-results state.
    if (!searchInProgress && allSearchResultsFlow.itemCount == 0) {
        // The description depends on the network flag, with one text for online and another for
        // offline.
        EmptyState(
            title = stringResource(R.string.no_results),
            icon = Icons.Outlined.Search,
            description = if (networkUsable) stringResource(R.string.no_results_online_description) else stringResource(R.string.no_results_offline_description),
        )
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(1f),
            state = lazyListState,
        ) {
            // Adds the paged items to this list, with the visited result and annotation ids and
            // the handlers for result, note and corrected-spelling clicks, each cast to its
            // function type.
            searchResults(
                allSearchResultsFlow,
                visitedSearchResultsModels,
                searchResultsUiState.onSearchResultClick as (SearchResult) -> Unit,
                visitedAnnotationIds,
                searchResultsUiState.onNoteClick as (AnnotationId) -> Unit,
                searchResultsUiState.onCorrectedSpellingClick as (String) -> Unit,
            )
        }
    }
}
