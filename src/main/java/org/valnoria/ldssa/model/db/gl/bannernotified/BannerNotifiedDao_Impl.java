/*
 * Holds the database handle, an insertion adapter and the two BannerNotified delete statements,
 * all built once in the constructor.
 */
package org.valnoria.ldssa.model.db.gl.bannernotified;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkTagDao_Impl$1;

import org.valnoria.ldssa.model.db.gl.downloadedpdf.SharedSqlStatement;

public final class BannerNotifiedDao_Impl {
    public final RoomDatabase __db;
    public final WorkTagDao_Impl$1 __insertionAdapterOfBannerNotified;
    public final SharedSqlStatement __preparedStmtOfDeleteAll;
    public final SharedSqlStatement __preparedStmtOfDeleteOlderThan;

    public BannerNotifiedDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfBannerNotified = new WorkTagDao_Impl$1(roomDatabase, 13);
        this.__preparedStmtOfDeleteAll = new SharedSqlStatement(roomDatabase, 1);
        // Id 2 deletes rows whose created value is strictly below the bound value, so a row equal
        // to it stays.
        this.__preparedStmtOfDeleteOlderThan = new SharedSqlStatement(roomDatabase, 2);
    }
}
