/*
 * Saves the selected color and style, then requests folder selection for the selected annotation's
 * id.
 */
package org.valnoria.ldssa.ux.content.item.web

internal suspend fun ContentItemWebViewModel.addToFolderClick() {
    saveSelectedColorAndStyle(null)
    selectedAnnotationDataFlow.value?.annotation?.let {
        _eventChannel.sendAsync(ContentItemWebViewModel.Event.ShowFolderSelection(it.id))
    }
}
