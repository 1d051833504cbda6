/*
 * Declares Room access to saved playback positions: insert writes a row, and findPlaybackPosition
 * reads a stored position back by item, subitem, type and media id.
 */
package org.valnoria.ldssa.model.db.gl.mediaplaybackposition

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

@Dao
public abstract class MediaPlaybackPositionDao() {
  /**
   * A row whose id already exists is replaced.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract suspend fun insert(mediaPlaybackPosition: MediaPlaybackPosition)

  /**
   * A row whose mediaId is 'UNKNOWN' matches whatever mediaId is passed, and null comes back when
   * no row matches.
   */
  @Query("SELECT playbackPosition FROM MediaPlaybackPosition WHERE itemId = :itemId AND subitemId = :subitemId AND type = :type AND (mediaId = :mediaId OR mediaId = 'UNKNOWN')")
  public abstract suspend fun findPlaybackPosition(
    itemId: ItemId,
    subitemId: SubitemId,
    type: ItemMediaType,
    mediaId: String,
  ): Int?
}
