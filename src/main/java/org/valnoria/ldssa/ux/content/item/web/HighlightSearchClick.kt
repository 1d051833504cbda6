/*
 * Requests a search for the selected text within this item and subitem. The annotation is deleted
 * if it was never saved, then select mode ends.
 */
package org.valnoria.ldssa.ux.content.item.web

internal suspend fun ContentItemWebViewModel.highlightSearchClick() {
    selectedAnnotationDataFlow.value?.let {
        _eventChannel.sendAsync(ContentItemWebViewModel.Event.ShowSearch(it.selectedText, itemId, subitemId))
        if (!selectedAnnotationExistsInDatabase()) {
            deleteAnnotation(it.annotation)
        }
        endSelectMode()
    }
}
