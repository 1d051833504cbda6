/*
 * Room DAO for sync sort status that keeps its database and an insert adapter created with this
 * DAO and the int 13; both fields are set once in the constructor.
 */
package org.valnoria.ldssa.shared.model.db.userdata.syncsortstatus;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter;

public final class SyncSortStatusDao_Impl extends SyncSortStatusDao {
    public final RoomDatabase __db;
    public final TagDaoImplAdapter __insertAdapterOfSyncSortStatus;

    public SyncSortStatusDao_Impl(RoomDatabase database) {
        super(database);
        __db = database;
        __insertAdapterOfSyncSortStatus = new TagDaoImplAdapter(this, 13);
    }
}
