package org.valnoria.ldssa.shared.model.domain.type.imageoftheweek

enum class ImageOfTheWeekLayoutType {
    SQUARE,
    PORTRAIT,
    LANDSCAPE,
}
