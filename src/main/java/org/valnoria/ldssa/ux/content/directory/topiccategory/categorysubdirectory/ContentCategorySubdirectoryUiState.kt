package org.valnoria.ldssa.ux.content.directory.topiccategory.categorysubdirectory

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

/**
 * A null item list means the category is not loaded yet.
 */
data class ContentCategorySubdirectoryUiState(
    val title: String?,
    val appBarMenuItems: List<AppBarMenuItem>,
    val listModeFlow: StateFlow<Any?>,
    val subdirectoryItemListFlow: StateFlow<List<ContentDirectoryItem>?>,
    val onItemClick: (ContentDirectoryItem) -> Unit,
)
