package org.valnoria.ldssa.shared.model.domain.type.color

/**
 * The Church colours offered for shared images; [color] is the ARGB value (BLUE_40 is
 * ChurchColor.Blue40).
 */
enum class ChurchColorsType(val color: Long) {
    WHITE(0xFFFFFFFF),
    BLUE_40(0xFF003057),
}
