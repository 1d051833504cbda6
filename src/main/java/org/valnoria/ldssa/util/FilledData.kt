/*
 * Holds one annotation's coloured character range with value equality. Two instances are equal
 * only when id, colour, start and end all match, and hashCode mixes the same four fields with the
 * multiplier 31, so equal instances hash alike in sets and maps.
 */
package org.valnoria.ldssa.util

import androidx.compose.ui.graphics.Color

import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId

class FilledData(
    val startChar: Int,
    val endChar: Int,
    val color: Color,
    val annotationId: AnnotationId
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilledData) return false
        return annotationId == other.annotationId &&
            color == other.color &&
            startChar == other.startChar &&
            endChar == other.endChar
    }

    override fun hashCode(): Int {
        var result = annotationId.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + startChar
        result = 31 * result + endChar
        return result
    }

    override fun toString(): String {
        return "FilledData(annotationId=$annotationId, color=$color, startChar=$startChar, endChar=$endChar)"
    }
}
