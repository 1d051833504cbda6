package org.valnoria.ldssa.ux.content.item.web

/**
 * Single instance with no payload, so repeated sends cannot be told apart.
 */
data object WebViewRendered : WebViewEvent()
