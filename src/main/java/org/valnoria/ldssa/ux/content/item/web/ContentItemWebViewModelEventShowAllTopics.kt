package org.valnoria.ldssa.ux.content.item.web

/**
 * Topic element type is a star projection, so readers must cast each item.
 */
class ContentItemWebViewModelEventShowAllTopics(val topics: List<*>) : ContentItemWebViewModel.Event()
