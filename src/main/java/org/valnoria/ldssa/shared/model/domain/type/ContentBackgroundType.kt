package org.valnoria.ldssa.shared.model.domain.type

enum class ContentBackgroundType {
    LIGHT,
    SEPIA,
    GREY3,
    GREY10,
    DARK1,
    DARK4,
    DARK,
}
