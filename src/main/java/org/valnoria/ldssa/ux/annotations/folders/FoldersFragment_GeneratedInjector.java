/*
 * Empty type that the fragment's Hilt component is cast to on attach.
 */
package org.valnoria.ldssa.ux.annotations.folders;

public interface FoldersFragment_GeneratedInjector {
}
