/*
 * Models one highlight tied to an annotation. It covers a span of an optional paragraph, from
 * offsetStart to offsetEnd, and may carry a color and a style; annotationId, color and style can
 * be changed after creation.
 */
package org.valnoria.ldssa.shared.model.db.userdata.highlight

import java.io.Serializable
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.HighlightId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid

data class Highlight(
    val id: HighlightId,
    var annotationId: AnnotationId,
    val paragraphAid: ParagraphAid?,
    val offsetStart: Int,
    val offsetEnd: Int,
    var color: String?,
    var style: String?,
) : Serializable {
    /**
     * Builds a highlight with a fresh random UUID text as its id. When not given, both offsets
     * default to -1 and style defaults to null.
     */
    @OptIn(ExperimentalUuidApi::class)
    constructor(
        annotationId: AnnotationId,
        paragraphAid: ParagraphAid?,
        offsetStart: Int = -1,
        offsetEnd: Int = -1,
        color: String?,
        style: String? = null,
    ) : this(
        id = HighlightId(Uuid.random().toString()),
        annotationId = annotationId,
        paragraphAid = paragraphAid,
        offsetStart = offsetStart,
        offsetEnd = offsetEnd,
        color = color,
        style = style,
    )
}
