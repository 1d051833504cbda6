package org.valnoria.ldssa.ux.content.item.web

/**
 * Sealed, so subclasses stay in this package and module and `when` can be exhaustive.
 */
sealed class WebViewEvent
