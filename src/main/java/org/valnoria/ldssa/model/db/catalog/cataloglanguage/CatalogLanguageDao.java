package org.valnoria.ldssa.model.db.catalog.cataloglanguage;

/**
 * Declares the CatalogLanguageDao interface, which has no members here.
 */
public interface CatalogLanguageDao
{
}
