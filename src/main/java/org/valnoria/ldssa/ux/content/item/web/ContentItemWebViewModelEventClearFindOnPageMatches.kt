package org.valnoria.ldssa.ux.content.item.web

/**
 * Stateless singleton: every send reuses this one instance, so any two sends compare equal.
 */
object ContentItemWebViewModelEventClearFindOnPageMatches : ContentItemWebViewModel.Event()
