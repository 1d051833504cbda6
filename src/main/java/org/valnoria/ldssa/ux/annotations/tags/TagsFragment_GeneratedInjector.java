/*
 * An empty interface that the fragment component is cast to on attach.
 */
package org.valnoria.ldssa.ux.annotations.tags;

public interface TagsFragment_GeneratedInjector {
}
