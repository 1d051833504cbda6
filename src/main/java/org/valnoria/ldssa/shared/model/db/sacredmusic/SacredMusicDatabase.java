/*
 * Abstract Room database for sacred music slugs with two DAO accessors, one for publication slugs
 * and one for song slugs, both left for a subclass to implement.
 */
package org.valnoria.ldssa.shared.model.db.sacredmusic;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.sacredmusic.publicationslug.SacredMusicPublicationSlugDao_Impl;
import org.valnoria.ldssa.shared.model.db.sacredmusic.songslug.SacredMusicSongSlugDao_Impl;

public abstract class SacredMusicDatabase extends RoomDatabase {
  public abstract SacredMusicPublicationSlugDao_Impl publicationSlugDao();

  public abstract SacredMusicSongSlugDao_Impl songSlugDao();
}
