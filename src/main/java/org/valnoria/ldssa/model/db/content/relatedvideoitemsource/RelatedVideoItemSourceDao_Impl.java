/*
 * Keeps the constructor's RoomDatabase in one public final field and declares no other members.
 */
package org.valnoria.ldssa.model.db.content.relatedvideoitemsource;

import androidx.room.RoomDatabase;

public final class RelatedVideoItemSourceDao_Impl {
    public final RoomDatabase __db;

    public RelatedVideoItemSourceDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
    }
}
