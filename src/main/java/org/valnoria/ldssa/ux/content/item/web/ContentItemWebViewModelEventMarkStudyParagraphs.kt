package org.valnoria.ldssa.ux.content.item.web

/**
 * The list is never null but may be empty.
 */
class ContentItemWebViewModelEventMarkStudyParagraphs(val paragraphAids: List<String>) : ContentItemWebViewModel.Event()
