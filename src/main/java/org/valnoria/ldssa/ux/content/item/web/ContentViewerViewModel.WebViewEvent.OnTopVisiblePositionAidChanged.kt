package org.valnoria.ldssa.ux.content.item.web

/**
 * Wraps ParagraphAidData rather than a bare ParagraphAid.
 */
data class OnTopVisiblePositionAidChanged(val paragraphAid: ContentViewerViewModel.ParagraphAidData) : ContentViewerViewModel.WebViewEvent()
