/*
 * Has no members; the Hilt base class only casts its component to this type.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.content;

public interface CatalogBrowserComposeContentFragment_GeneratedInjector {
}
