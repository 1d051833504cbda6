package org.valnoria.ldssa.ux.content.item.web

/**
 * Both locale and annotation id are required.
 */
class ContentItemWebViewModelEventShowLinks(val locale: String, val annotationId: String) : ContentItemWebViewModel.Event()
