package org.valnoria.ldssa.model.db.catalog.catalogsource;

/**
 * Declares the CatalogSourceDao interface, which has no members here.
 */
public interface CatalogSourceDao
{
}
