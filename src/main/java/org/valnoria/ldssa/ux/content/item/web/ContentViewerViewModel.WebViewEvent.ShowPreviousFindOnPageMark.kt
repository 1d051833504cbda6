package org.valnoria.ldssa.ux.content.item.web

/**
 * Single instance that carries no mark index, only the step direction.
 */
data object ShowPreviousFindOnPageMark : WebViewEvent()
