package org.valnoria.ldssa.shared.model.domain.type.imageoftheweek

enum class ImageOfTheWeekQuoteType {
    OVERLAY,
    BARS,
    IMAGE_ONLY,
}
