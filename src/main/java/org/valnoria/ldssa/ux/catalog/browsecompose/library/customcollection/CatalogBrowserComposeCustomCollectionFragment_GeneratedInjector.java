/*
 * Has no members; the Hilt base class casts its component to it.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.customcollection;

public interface CatalogBrowserComposeCustomCollectionFragment_GeneratedInjector {
}
