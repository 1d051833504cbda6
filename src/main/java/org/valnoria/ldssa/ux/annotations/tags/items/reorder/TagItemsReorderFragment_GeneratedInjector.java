/*
 * An empty interface; each onAttach casts this fragment's component to it.
 */
package org.valnoria.ldssa.ux.annotations.tags.items.reorder;

public interface TagItemsReorderFragment_GeneratedInjector {
}
