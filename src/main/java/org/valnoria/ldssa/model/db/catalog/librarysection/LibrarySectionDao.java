/*
 * Declares LibrarySectionDao as an interface that currently declares no methods.
 */
package org.valnoria.ldssa.model.db.catalog.librarysection;

public interface LibrarySectionDao {
}
