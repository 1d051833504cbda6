/*
 * Subitem subtypes; OPENING, SACRAMENT, ADDITIONAL and CLOSING each pair with a _HYMN variant.
 */
package org.valnoria.ldssa.shared.model.domain.type.unitprogram

enum class UnitProgramSubitemSubType {
    UNKNOWN,
    GENERAL,
    OPENING,
    OPENING_HYMN,
    SACRAMENT,
    SACRAMENT_HYMN,
    MUSIC_SELECTION,
    ADDITIONAL,
    ADDITIONAL_HYMN,
    CLOSING,
    CLOSING_HYMN,
}
