/*
 * Marker type the Hilt base class casts its generated component to.
 */
package org.valnoria.ldssa.ux.playlist.playlistpreview;

public interface PlaylistPreviewFragment_GeneratedInjector {}
