/*
 * Declares LibraryItemDao as an interface that defines no methods at all.
 */
package org.valnoria.ldssa.model.db.catalog.libraryitem;

public interface LibraryItemDao {
}
