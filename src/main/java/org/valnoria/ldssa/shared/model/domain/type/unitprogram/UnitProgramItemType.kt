/*
 * Unit program meeting kinds: sacrament, elders quorum, Relief Society, or UNKNOWN.
 */
package org.valnoria.ldssa.shared.model.domain.type.unitprogram

enum class UnitProgramItemType {
    UNKNOWN,
    SACRAMENT_MEETING,
    ELDERS_QUORUM_MEETING,
    RELIEF_SOCIETY_MEETING,
}
