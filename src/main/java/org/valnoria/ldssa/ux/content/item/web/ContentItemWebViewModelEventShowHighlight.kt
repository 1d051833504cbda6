package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

/**
 * The annotation here is never null, unlike in the webview variant.
 */
class ContentItemWebViewModelEventShowHighlight(val annotation: Annotation) : ContentItemWebViewModel.Event()
