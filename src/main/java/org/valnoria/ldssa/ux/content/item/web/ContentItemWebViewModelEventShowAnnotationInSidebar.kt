package org.valnoria.ldssa.ux.content.item.web

/**
 * Both ids are required.
 */
class ContentItemWebViewModelEventShowAnnotationInSidebar(val annotationId: String, val subitemId: String) : ContentItemWebViewModel.Event()
