/*
 * Both methods load the full annotation for one id from the repository and do nothing when none is
 * found. openNote navigates to that annotation's note route. highlightClicked makes the annotation
 * the selected one and asks the web view to activate its highlight.
 */
package org.valnoria.ldssa.ux.content.item.web

import co.touchlab.kermit.Logger
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.ux.annotations.note.NoteRoute
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel.WebViewEvent
import org.valnoria.mobile.navigation.asNavRoute

internal class ContentViewerViewModelEditInlineNote(
    val model: ContentViewerViewModel,
    private val annotationId: AnnotationId,
) {
    suspend fun openNote() {
        model.annotationRepository.getFullAnnotationByAnnotationId(annotationId)?.let { annotation ->
            model.navigate(NoteRoute.createRoute(annotation.id).asNavRoute(), false)
        }
    }

    suspend fun highlightClicked() {
        Logger.d("Highlight annotation [$annotationId] clicked")
        model.annotationRepository.getFullAnnotationByAnnotationId(annotationId)?.let { annotation ->
            val selectedAnnotationItem = SelectedAnnotationData(annotation, "", System.currentTimeMillis())
            model.setSelectedAnnotationData(selectedAnnotationItem)
            model.webViewEventChannel.sendAsync(WebViewEvent.ActivateHighlight(annotation))
        }
    }
}
