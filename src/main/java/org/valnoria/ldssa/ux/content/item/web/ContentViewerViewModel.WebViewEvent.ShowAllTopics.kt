package org.valnoria.ldssa.ux.content.item.web

/**
 * An empty topics list is still a valid event, and nothing here rejects it.
 */
data class ShowAllTopics(val topics: List<WebTopic>) : ContentViewerViewModel.WebViewEvent()
