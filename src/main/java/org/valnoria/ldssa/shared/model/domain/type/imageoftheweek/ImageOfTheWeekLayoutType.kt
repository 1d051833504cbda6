package org.valnoria.ldssa.shared.model.domain.type.imageoftheweek

/**
 * The shapes of a shared image; [ratio] is its width divided by its height.
 */
enum class ImageOfTheWeekLayoutType(val label: String, val ratio: Float) {
    SQUARE("Square", 1f),
    PORTRAIT("Portrait", 9f / 16f),
    LANDSCAPE("Landscape", 16f / 9f),
}
