package org.valnoria.ldssa.shared.model.datastore

/**
 * Unit the developer settings ask the unit program service for in place of the member's own
 * unit; the developer settings store the constant name.
 */
enum class UpsTestUnit(val unitNumber: Long) {
    UNIT1(1L);

    companion object {
        /** The stored name as a test unit; a missing or unknown name gives UNIT1. */
        fun fromStorage(value: Any?): UpsTestUnit = entries.firstOrNull { it.name == value } ?: UNIT1
    }
}
