/*
 * This interface declares no members, so a type implementing it gains no methods.
 */
package org.valnoria.ldssa.ux.annotations.folders.items;

public interface FolderItemsFragment_GeneratedInjector {

}
