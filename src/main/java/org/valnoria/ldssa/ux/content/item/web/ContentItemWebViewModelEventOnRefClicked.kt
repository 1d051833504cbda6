package org.valnoria.ldssa.ux.content.item.web

/**
 * Only refId is stored. locale, itemId, subitemId and title are plain constructor parameters and
 * are not kept.
 */
class ContentItemWebViewModelEventOnRefClicked(
    locale: String,
    itemId: String,
    subitemId: String,
    title: String,
    val refId: String,
) : ContentItemWebViewModel.Event()
