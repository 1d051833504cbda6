package org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo

/**
 * The organization of a unit that a unit program belongs to. Stored by name.
 */
enum class UnitProgramSubOrgType {
    UNKNOWN,
    WARD_OR_BRANCH,
    RELIEF_SOCIETY,
    ELDERS_QUORUM,
}
