/*
 * Saves the selected annotation with an optional color and style, logs it as a create or an
 * update, and adds that choice to the recent highlight history. Whether the annotation already
 * exists in the database decides the path: a new one first clears the text selection and, when no
 * color is passed, takes the recent style.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.launch
import org.valnoria.ldssa.analytics.AnalyticsAnnotationChangeType
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.prefs.model.HighlightColorAndStyle

suspend fun ContentItemWebViewModel.saveSelectedColorAndStyle(highlightColorAndStyle: HighlightColorAndStyle?) {
    // Returns without saving when nothing is selected.
    val annotation = selectedAnnotationDataFlow.value?.annotation ?: return
    val isUpdate = annotationRepository.annotationDao().findAnnotationExists(annotation.id)

    if (!isUpdate) {
        _eventChannel.sendAsync(ContentItemWebViewModel.Event.ClearTextSelection)
        annotationPropertiesMap.remove(AnnotationId(""))
        if (highlightColorAndStyle == null) markAnnotationWithRecentStyle(annotation)
    }

    _eventChannel.sendAsync(ContentItemWebViewModel.Event.SetSelectedAnnotationIdOnHighlights(annotation.id))

    // Ties the annotation to the current subitem and document version before it is saved.
    annotation.docId = subitemId
    annotation.contentVersion = contentDocVersion
    // Rewraps the annotation so collectors see a new value; the result stays null if the selection
    // became null during the suspending calls above.
    selectedAnnotationDataFlow.value = selectedAnnotationDataFlow.value.let {
        if (it == null) {
            null
        } else {
            SelectedAnnotationData(annotation, it.selectedText)
        }
    }
    if (highlightColorAndStyle != null) {
        annotation.setAllHighlightColors(
            highlightColorAndStyle.color,
            highlightColorAndStyle.style.annotationStyle,
        )
    }
    annotationRepository.saveAnnotation(locale, annotation)

    val changeType = if (isUpdate) AnalyticsAnnotationChangeType.UPDATE else AnalyticsAnnotationChangeType.CREATE
    logAnalytics(annotation, changeType)

    if (highlightColorAndStyle != null) {
        with(settingsRepository) {
            val newHighlights = highlightUtil.getUpdatedHighlightHistory(highlightColorAndStyle)
            // The history write runs in the app scope, so this function does not wait for it.
            appScope.launch { setRecentHighlights(newHighlights) }
        }
    }
}
