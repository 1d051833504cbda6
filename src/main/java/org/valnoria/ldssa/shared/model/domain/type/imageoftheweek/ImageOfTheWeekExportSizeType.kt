package org.valnoria.ldssa.shared.model.domain.type.imageoftheweek

enum class ImageOfTheWeekExportSizeType {
    SMALL,
    MEDIUM,
    LARGE,
}
