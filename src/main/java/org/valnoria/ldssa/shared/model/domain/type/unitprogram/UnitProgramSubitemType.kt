/*
 * Subitem kinds of a unit program: announcement, prayer, speaker, topic, music.
 */
package org.valnoria.ldssa.shared.model.domain.type.unitprogram

enum class UnitProgramSubitemType {
    UNKNOWN,
    ANNOUNCEMENT,
    PRAYER,
    SPEAKER,
    TOPIC,
    MUSIC,
}
