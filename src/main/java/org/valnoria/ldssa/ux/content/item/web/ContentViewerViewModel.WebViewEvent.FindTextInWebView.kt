package org.valnoria.ldssa.ux.content.item.web

/**
 * Equality compares the text, so two requests for the same text are equal.
 */
data class FindTextInWebView(val findOnPageText: String) : ContentViewerViewModel.WebViewEvent()
