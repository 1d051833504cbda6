package org.valnoria.ldssa.shared.model.db.unitprogram

/**
 * Whether a unit program row is live or deleted (kept until the deletion has synced). Stored by
 * name.
 */
enum class UnitProgramEntityStatus {
    ACTIVE,
    DELETED,
}
