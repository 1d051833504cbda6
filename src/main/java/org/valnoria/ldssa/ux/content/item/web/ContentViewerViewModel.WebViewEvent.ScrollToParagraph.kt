package org.valnoria.ldssa.ux.content.item.web

/**
 * Targets a paragraph by its id string, unlike ScrollToParagraphByAid.
 */
data class ScrollToParagraph(val paragraphId: String) : ContentViewerViewModel.WebViewEvent()
