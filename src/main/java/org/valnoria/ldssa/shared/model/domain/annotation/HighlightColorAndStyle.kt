/*
 * Pairs a highlight color with a style as a value compared by both fields, so it can serve as a
 * set element or map key.
 */
package org.valnoria.ldssa.shared.model.domain.annotation

import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType

class HighlightColorAndStyle(val color: HighlightColorType, val style: HighlightStyleType) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is HighlightColorAndStyle) return false

        return other.style == style && other.color == color
    }

    override fun hashCode(): Int {
        // Combines both hashes with the 31 multiplier, matching equals; color hash 2 and style
        // hash 5 give 31*2+5 = 67.
        var result = color.hashCode()
        result = 31 * result + style.hashCode()
        return result
    }
}
