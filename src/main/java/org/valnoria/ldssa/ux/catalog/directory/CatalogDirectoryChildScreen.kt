/*
 * Catalog collection screen that ties CatalogDirectoryViewModel's state to CatalogDirectory. It
 * collects the mode, list and scroll position with lifecycle awareness. It derives the open item's
 * menu entries from a local selection flow, and it sends each picked entry to the state callback
 * for that string id. The view model's dialogs and navigation events are handed to the shared
 * handlers.
 */
package org.valnoria.ldssa.ux.catalog.directory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * One catalog collection as a list or grid, under the library tab. The item whose overflow menu is
 * open is held here, and its menu entries (string resource ids) follow it; each entry is handed to
 * the matching view model action.
 */
@Composable
fun CatalogDirectoryChildScreen(
    controller: NavController,
    viewModel: CatalogDirectoryViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState
    // Starts as whatever the flow holds; a null mode makes CatalogDirectory draw a blank
    // background until a value arrives.
    val listMode by uiState.listModeFlow.collectAsStateWithLifecycle()
    val catalogDirectoryList by uiState.catalogDirectoryListFlow.collectAsStateWithLifecycle()
    val scrollPosition by uiState.scrollPositionFlow.collectAsStateWithLifecycle()

    val scope = rememberCoroutineScope()
    // Remembered with no key, so the open menu survives recomposition, but it is lost when the
    // screen leaves composition.
    val selectedItemFlow = remember { MutableStateFlow<CatalogDirectoryItem?>(null) }
    // The key never changes, so this is built once. Eagerly starts mapping in the composition
    // scope at once, so a long press updates the entries without waiting for a subscriber, and
    // leaving the screen cancels the scope and stops the mapping.
    val menuItemsFlow = remember(selectedItemFlow) {
        selectedItemFlow
            .map { selectedItem -> selectedItem?.let { createCatalogDirectoryMenuItems(it) }.orEmpty() }
            .stateIn(scope, SharingStarted.Eagerly, emptyList())
    }
    // Each callback is remembered per uiState with its own number, and each is called through the
    // plain lambdas below.
    val onBannerClick = remember(uiState) { CatalogDirectoryChildScreenCallback(uiState, 0) }
    val onItemClick = remember(uiState) { CatalogDirectoryChildScreenCallback(uiState, 1) }
    val onScrollPositionChange = remember(uiState) { CatalogDirectoryChildScreenCallback(uiState, 2) }

    CatalogDirectory(
        isListMode = listMode,
        catalogBannerFlow = uiState.bannersFlow,
        selectedItemFlow = selectedItemFlow,
        downloadStatesFlow = menuItemsFlow,
        list = catalogDirectoryList,
        onBannerClick = { onBannerClick(it) },
        onItemClick = { onItemClick(it) },
        onMenuItemClick = { item, stringResId ->
            when (stringResId) {
                // The only entry that does not pass the item along.
                R.string.notification_settings -> uiState.onNotificationClick()
                R.string.download_all, R.string.download -> uiState.onDownloadSelectedCatalogDirectoryItemClick(item)
                R.string.remove_all, R.string.remove -> uiState.onRemoveSelectedCatalogDirectoryItemClick(item)
                R.string.rename -> uiState.onRenameCustomCollectionClick(item)
                R.string.delete -> uiState.onDeleteCustomCollectionClick(item)
                R.string.add_to -> uiState.onAddToCustomCollectionClick(item)
                R.string.create_study_plan -> uiState.onCreateStudyPlanClick(item)
                R.string.share -> uiState.onShareClick(item)
            }
        },
        scrollPosition = scrollPosition,
        onScrollPositionChange = { onScrollPositionChange(it) },
        bannerCountdownNowDateFlow = uiState.bannerCountdownNowDateFlow,
    )

    // Dialogs that the state publishes are shown over the directory.
    HandleDialogUiState(uiState.dialogUiStateFlow)
    // Navigation actions the view model emits are carried out on controller.
    HandleNavigation(viewModel, controller)
}
