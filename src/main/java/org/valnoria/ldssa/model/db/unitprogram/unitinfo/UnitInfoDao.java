/*
 * Declares an empty interface; it carries no methods or constants.
 */
package org.valnoria.ldssa.model.db.unitprogram.unitinfo;

public interface UnitInfoDao {

}
