/*
 * Holds a Room database handle and three helpers built from it in the constructor: one
 * TagDao_Impl$1 and two TagDao_Impl$3 objects. All fields are final, so the set is fixed for the
 * life of each DAO.
 */
package org.valnoria.ldssa.model.db.userdata.searchhistory;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.userdata.tag.TagDao_Impl$1;
import org.valnoria.ldssa.model.db.userdata.tag.TagDao_Impl$3;

public final class SearchHistoryDao_Impl {
    public final RoomDatabase __db;
    public final TagDao_Impl$1 __insertionAdapterOfSearchHistory;
    public final TagDao_Impl$3 __preparedStmtOfCleanupHistory;
    public final TagDao_Impl$3 __preparedStmtOfDeleteByText;

    public SearchHistoryDao_Impl(RoomDatabase database) {
        __db = database;
        // SyncSortStatusDao_Impl builds the same two helper classes with other integer arguments,
        // so the integer is what sets these instances apart.
        __insertionAdapterOfSearchHistory = new TagDao_Impl$1(database, 6);
        __preparedStmtOfCleanupHistory = new TagDao_Impl$3(database, 1);
        __preparedStmtOfDeleteByText = new TagDao_Impl$3(database, 2);
    }
}
