package org.valnoria.ldssa.ux.content.item.web

/**
 * Stateless singleton shared by every send.
 */
object ContentItemWebViewModelEventShowMediaPlayerHeightLayout : ContentItemWebViewModel.Event()
