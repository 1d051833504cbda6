package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.model.db.userdata.annotation.Annotation

/**
 * Annotation may be null, and handlers must allow for that.
 */
class ContentItemWebViewModelEventShowAnnotationInWebview(val annotation: Annotation?) : ContentItemWebViewModel.Event()
