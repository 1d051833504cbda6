/*
 * Ends selection mode: signals listeners, hides the highlight popup and drops the selected
 * annotation.
 */
package org.valnoria.ldssa.ux.content.item

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun ContentItemViewModel.endSelectMode() {
    this.onSelectionModeEndEvent.postCall()
    showHighlightPopupEvent.postValue(false)

    selectedAnnotation?.let {
        // With id 0, the annotation is deleted in the background, and the fields below clear
        // without waiting for that.
        if (it.id == 0L) {
            GlobalScope.launch(Dispatchers.Default) { deleteAnnotation(it) }
        }
        selectedAnnotation = null
        selectedAnnotationText = ""
    }
}
