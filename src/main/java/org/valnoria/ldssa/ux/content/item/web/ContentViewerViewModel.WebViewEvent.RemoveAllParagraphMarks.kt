package org.valnoria.ldssa.ux.content.item.web

/**
 * It takes no arguments, so it always clears every paragraph mark at once.
 */
data object RemoveAllParagraphMarks : ContentViewerViewModel.WebViewEvent()
