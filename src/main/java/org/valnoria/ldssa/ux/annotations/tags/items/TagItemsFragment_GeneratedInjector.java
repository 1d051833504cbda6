/*
 * An empty interface that declares no members and adds no behaviour.
 */
package org.valnoria.ldssa.ux.annotations.tags.items;

public interface TagItemsFragment_GeneratedInjector {
}
