package org.valnoria.ldssa.ux.content.item.web

/**
 * Paragraph id may be null, so handlers must cope with having no target.
 */
class ContentItemWebViewModelEventScrollToParagraph(val paragraphId: String?) : ContentItemWebViewModel.Event()
