package org.valnoria.ldssa.ux.content.item.web

/**
 * Selected text may be null, and handlers must allow for that.
 */
class ContentItemWebViewModelEventShowDefine(val selectedAnnotationText: String?) : ContentItemWebViewModel.Event()
