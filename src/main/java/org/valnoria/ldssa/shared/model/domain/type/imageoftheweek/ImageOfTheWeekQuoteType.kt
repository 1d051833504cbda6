/*
 * Quote styles: OVERLAY, BARS or IMAGE_ONLY; label is the display text.
 */
package org.valnoria.ldssa.shared.model.domain.type.imageoftheweek

enum class ImageOfTheWeekQuoteType(val label: String) {
    OVERLAY("Overlay"),
    BARS("Bars"),
    IMAGE_ONLY("Image only"),
}
