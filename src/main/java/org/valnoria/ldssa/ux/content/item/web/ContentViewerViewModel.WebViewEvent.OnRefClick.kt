package org.valnoria.ldssa.ux.content.item.web

/**
 * refId is passed as a plain string, with no validation here.
 */
data class OnRefClick(val refId: String) : ContentViewerViewModel.WebViewEvent()
