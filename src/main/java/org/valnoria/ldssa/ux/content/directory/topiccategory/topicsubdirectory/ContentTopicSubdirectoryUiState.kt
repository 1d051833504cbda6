package org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * navBarInfoFlow and bottomSheetUiDataFlow are writable by holders of this state; the other flows
 * are read-only. Equality compares the lambdas by reference.
 */
data class ContentTopicSubdirectoryUiState(
    val navBarInfoFlow: MutableStateFlow<ContentNavBarInfo?>,
    val appBarMenuItems: List<ContentAppBarMenuItem>,
    val listModeFlow: StateFlow<ListMode?>,
    val isMusicContentType: Boolean,
    val subdirectoryItemListFlow: StateFlow<PersistentList<ContentDirectoryItem>?>,
    val imageAssetIdFlow: StateFlow<Long?>,
    val imageRenditionsFlow: StateFlow<List<ImageAssetRenditionEntity>?>,
    val bottomSheetUiDataFlow: MutableStateFlow<BottomSheetUiData?>,
    val onItemClick: (ContentDirectoryItem.Item) -> Unit,
    val onPlayClick: () -> Unit,
    val onShuffleClick: () -> Unit,
    val resetBottomSheetUiData: () -> Unit,
)
