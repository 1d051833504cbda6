package org.valnoria.ldssa.shared.model.db.gl.downloadedmusicxml;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkTagDao_Impl$1;

public final class DownloadedMusicXmlDao_Impl {
    public final RoomDatabase __db;

    public final WorkTagDao_Impl$1 __insertAdapterOfDownloadedMusicXml;

    public DownloadedMusicXmlDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Created once in the constructor; the final field means this adapter cannot be swapped
        // later.
        this.__insertAdapterOfDownloadedMusicXml = new WorkTagDao_Impl$1(18);
    }
}
