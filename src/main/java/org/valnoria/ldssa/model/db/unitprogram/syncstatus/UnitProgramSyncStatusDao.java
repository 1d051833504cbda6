/*
 * Declares an interface with no members, so implementers gain nothing.
 */
package org.valnoria.ldssa.model.db.unitprogram.syncstatus;

public interface UnitProgramSyncStatusDao {

}
