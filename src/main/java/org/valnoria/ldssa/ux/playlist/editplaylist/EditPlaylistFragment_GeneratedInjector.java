/*
 * Declares an empty interface that adds no methods to any type extending it.
 */
package org.valnoria.ldssa.ux.playlist.editplaylist;

public interface EditPlaylistFragment_GeneratedInjector {

}
