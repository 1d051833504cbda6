/*
 * Declares an empty interface with no members to implement.
 */
package org.valnoria.ldssa.ux.playlist.playlist;

public interface PlaylistFragment_GeneratedInjector {

}
