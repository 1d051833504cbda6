package org.valnoria.ldssa.ux.content.item.web

/**
 * Position is a plain Int with no bounds check here.
 */
class ContentItemWebViewModelEventScrollToPosition(val position: Int) : ContentItemWebViewModel.Event()
