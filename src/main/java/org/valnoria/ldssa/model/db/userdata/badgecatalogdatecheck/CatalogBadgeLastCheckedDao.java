/*
 * Declares a public interface with no methods, fields or supertypes.
 */
package org.valnoria.ldssa.model.db.userdata.badgecatalogdatecheck;

public interface CatalogBadgeLastCheckedDao {
}
