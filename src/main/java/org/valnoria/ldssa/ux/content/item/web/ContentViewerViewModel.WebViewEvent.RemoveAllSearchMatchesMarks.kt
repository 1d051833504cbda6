package org.valnoria.ldssa.ux.content.item.web

/**
 * It takes no arguments, so it clears all search match marks together.
 */
data object RemoveAllSearchMatchesMarks : ContentViewerViewModel.WebViewEvent()
