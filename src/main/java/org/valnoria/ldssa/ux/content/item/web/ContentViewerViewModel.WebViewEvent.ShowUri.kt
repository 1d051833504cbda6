package org.valnoria.ldssa.ux.content.item.web

/**
 * A raw string, not a parsed Uri, so nothing is validated at construction.
 */
data class ShowUri(val uri: String) : WebViewEvent()
