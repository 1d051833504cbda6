package org.valnoria.ldssa.ux.content.item.web

/**
 * locale is a bare constructor parameter and is not kept. Only itemId, subitemId and id can be
 * read.
 */
class ContentItemWebViewModelEventShowAssociatedTextInSidebar(locale: String, val itemId: String, val subitemId: String, val id: String) :
    ContentItemWebViewModel.Event()
