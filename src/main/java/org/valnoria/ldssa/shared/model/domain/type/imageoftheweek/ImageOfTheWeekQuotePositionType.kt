package org.valnoria.ldssa.shared.model.domain.type.imageoftheweek

enum class ImageOfTheWeekQuotePositionType {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
}
