/*
 * Declares an interface with no members, adding nothing when implemented.
 */
package org.valnoria.ldssa.model.db.unitprogram.unitsuborginfo;

public interface UnitSubOrgInfoDao {

}
