/*
 * Handles a tap on highlighted text, given the annotations under the touch point. With exactly
 * one, it loads the full annotation and selects it, skipping silently if the lookup returns null.
 * With several, it sends one event listing them all. An empty list does nothing.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.model.webview.content.dto.WebAnnotationPropertiesDto

internal suspend fun processSingleTapHighlight(annotationsInTouchZone: ArrayList<WebAnnotationPropertiesDto>, model: ContentItemWebViewModel) {
    if (annotationsInTouchZone.size == 1) {
        // Single Tap
        model.annotationRepository.getFullAnnotationByAnnotationId(annotationsInTouchZone[0].annotationId)?.let { annotation ->
            model.selectHighlight(annotation)
        }
    } else if (annotationsInTouchZone.size > 1) {
        // Multiple annotations in touch zone
        model._eventChannel.sendAsync(
            ContentItemWebViewModel.Event.OnMultipleHighlightsClicked(
                model.createDtoAnnotationListFromAnnotationProperties(annotationsInTouchZone)
            )
        )
    }
}
