package org.valnoria.ldssa.ux.content.item.web

/**
 * All four strings are required, and none may be null.
 */
class ContentItemWebViewModelEventOnLinkClicked(
    val title: String,
    val originUri: String,
    val referenceUri: String,
    val locale: String,
) : ContentItemWebViewModel.Event()
