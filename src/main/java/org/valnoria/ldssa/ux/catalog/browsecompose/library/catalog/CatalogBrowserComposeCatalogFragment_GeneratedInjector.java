/*
 * The type that the catalog browser fragment's Hilt component is cast to on first attach.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog;

public interface CatalogBrowserComposeCatalogFragment_GeneratedInjector {
}
