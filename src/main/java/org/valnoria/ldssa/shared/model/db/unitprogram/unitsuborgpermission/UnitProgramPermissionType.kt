package org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission

/**
 * Whether a permission lets the member only read or also change that part of the program.
 * Stored by name.
 */
enum class UnitProgramPermissionType {
    READ,
    WRITE,
}
