/*
 * Holds the database handle, an insertion adapter and one prepared statement for the
 * DownloadedMusicXml table, all built in the constructor.
 */
package org.valnoria.ldssa.model.db.gl.downloadedmusicxml;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkTagDao_Impl$1;

import org.valnoria.ldssa.model.db.gl.downloadedpdf.SharedSqlStatement;

public final class DownloadedMusicXmlDao_Impl {
    public final RoomDatabase __db;
    public final WorkTagDao_Impl$1 __insertionAdapterOfDownloadedMusicXml;
    public final SharedSqlStatement __preparedStmtOfDeleteByItemId;

    public DownloadedMusicXmlDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDownloadedMusicXml = new WorkTagDao_Impl$1(roomDatabase, 19);
        // Id 15 selects the delete of DownloadedMusicXml rows matching a single bound itemId.
        this.__preparedStmtOfDeleteByItemId = new SharedSqlStatement(roomDatabase, 15);
    }
}
