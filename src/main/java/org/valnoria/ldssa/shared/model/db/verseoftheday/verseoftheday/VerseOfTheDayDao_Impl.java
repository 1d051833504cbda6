package org.valnoria.ldssa.shared.model.db.verseoftheday.verseoftheday;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDao_Impl$1;

public final class VerseOfTheDayDao_Impl {
    public final RoomDatabase __db;
    public final TagDao_Impl$1 __insertAdapterOfVerseOfTheDayEntity;

    public VerseOfTheDayDao_Impl(RoomDatabase database) {
        __db = database;
        // The insert adapter is built once here and shared by every insert made through this DAO.
        __insertAdapterOfVerseOfTheDayEntity = new TagDao_Impl$1(16);
    }
}
