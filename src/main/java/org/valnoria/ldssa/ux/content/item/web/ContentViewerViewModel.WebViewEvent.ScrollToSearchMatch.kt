package org.valnoria.ldssa.ux.content.item.web

/**
 * It has the same shape as ScrollToPosition but is a distinct type, so handlers can tell the two
 * apart.
 */
data class ScrollToSearchMatch(val position: Int) : ContentViewerViewModel.WebViewEvent()
