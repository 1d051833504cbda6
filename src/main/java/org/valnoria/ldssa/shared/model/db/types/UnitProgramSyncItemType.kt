package org.valnoria.ldssa.shared.model.db.types

/**
 * The kinds of unit program data that sync. Stored by name.
 */
enum class UnitProgramSyncItemType {
    UNKNOWN,
    UNIT_PROGRAM_ITEM,
}
