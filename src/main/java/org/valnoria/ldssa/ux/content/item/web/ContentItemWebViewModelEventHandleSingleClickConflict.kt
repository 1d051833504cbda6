package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.webview.content.dto.WebTouchDto

/**
 * The annotation list may be null and is mutable. The same list object is held, not copied.
 */
class ContentItemWebViewModelEventHandleSingleClickConflict(
    val webTouchDto: WebTouchDto,
    val annotationsInTouchZone: ArrayList<Annotation>?,
) : ContentItemWebViewModel.Event()
