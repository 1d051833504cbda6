package org.valnoria.ldssa.shared.model.db.sacredmusic.songslug;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.link.LinkDao_Impl$1;

/**
 * Keeps the given database and builds its insert adapter once; both fields are final.
 */
public final class SacredMusicSongSlugDao_Impl {
    public final RoomDatabase __db;
    public final LinkDao_Impl$1 __insertAdapterOfSacredMusicSongSlugEntity;

    public SacredMusicSongSlugDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfSacredMusicSongSlugEntity = new LinkDao_Impl$1(5);
    }

}
