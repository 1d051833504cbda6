package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the annotation, refreshes it in the selection if it is the selected one,
 * and optionally asks to show the highlight popup.
 */
class ContentItemWebViewModelUpdateHighlight(
    val model: ContentItemWebViewModel,
    val annotationId: String,
    val showHighlightPopup: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selectedAnnotationDataFlow = model.selectedAnnotationDataFlow
        val annotation = model.annotationRepository.getFullAnnotationByAnnotationId_Fw18aAU(annotationId)
        // When no annotation is found, the selection stays unchanged and no popup event is sent.
        if (annotation != null) {
            val selected = selectedAnnotationDataFlow.value
            val ud = selected?.annotation
            // Replaces the selection only when it already holds the same annotation id; a
            // different selection or no selection is left alone.
            if (ud != null && (ud.id == annotation.id)) {
                val data = SelectedAnnotationData(annotation, "")
                selectedAnnotationDataFlow.value = data
            }
        }

        // The popup needs both the flag and a loaded annotation.
        if (showHighlightPopup && annotation != null) {
            model._eventChannel.sendAsync(ContentItemWebViewModel.Event.ShowHighlight(annotation))
        }
    }
}
