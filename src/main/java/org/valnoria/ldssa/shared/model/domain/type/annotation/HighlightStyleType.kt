package org.valnoria.ldssa.shared.model.domain.type.annotation

import org.valnoria.ldssa.shared.model.db.types.HighlightAnnotationStyle

/**
 * How a highlight is drawn. annotationStyle is the style stored with the highlight; a clear
 * highlight is stored as a fill, since its color already makes it clear.
 */
enum class HighlightStyleType(val annotationStyle: HighlightAnnotationStyle) {
    CLEAR(HighlightAnnotationStyle.FILL),
    FILL(HighlightAnnotationStyle.FILL),
    UNDERLINE(HighlightAnnotationStyle.UNDERLINE);

    companion object {
        /**
         * The style of a stored style text; null or an unknown text gives FILL.
         */
        operator fun get(stringValue: String?): HighlightStyleType =
            if (stringValue == HighlightAnnotationStyle.UNDERLINE.stringValue) UNDERLINE else FILL
    }
}
