package org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission

/**
 * Which part of a unit program a permission covers; FULL covers all of it. Stored by name.
 */
enum class UnitProgramSubOrgPermissionType {
    UNKNOWN,
    FULL,
    MUSIC,
    PRAYER,
    SPEAKER,
    TOPIC,
    ANNOUNCEMENT,
}
