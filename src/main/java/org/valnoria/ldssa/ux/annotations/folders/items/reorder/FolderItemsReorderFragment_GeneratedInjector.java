/*
 * Empty interface the Hilt base casts its component to; it declares no methods.
 */
package org.valnoria.ldssa.ux.annotations.folders.items.reorder;

public interface FolderItemsReorderFragment_GeneratedInjector {
}
