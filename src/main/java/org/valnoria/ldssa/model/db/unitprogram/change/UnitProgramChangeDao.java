/*
 * Declares an empty interface; implementing it adds no methods or constants.
 */
package org.valnoria.ldssa.model.db.unitprogram.change;

public interface UnitProgramChangeDao {

}
