/*
 * Data access interface for MediaPlaybackPosition rows; it declares no methods at all.
 */
package org.valnoria.ldssa.model.db.gl.mediaplaybackposition;

public interface MediaPlaybackPositionDao {
}
