package org.valnoria.ldssa.shared.model.domain.type

/** In the order the analytics mappers and the content screen read by ordinal. */
enum class ContentBackgroundType {
    LIGHT,
    DARK,
    SEPIA,
    DARK1,
    DARK4,
    GREY3,
    GREY10,
    ;

    /** The dark backgrounds, on which content is shown in its dark colours. */
    fun isDark(): Boolean = this == DARK1 || this == DARK4 || this == DARK
}
