package org.valnoria.ldssa.ux.content.item.web

/**
 * Annotation id is required, and emptiness is not checked here.
 */
class ContentItemWebViewModelEventRemoveAnnotationDivs(val annotationId: String) : ContentItemWebViewModel.Event()
