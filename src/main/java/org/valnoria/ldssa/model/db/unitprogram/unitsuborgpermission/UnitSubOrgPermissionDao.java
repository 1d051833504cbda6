/*
 * Declares an empty interface with no methods, constants or defaults.
 */
package org.valnoria.ldssa.model.db.unitprogram.unitsuborgpermission;

public interface UnitSubOrgPermissionDao {

}
