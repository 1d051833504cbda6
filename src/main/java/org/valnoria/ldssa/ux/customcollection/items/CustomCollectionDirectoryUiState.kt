/*
 * Bundles what the custom collection directory screen observes and calls. The StateFlows carry
 * dialog, nav bar, list contents and list mode state. The callbacks carry clicks, menu actions and
 * reordering back to the caller. The list callbacks use locale plus ItemId, and the two
 * collection-level actions use CustomCollectionItemId or the whole CatalogDirectoryItem.
 */
package org.valnoria.ldssa.ux.customcollection.items

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

@Stable
data class CustomCollectionDirectoryUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val navBarInfoFlow: StateFlow<NavBarInfo?>,
    val appBarMenuItems: List<AppBarMenuItem>,
    val customCollectionDirectoryListFlow: StateFlow<List<CatalogDirectoryItem>?>,
    val listModeFlow: StateFlow<Boolean?>,
    val onCollectionContentItemClick: (locale: LocaleIso3, itemId: ItemId) -> Unit,
    val onDownloadClick: (locale: LocaleIso3, itemId: ItemId) -> Unit,
    val onRemoveClick: (locale: LocaleIso3, itemId: ItemId) -> Unit,
    val onCreateStudyPlanClick: (locale: LocaleIso3, itemId: ItemId) -> Unit,
    val onRemoveFromCollectionClick: (customCollectionItemId: CustomCollectionItemId) -> Unit,
    val onShareClick: (catalogDirectoryItem: CatalogDirectoryItem) -> Unit,
    val updateCustomCollectionItemPositions: (customCollectionItemIds: List<CustomCollectionItemId>) -> Unit,
)
