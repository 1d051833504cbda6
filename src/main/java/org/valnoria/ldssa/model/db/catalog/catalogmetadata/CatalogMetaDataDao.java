package org.valnoria.ldssa.model.db.catalog.catalogmetadata;

/**
 * Declares the CatalogMetaDataDao interface, which has no members here.
 */
public interface CatalogMetaDataDao
{
}
