/*
 * Binds an insertion adapter and a shared delete-all statement to one Room database when
 * constructed. Both are kept in final fields, so inserts and clears reuse the same helper objects.
 */
package org.valnoria.ldssa.model.db.userdata.contentitemannotationsyncqueue;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.userdata.bookmark.SharedSqliteStatement;
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2;

public final class ContentItemAnnotationSyncQueueDao_Impl {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter2 __insertionAdapterOfContentItemAnnotationSyncQueue;
    public final SharedSqliteStatement __preparedStmtOfDeleteAll;

    public ContentItemAnnotationSyncQueueDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContentItemAnnotationSyncQueue = new EntityInsertionAdapter2(__db, 19);
        // The delete statement is built up front with the adapter, not on first use.
        this.__preparedStmtOfDeleteAll = new SharedSqliteStatement(__db, 28);
    }
}
