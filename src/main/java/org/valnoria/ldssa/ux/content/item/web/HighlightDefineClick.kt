package org.valnoria.ldssa.ux.content.item.web

/**
 * The selected text is sent before any unsaved annotation is deleted and select mode ends.
 */
internal suspend fun ContentItemWebViewModel.highlightDefineClick() {
    selectedAnnotationDataFlow.value?.let {
        _eventChannel.sendAsync(ContentItemWebViewModel.Event.ShowDefine(it.selectedText))
        // the selection's annotation is discarded if it was never saved
        if (!selectedAnnotationExistsInDatabase()) {
            deleteAnnotation(it.annotation)
        }
        endSelectMode()
    }
}
