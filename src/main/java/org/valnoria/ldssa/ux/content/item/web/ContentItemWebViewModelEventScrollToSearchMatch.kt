package org.valnoria.ldssa.ux.content.item.web

/**
 * Same shape as the scroll-to-position event but a separate type, so handlers can tell the two
 * apart.
 */
class ContentItemWebViewModelEventScrollToSearchMatch(val position: Int) : ContentItemWebViewModel.Event()
