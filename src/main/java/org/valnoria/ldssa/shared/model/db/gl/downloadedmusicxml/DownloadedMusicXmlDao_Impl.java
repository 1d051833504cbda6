/*
 * Keeps the supplied Room database both in the superclass and in a public field, and owns one
 * final merged insert adapter built with the argument 18.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadedmusicxml;

import androidx.room.RoomDatabase;
import org.valnoria.ldssa.shared.model.db.util.MergedInsertAdapter;

public final class DownloadedMusicXmlDao_Impl extends DownloadedMusicXmlDao {
    public final RoomDatabase __db;

    public final MergedInsertAdapter __insertAdapterOfDownloadedMusicXml;

    public DownloadedMusicXmlDao_Impl(final RoomDatabase __db) {

        super(__db);
        this.__db = __db;
        this.__insertAdapterOfDownloadedMusicXml = new MergedInsertAdapter(18);
    }
}
