/*
 * Empty interface that the attach hooks cast the fragment's component to.
 */
package org.valnoria.ldssa.ux.customcollection.items;

public interface CustomCollectionDirectoryFragment_GeneratedInjector {
}
