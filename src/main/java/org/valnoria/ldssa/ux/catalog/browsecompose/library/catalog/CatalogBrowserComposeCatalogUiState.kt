package org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ux.catalog.browsecompose.PopWithLocaleAndItemId
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * The catalog browser's state for one collection: its rows and custom collections, the collection
 * title, the item chosen (to be popped back with) and the click handlers.
 */
data class CatalogBrowserComposeCatalogUiState(
    val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    val listModeFlow: StateFlow<Boolean?>,
    val catalogItemDataListFlow: StateFlow<List<CatalogDirectoryItemData>>,
    val collectionTitleFlow: StateFlow<String>,
    val resultFlow: MutableEventStateFlow<PopWithLocaleAndItemId?>,
    val onClickItem: (CatalogDirectoryItemData) -> Unit,
    val onPopWithResult: (PopWithLocaleAndItemId) -> Unit,
)
