package org.valnoria.ldssa.shared.model.db.types

import kotlinx.serialization.Serializable

/**
 * How a highlight is drawn; [stringValue] is the style text stored with the highlight (empty for
 * a fill).
 */
@Serializable
enum class HighlightAnnotationStyle(val stringValue: String) {
    FILL(""),
    UNDERLINE("red-underline"),
}
