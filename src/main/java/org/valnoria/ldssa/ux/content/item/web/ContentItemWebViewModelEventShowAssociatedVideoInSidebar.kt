package org.valnoria.ldssa.ux.content.item.web

/**
 * locale is taken but not stored. Only the ids can be read.
 */
class ContentItemWebViewModelEventShowAssociatedVideoInSidebar(locale: String, val itemId: String, val subitemId: String, val videoId: String) :
    ContentItemWebViewModel.Event()
