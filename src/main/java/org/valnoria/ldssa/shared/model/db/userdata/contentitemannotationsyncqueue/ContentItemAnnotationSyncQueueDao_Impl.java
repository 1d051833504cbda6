/*
 * Builds the DAO for the content-item annotation sync queue around a Room database. The
 * constructor forwards the database to the superclass and stores it in __db. It then creates the
 * insert adapter, which stays fixed for the life of the instance.
 */
package org.valnoria.ldssa.shared.model.db.userdata.contentitemannotationsyncqueue;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.link.ContentItemAnnotationSyncQueueInsertAdapter;

public final class ContentItemAnnotationSyncQueueDao_Impl extends ContentItemAnnotationSyncQueueDao {
    public final RoomDatabase __db;
    public final ContentItemAnnotationSyncQueueInsertAdapter __insertAdapterOfContentItemAnnotationSyncQueue;

    public ContentItemAnnotationSyncQueueDao_Impl(final RoomDatabase __db) {
        super(__db);
        this.__db = __db;
        this.__insertAdapterOfContentItemAnnotationSyncQueue = new ContentItemAnnotationSyncQueueInsertAdapter();
    }

}
