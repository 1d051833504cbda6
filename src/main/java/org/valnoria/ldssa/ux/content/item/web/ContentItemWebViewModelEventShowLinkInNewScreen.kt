package org.valnoria.ldssa.ux.content.item.web

/**
 * Uri is a raw string and is not parsed or validated here.
 */
class ContentItemWebViewModelEventShowLinkInNewScreen(val uri: String) : ContentItemWebViewModel.Event()
