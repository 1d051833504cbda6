/*
 * Pairs a subitem id with an annotation id in one value with structural equality.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

data class SubitemIdAnnotationId(val subitemId: SubitemId, val annotationId: AnnotationId)
