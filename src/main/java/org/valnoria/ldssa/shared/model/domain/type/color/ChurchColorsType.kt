package org.valnoria.ldssa.shared.model.domain.type.color

enum class ChurchColorsType {
    WHITE,
    BLUE_40,
}
