/*
 * Marker interface with no members; the fragment's Hilt component is cast to it.
 */
package org.valnoria.ldssa.ux.customcollection.collections;

public interface CustomCollectionsFragment_GeneratedInjector {
}
