/*
 * Sync item kinds for unit programs: UNKNOWN and UNIT_PROGRAM_ITEM.
 */
package org.valnoria.ldssa.model.db.types;

public enum UnitProgramSyncItemType {
    UNKNOWN,
    UNIT_PROGRAM_ITEM,


}
