/*
 * Shows the items of one custom collection in the main scaffold, with a navigation trail as its
 * title and the view model's app bar menu. The content waits on the list flow: it shows a blank
 * surface while the list is null, an empty state when it has no entries, and otherwise a mutable
 * copy that drag moves reorder in place. Taps and menu picks go to uiState callbacks by locale,
 * itemId or uniqueId. Each move sends the order of uniqueIds back to the uiState.
 */
package org.valnoria.ldssa.ux.customcollection.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocalLibrary
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.NavigationTrailItem
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.NavTrailTitleBar
import org.valnoria.ldssa.ux.customcollection.CustomCollectionsCatalogDirectory
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * The items of one custom collection. Back pops this screen, or finishes the activity when it is
 * the last one.
 */
@Composable
fun CustomCollectionDirectoryScreen(
    navController: NavController,
    mainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    viewModel: CustomCollectionDirectoryViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState
    val context = LocalContext.current
    // Taps on the navigation trail are ignored, and remember keeps the one do-nothing handler
    // across recompositions.
    MainAppScaffoldWithNavBar(
        title = {
            val onNavBarItemClick = remember { { _: NavigationTrailItem -> } }
            NavTrailTitleBar(uiState.navBarInfoFlow, onNavBarItemClick)
        },
        onNavigationClick = {
            if (!navController.popBackStack()) {
                context.requireActivity().finish()
            }
        },
        actions = { AppBarMenu(uiState.appBarMenuItems) },
    ) { innerPadding ->
        CustomCollectionDirectoryContent(uiState, mainViewModel.mainUiState.mediaPlayerInfoFlow, innerPadding)
    }
    HandleDialogUiState(uiState.dialogUiStateFlow, null)

    HandleNavigation(viewModel, navController)

    // Each capture request saves the state for screenId in a coroutine on the view model's
    // appScope and ioDispatcher, so the callback returns at once.
    HandleCaptureScreenState { screenId ->
        viewModel.appScope.launch(viewModel.ioDispatcher) { viewModel.saveScreenState(screenId) }
    }
}

/**
 * Picks one of three views from the collection list flow and wires the uiState callbacks into
 * CustomCollectionsCatalogDirectory.
 */
@Composable
fun CustomCollectionDirectoryContent(
    uiState: CustomCollectionDirectoryUiState,
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
    innerPadding: PaddingValues,
) {
    // Each new list from the flow replaces the local copy that moves act on, so local moves are
    // dropped at that point in favour of the emitted order.
    val list by uiState.customCollectionDirectoryListFlow.collectAsStateWithLifecycle()
    Box(Modifier.padding(innerPadding)) {
        when {
            // not loaded yet
            list == null -> {
                Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background, RectangleShape))
            }
            list?.isEmpty() == true -> {
                EmptyState(
                    title = stringResource(R.string.no_content),
                    icon = Icons.Outlined.LocalLibrary,
                    description = stringResource(R.string.no_collection_content_description),
                )
            }
            else -> {
                // The list is reordered in place while dragging, and each move saves the new order.
                val items = remember(list) { list.orEmpty().toMutableStateList() }
                // One handler per uiState; entries lacking a locale or an itemId are ignored on
                // tap, and the index is unused.
                val onItemClick = remember(uiState) {
                    { item: CatalogDirectoryItem, _: Int ->
                        val locale = item.locale
                        val itemId = item.itemId
                        if (locale != null && itemId != null) {
                            uiState.onCollectionContentItemClick(locale, itemId)
                        }
                    }
                }
                // Dispatches on the Int the menu returns. Download, remove and create study plan
                // need both locale and itemId, remove from collection needs uniqueId, share takes
                // the whole item, and any other id is ignored.
                val onMenuItemClick = remember(uiState) {
                    { item: CatalogDirectoryItem, stringResId: Int ->
                        val locale = item.locale
                        val itemId = item.itemId
                        when (stringResId) {
                            R.string.download -> if (locale != null && itemId != null) uiState.onDownloadClick(locale, itemId)
                            R.string.remove -> if (locale != null && itemId != null) uiState.onRemoveClick(locale, itemId)
                            R.string.create_study_plan -> if (locale != null && itemId != null) uiState.onCreateStudyPlanClick(locale, itemId)
                            R.string.remove_from_collection -> item.uniqueId?.let { uiState.onRemoveFromCollectionClick(CustomCollectionItemId(it)) }
                            R.string.share -> uiState.onShareClick(item)
                        }
                        // Ending with Unit keeps the lambda's inferred return type Unit, whatever
                        // the when branches yield.
                        Unit
                    }
                }
                // Moving from 0 to 2 in [A, B, C, D] removes A, which leaves [B, C, D], then
                // inserts it at 2, which gives [B, C, A, D].
                val onItemMove = remember(items) {
                    { fromIndex: Int, toIndex: Int ->
                        items.add(toIndex, items.removeAt(fromIndex))
                        // Entries without a uniqueId drop out of the saved list: with [A, B, C]
                        // where B has none, only the ids of A and C are sent.
                        uiState.updateCustomCollectionItemPositions(items.mapNotNull { item -> item.uniqueId?.let { CustomCollectionItemId(it) } })
                    }
                }
                // items is a snapshot state list, so each move recomposes the directory in the new
                // order without waiting for the flow.
                CustomCollectionsCatalogDirectory(
                    downloadStatesFlow = mediaPlayerInfoFlow,
                    isListModeFlow = uiState.listModeFlow,
                    list = items,
                    onItemClick = onItemClick,
                    onMenuItemClick = onMenuItemClick,
                    onScrollPositionChange = onItemMove,
                    onCreateCollectionClick = {},
                )
            }
        }
    }
}
