package org.valnoria.ldssa.ux.content.item.web

/**
 * Annotation id is required, and emptiness is not checked here.
 */
class ContentItemWebViewModelEventSetSelectedAnnotationIdOnHighlights(val annotationId: String) : ContentItemWebViewModel.Event()
