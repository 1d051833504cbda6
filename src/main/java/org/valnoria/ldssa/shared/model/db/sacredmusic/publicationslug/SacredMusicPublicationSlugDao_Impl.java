package org.valnoria.ldssa.shared.model.db.sacredmusic.publicationslug;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.link.LinkDao_Impl$1;

/**
 * Holds the Room database and one insert adapter; both are set once in the constructor and never
 * reassigned.
 */
public final class SacredMusicPublicationSlugDao_Impl {
    public final RoomDatabase __db;
    public final LinkDao_Impl$1 __insertAdapterOfSacredMusicPublicationSlugEntity;

    public SacredMusicPublicationSlugDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfSacredMusicPublicationSlugEntity = new LinkDao_Impl$1(4);
    }

}
