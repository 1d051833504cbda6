/*
 * Saves the selected color and style, then sends a ShowNote event carrying the selected
 * annotation's id.
 */
package org.valnoria.ldssa.ux.content.item.web

internal suspend fun ContentItemWebViewModel.highlightNoteClick() {
    saveSelectedColorAndStyle(null)
    selectedAnnotationDataFlow.value?.annotation?.let {
        _eventChannel.sendAsync(ContentItemWebViewModel.Event.ShowNote(it.id))
    }
}
