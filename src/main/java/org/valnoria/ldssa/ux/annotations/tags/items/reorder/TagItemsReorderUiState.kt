package org.valnoria.ldssa.ux.annotations.tags.items.reorder

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation

/**
 * The annotations of one tag being put in a new order; the screen opens at scrollPosition.
 */
data class TagItemsReorderUiState(
    val toolbarTitleFlow: StateFlow<String>,
    val scrollPositionFlow: StateFlow<Int>,
    val aidAnnotationsFlow: StateFlow<List<AidAnnotation>?>,
    val saveOrder: (List<AnnotationId>) -> Unit,
)
