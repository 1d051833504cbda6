/*
 * With no selected annotation nothing happens. An annotation whose display type is OTHER is
 * deleted and select mode ends. Any other type only clears find-on-page matches.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.model.db.types.MarginIndicatorDisplayType

internal suspend fun ContentItemWebViewModel.highlightRemoveClick() {
    selectedAnnotationDataFlow.value?.annotation?.let {
        if (it.determineDisplayType() != MarginIndicatorDisplayType.OTHER) {
            _eventChannel.sendAsync(ContentItemWebViewModel.Event.ClearFindOnPageMatches)
        } else {
            deleteAnnotation(it)
            endSelectMode()
        }
    }
}
