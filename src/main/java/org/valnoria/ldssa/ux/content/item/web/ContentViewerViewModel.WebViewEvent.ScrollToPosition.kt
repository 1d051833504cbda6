package org.valnoria.ldssa.ux.content.item.web

/**
 * position is taken as is, with no range check here.
 */
data class ScrollToPosition(val position: Int) : ContentViewerViewModel.WebViewEvent()
