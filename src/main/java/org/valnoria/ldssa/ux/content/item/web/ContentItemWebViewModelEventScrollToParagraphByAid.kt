package org.valnoria.ldssa.ux.content.item.web

/**
 * The scroll target is required. The aids to mark may be null, which is distinct from an empty
 * list.
 */
class ContentItemWebViewModelEventScrollToParagraphByAid(
    val scrollToParagraphAid: String,
    val markParagraphAids: List<String>?,
) : ContentItemWebViewModel.Event()
