package org.valnoria.ldssa.shared.model.domain.type

enum class ContentBackgroundType {
    LIGHT,
    SEPIA,
    GREY3,
    GREY10,
    DARK1,
    DARK4,
    DARK,
    ;

    /** The dark backgrounds, on which content is shown in its dark colours. */
    fun isDark(): Boolean = this == DARK1 || this == DARK4 || this == DARK
}
