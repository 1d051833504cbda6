package org.valnoria.ldssa.ux.content.item.web

/**
 * Single instance that carries no target state, only the toggle request.
 */
data object ToggleFullscreen : WebViewEvent()
