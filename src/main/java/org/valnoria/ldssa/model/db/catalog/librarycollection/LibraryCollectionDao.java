/*
 * Declares LibraryCollectionDao as an interface that defines no methods at all.
 */
package org.valnoria.ldssa.model.db.catalog.librarycollection;

public interface LibraryCollectionDao {
}
