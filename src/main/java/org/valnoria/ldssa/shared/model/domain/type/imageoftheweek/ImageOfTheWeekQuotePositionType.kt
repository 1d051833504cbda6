/*
 * Quote positions on the image; label is each one's display text.
 */
package org.valnoria.ldssa.shared.model.domain.type.imageoftheweek

enum class ImageOfTheWeekQuotePositionType(val label: String) {
    TOP("Top"),
    BOTTOM("Bottom"),
    LEFT("Left"),
    RIGHT("Right"),
}
