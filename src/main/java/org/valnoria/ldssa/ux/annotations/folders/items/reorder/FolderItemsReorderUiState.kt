package org.valnoria.ldssa.ux.annotations.folders.items.reorder

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

/**
 * State of the folder reorder screen: the open dialog, the toolbar title, the starting scroll
 * position and the folder's annotations (null until loaded), with the card callbacks and the
 * callback that saves the new order.
 */
data class FolderItemsReorderUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val toolbarTitleFlow: StateFlow<String>,
    val scrollPositionFlow: StateFlow<Int>,
    val listUiStateFlow: StateFlow<FolderItemsReorderListUiState?>,
    val menuIconItemsForAnnotation: (Annotation) -> List<OverflowMenuItem.MenuItem>,
    val onNoteClick: (AnnotationId) -> Unit,
    val onNoteEmptyClick: (AnnotationId) -> Unit,
    val onLinkContentClick: (Link) -> Unit,
    val onLinkButtonClick: (AnnotationId) -> Unit,
    val onTagClick: (TagId) -> Unit,
    val deleteTagFromAnnotation: (AnnotationId, TagId) -> Unit,
    val onAddTagClick: (AnnotationId) -> Unit,
    val onFolderClick: (FolderId) -> Unit,
    val upsertReorderedAnnotations: (List<Annotation>) -> Unit,
)
