package org.valnoria.ldssa.ux.content.item.web

/**
 * Clears the saved color and style, then shows the tag selection for the selected annotation.
 */
internal fun ContentItemWebViewModel.onHighlightTagClick() {
    saveSelectedColorAndStyle(null)
    // With no selected annotation, only the saved color and style are cleared.
    selectedAnnotationDataFlow.value?.annotation?.let { ann ->
        _eventChannel.sendAsync(ContentItemWebViewModel.Event.ShowTagSelection(ann.id))
    }
}
