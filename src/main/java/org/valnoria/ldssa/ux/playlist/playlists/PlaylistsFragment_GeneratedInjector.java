/*
 * An empty type that Hilt_PlaylistsFragment casts its component to before it marks injection done.
 */
package org.valnoria.ldssa.ux.playlist.playlists;

public interface PlaylistsFragment_GeneratedInjector {
}
