/*
 * Ties a DAO to one Room database and, in the constructor, makes the merged insert adapter it
 * exposes publicly, using the fixed integer 23.
 */
package org.valnoria.ldssa.shared.model.db.gl.ftsremovequeue;

import androidx.room.RoomDatabase;
import org.valnoria.ldssa.shared.model.db.util.MergedInsertAdapter;

public final class FtsRemoveQueueDao_Impl extends FtsRemoveQueueDao {
    public final RoomDatabase __db;

    public final MergedInsertAdapter __insertAdapterOfFtsRemoveQueue;

    public FtsRemoveQueueDao_Impl(final RoomDatabase __db) {

        super(__db);
        this.__db = __db;
        this.__insertAdapterOfFtsRemoveQueue = new MergedInsertAdapter(23);
    }
}
