package org.valnoria.ldssa.ux.annotations.tags.items

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

/**
 * The annotations of one tag, in the tag's order. A null list means not loaded yet.
 */
data class TagItemsUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val toolbarTitleFlow: StateFlow<String>,
    val aidAnnotationsFlow: StateFlow<List<AidAnnotation>?>,
    val menuIconItemsForAnnotation: (Annotation) -> List<OverflowMenuItem.MenuItem>,
    val onAnnotationClick: (AnnotationId) -> Unit,
    val onRemoveFromTagClick: (AnnotationId) -> Unit,
    val onReorderClick: (scrollPosition: Int) -> Unit,
)
