/*
 * Builds the highlight DAO around a Room database. The database goes to the superclass and into
 * __db, and one insert adapter is created per instance.
 */
package org.valnoria.ldssa.shared.model.db.userdata.highlight;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.link.HighlightInsertAdapter;

public final class HighlightDao_Impl extends HighlightDao {
    public final RoomDatabase __db;
    public final HighlightInsertAdapter __insertAdapterOfHighlight;

    public HighlightDao_Impl(final RoomDatabase __db) {
        super(__db);
        this.__db = __db;
        this.__insertAdapterOfHighlight = new HighlightInsertAdapter();
    }

}
