/*
 * Sets the annotation's doc id and locale, then builds a share URL and a citation from it. These
 * go with the selected text to the share dialog. Finally an unsaved annotation is deleted and
 * select mode ends.
 */
package org.valnoria.ldssa.ux.content.item.web

internal suspend fun ContentItemWebViewModel.highlightShareClick() {
    selectedAnnotationDataFlow.value?.let {
        val annotation = it.annotation
        annotation.docId = subitemId
        annotation.locale = locale
        // A null URI is sent as an empty string.
        val sharableUrl = uriUtil.createShareableUri(annotation) ?: ""
        val citationText = citationUtil.createAnnotationCitationText(annotation)
        _eventChannel.sendAsync(ContentItemWebViewModel.Event.ShowShareDialogForContentSnippet(itemId, subitemId, sharableUrl, citationText, it.selectedText))
        if (!selectedAnnotationExistsInDatabase()) {
            deleteAnnotation(it.annotation)
        }
        endSelectMode()
    }
}
