/*
 * Saves the selected color and style, then requests links for the selected annotation's id in the
 * current locale.
 */
package org.valnoria.ldssa.ux.content.item.web

internal suspend fun ContentItemWebViewModel.highlightLinkClick() {
    saveSelectedColorAndStyle(null)
    selectedAnnotationDataFlow.value?.annotation?.let {
        _eventChannel.sendAsync(ContentItemWebViewModel.Event.ShowLinks(locale, it.id))
    }
}
