/*
 * Empty interface that the fragment's component is cast to on attach.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.search;

public interface CatalogBrowserComposeSearchFragment_GeneratedInjector {
}
