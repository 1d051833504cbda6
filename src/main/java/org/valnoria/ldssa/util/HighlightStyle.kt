/*
 * Maps highlight styles to the stored annotation style and back; CLEAR is stored as FILL and is
 * told apart by the highlight color.
 */
package org.valnoria.ldssa.util

import java.io.Serializable
import org.valnoria.ldssa.model.db.types.HighlightAnnotationStyle
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType as HighlightColor

enum class HighlightStyle(
    val annotationStyle: HighlightAnnotationStyle,
) : Serializable {
    FILL(HighlightAnnotationStyle.FILL),
    UNDERLINE(HighlightAnnotationStyle.UNDERLINE),

    /** Signifies highlight style is FILL and color is CLEAR. */
    CLEAR(HighlightAnnotationStyle.FILL),
    ;

    companion object {
        /**
         * Throws for an ordinal outside the three entries.
         */
        fun get(ordinal: Int) = values()[ordinal]
        /**
         * Any non-blank string gives UNDERLINE, and null or blank gives FILL.
         */
        fun get(value: String?) = if (value == null || !isUnderline(value)) FILL else UNDERLINE

        /**
         * Null or unknown text matches no entry and falls back to FILL; FILL combined with the
         * CLEAR color gives CLEAR.
         */
        fun fromHighlightAnnotationStyle(highlightAnnotationStyleText: String?, highlightColor: HighlightColor): HighlightStyle {
            val highlightAnnotationStyle = HighlightAnnotationStyle.entries.firstOrNull { it.stringValue == highlightAnnotationStyleText }
            return if (highlightAnnotationStyle == HighlightAnnotationStyle.UNDERLINE) UNDERLINE
            else if (highlightAnnotationStyle == HighlightAnnotationStyle.FILL && highlightColor == HighlightColor.CLEAR) CLEAR
            else FILL
        }

        fun isUnderline(value: String?) = !value.isNullOrBlank()
    }
}
