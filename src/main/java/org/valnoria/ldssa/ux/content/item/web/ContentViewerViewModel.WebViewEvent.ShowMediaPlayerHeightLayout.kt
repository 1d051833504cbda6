package org.valnoria.ldssa.ux.content.item.web

/**
 * Single instance with no payload: it carries no height value itself.
 */
data object ShowMediaPlayerHeightLayout : WebViewEvent()
