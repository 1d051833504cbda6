package org.valnoria.ldssa.ux.annotations.tags

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.db.userdata.tag.Tag
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.type.TagSortType
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * State of the tags screen: the tag list for the current filter and sort, the selected tags and
 * their count with the app bar actions for them, the open dialog and the refresh indicator, with
 * the callbacks of the screen. A null tag list means the first query has not finished yet.
 */
data class TagsUiState(
    val selectedTagsFlow: StateFlow<List<Tag>>,
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val refreshingFlow: StateFlow<Boolean>,
    val filterTextFlow: StateFlow<String>,
    val tagSortTypeFlow: StateFlow<TagSortType>,
    val tagsFlow: StateFlow<List<TagViewItem>?>,
    val selectedCountFlow: StateFlow<Int>,
    val onSync: () -> Unit,
    val onFilterText: (String) -> Unit,
    val onTagSortTypeChange: (TagSortType) -> Unit,
    val onTagClick: (TagId) -> Unit,
    val onDeleteClick: (Collection<TagId>) -> Unit,
    val onAddTagClick: () -> Unit,
    val onMergeClick: (Collection<TagId>) -> Unit,
    val onTagsSelected: (List<TagId>) -> Unit,
    val onClearSelection: () -> Unit,
    val appBarMenuItemsFlow: StateFlow<List<AppBarMenuItem>>,
    val onTagItemClick: (TagViewItem) -> Unit,
    val onRenameClick: (TagViewItem) -> Unit,
)
