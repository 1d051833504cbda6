/*
 * Holds one highlight span from the web service and builds a Highlight for a given annotation,
 * writing unknown offsets as -1.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

import org.valnoria.ldssa.model.db.userdata.highlight.Highlight
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid

data class HighlightDto(
    val pid: ParagraphAid?,
    val offsetStart: Int?,
    val offsetEnd: Int?,
    val color: String?,
    val style: String?,
) {
    fun toHighlight(annotationId: AnnotationId): Highlight {
        val pidVal = pid

        // keep the start from running past a known end
        val offsetEndVal = offsetEnd ?: -1

        // Example: start 12 with end 8 gives start 8. With no end, the end is -1 and the start
        // stays as sent.
        val offsetStartVal =
            if ((offsetStart ?: -1) > offsetEndVal && offsetEndVal != -1) {
                offsetEndVal
            } else {
                offsetStart ?: -1
            }

        // Every highlight built here gets ordinal 1 and the paragraph id as sent, even when it is
        // null.
        return Highlight(
            start = offsetStartVal,
            length = offsetEndVal,
            ordinal = 1,
            annotationId = annotationId,
            paragraphAId = pidVal,
            color = color,
            style = style,
        )
    }
}
