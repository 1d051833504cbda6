/*
 * Declares CatalogNavigationDao as an interface that currently declares no methods.
 */
package org.valnoria.ldssa.model.db.catalog.navigation;

public interface CatalogNavigationDao {
}
