/*
 * Declares an empty interface with no methods or constants at all.
 */
package org.valnoria.ldssa.model.db.unitprogram.subitem;

public interface UnitProgramSubitemDao {

}
