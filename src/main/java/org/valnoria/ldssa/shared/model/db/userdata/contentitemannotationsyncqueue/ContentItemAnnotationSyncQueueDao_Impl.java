package org.valnoria.ldssa.shared.model.db.userdata.contentitemannotationsyncqueue;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.link.LinkDao_Impl$1;

public final class ContentItemAnnotationSyncQueueDao_Impl {
    public final RoomDatabase __db;
    public final LinkDao_Impl$1 __insertAdapterOfContentItemAnnotationSyncQueue;

    /**
     * The database reference and the insert adapter are fixed here; nothing in this class replaces
     * them later.
     */
    public ContentItemAnnotationSyncQueueDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfContentItemAnnotationSyncQueue = new LinkDao_Impl$1(18);
    }

}
