package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Value equality: two events for the same annotation and subitem compare equal.
 */
data class ShowAnnotationInSidebar(val annotationId: AnnotationId, val subitemId: SubitemId) : WebViewEvent()
