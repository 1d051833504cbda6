package org.valnoria.ldssa.shared.model.domain.type.annotation

enum class HighlightStyleType {
    CLEAR,
    FILL,
    UNDERLINE,
}
