/*
 * Groups the observable values and click callbacks for a topic subdirectory screen into one data
 * class that the UI reads and calls into.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.catalog.CatalogTopicSubdirectoryItem
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.ldssa.ux.search.BottomSheetUiData
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

/**
 * Only navBarInfoFlow and bottomSheetUiDataFlow are MutableStateFlow, so holders can write those
 * two; the rest are read-only. Each flow value is nullable, so readers must handle null.
 * isMusicContentType is fixed when the state is built, unlike listModeFlow.
 */
data class ContentTopicSubdirectoryUiState(
    val navBarInfoFlow: MutableStateFlow<NavBarInfo?>,
    val appBarMenuItems: List<AppBarMenuItem>,
    val listModeFlow: StateFlow<Boolean?>,
    val isMusicContentType: Boolean,
    val subdirectoryItemListFlow: StateFlow<List<CatalogTopicSubdirectoryItem>?>,
    val imageAssetIdFlow: StateFlow<ImageAssetId?>,
    val imageRenditionsFlow: StateFlow<ImageRenditions?>,
    val bottomSheetUiDataFlow: MutableStateFlow<BottomSheetUiData?>,
    val onItemClick: (SubitemId) -> Unit,
    val onPlayClick: () -> Unit,
    val onShuffleClick: () -> Unit,
    val resetBottomSheetUiData: () -> Unit,
)
