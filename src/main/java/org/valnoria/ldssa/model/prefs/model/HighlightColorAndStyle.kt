/*
 * Holds a highlight color and a highlight style as one serializable value, where equality and
 * hashing depend on both fields.
 */
package org.valnoria.ldssa.model.prefs.model

import java.io.Serializable
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType

class HighlightColorAndStyle(val color: HighlightColorType, val style: HighlightStyleType) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is HighlightColorAndStyle) return false
        return (other.style == this.style && other.color == this.color)
    }

    /**
     * Uses the same two fields as equals, so equal pairs always produce the same hash, as
     * hash-based sets and maps require.
     */
    override fun hashCode(): Int {
        return color.hashCode() * 31 + style.hashCode()
    }
}
