/*
 * An empty interface with no members; it adds no behaviour by itself.
 */
package org.valnoria.ldssa.ux.catalog;

public interface CatalogFragment_GeneratedInjector {
}
