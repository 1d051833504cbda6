/*
 * An empty type that Hilt_SearchMainFragment casts its component to during injection.
 */
package org.valnoria.ldssa.ux.search;

public interface SearchMainFragment_GeneratedInjector {
}
