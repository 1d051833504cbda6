package org.valnoria.ldssa.shared.model.db.sacredmusic.songslug

import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.userdata.link.SongSlugInsertAdapter

/**
 * Keeps the given database and builds its insert adapter once; both fields are final.
 */
public class SacredMusicSongSlugDao_Impl(__db: RoomDatabase) {
    @JvmField
    public val __db: RoomDatabase = __db

    @JvmField
    public val __insertAdapterOfSacredMusicSongSlugEntity: SongSlugInsertAdapter = SongSlugInsertAdapter()

    /**
     * Stores the slug; a slug already stored gets the new uri.
     */
    public suspend fun insert(entity: SacredMusicSongSlugEntity) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfSacredMusicSongSlugEntity.insert(_connection, entity)
        }
    }

    /**
     * Deletes every song slug and returns how many were deleted.
     */
    public suspend fun deleteAll(): Int = performSuspending(__db, false, true) { _connection ->
        val _stmt = _connection.prepare("DELETE FROM SongSlug")
        try {
            _stmt.step()
            getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }

    /** The uri the slug stands for, or null when the slug is unknown. */
    public suspend fun getSubItemUriBySlug(slug: String): String? = performSuspending(__db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT uri FROM SongSlug WHERE slug = ?")
        try {
            _stmt.bindText(1, slug)
            if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
        } finally {
            _stmt.close()
        }
    }
}
