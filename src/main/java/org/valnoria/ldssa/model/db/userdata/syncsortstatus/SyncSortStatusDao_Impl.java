/*
 * Keeps the Room database and builds helpers from it in the constructor. These are an insertion
 * helper from TagDao_Impl$1, which also receives this DAO, and TagDao_Impl$3 objects, one of which
 * is stored as __preparedStmtOfDeleteAll.
 */
package org.valnoria.ldssa.model.db.userdata.syncsortstatus;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.userdata.tag.TagDao_Impl$1;
import org.valnoria.ldssa.model.db.userdata.tag.TagDao_Impl$3;

public final class SyncSortStatusDao_Impl {
    public final RoomDatabase __db;
    public final TagDao_Impl$1 __insertionAdapterOfSyncSortStatus;
    public final TagDao_Impl$3 __preparedStmtOfDeleteAll;

    public SyncSortStatusDao_Impl(RoomDatabase database) {
        __db = database;
        __insertionAdapterOfSyncSortStatus = new TagDao_Impl$1(database, this, 10);
        new TagDao_Impl$3(database, 26);
        __preparedStmtOfDeleteAll = new TagDao_Impl$3(database, 27);
    }
}
