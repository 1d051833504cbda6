/*
 * Supplies a final class implementing LibrarySectionDao, with no members of its own.
 */
package org.valnoria.ldssa.model.db.catalog.librarysection;

public final class LibrarySectionDao_Impl implements LibrarySectionDao {
}
