/*
 * Leaves text-selection mode by disabling the highlight popup, hiding the selection handles and
 * re-enabling paging. It then drops the selected annotation, deleting it first if it was never
 * saved.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.launch

internal class EndSelectModeAction(private val model: ContentItemWebViewModel) {

    suspend fun invoke() {
        model.highlightPopupVisibleFlow.value = model.highlightPopupVisibleFlow.value.copy(isEnabled = false)
        model.selectHandlesVisibleFlow.value = null
        model.pagingEnabledFlow.value = true

        // With no selection there is nothing to clean up, but the UI resets above still apply.
        val data = model.selectedAnnotationDataFlow.value ?: return
        val annotationExists = model.selectedAnnotationExistsInDatabase()
        // A selection that was never saved leaves a temporary annotation behind; remove it
        if (!annotationExists)
            // The delete runs in the app scope, so it is not tied to this call and can finish
            // after the selection is cleared.
            model.appScope.launch {
                EndSelectModeDeleteAction(model, data).invoke()
            }
        model.selectedAnnotationDataFlow.value = null
    }
}
