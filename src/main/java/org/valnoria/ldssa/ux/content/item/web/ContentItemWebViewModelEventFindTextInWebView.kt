package org.valnoria.ldssa.ux.content.item.web

/**
 * Text passes through unchanged, and an empty string is not rejected here.
 */
class ContentItemWebViewModelEventFindTextInWebView(val findOnPageText: String) : ContentItemWebViewModel.Event()
