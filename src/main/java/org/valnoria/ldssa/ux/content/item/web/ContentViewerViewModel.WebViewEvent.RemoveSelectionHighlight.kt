package org.valnoria.ldssa.ux.content.item.web

/**
 * It carries no data, and one shared instance serves every emission.
 */
data object RemoveSelectionHighlight : ContentViewerViewModel.WebViewEvent()
