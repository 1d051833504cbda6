/*
 * Declares an interface with no members, adding nothing to implementers.
 */
package org.valnoria.ldssa.model.db.unitprogram.item;

public interface UnitProgramItemDao {

}
