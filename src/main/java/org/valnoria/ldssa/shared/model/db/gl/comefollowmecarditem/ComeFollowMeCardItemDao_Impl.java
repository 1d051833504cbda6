/*
 * Constructs a DAO bound to one Room database; the database goes to the superclass and to a public
 * final field, and its single insert adapter is created with 13.
 */
package org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditem;

import androidx.room.RoomDatabase;
import org.valnoria.ldssa.shared.model.db.util.MergedInsertAdapter;

public final class ComeFollowMeCardItemDao_Impl extends ComeFollowMeCardItemDao {
    public final RoomDatabase __db;

    public final MergedInsertAdapter __insertAdapterOfComeFollowMeCardItemEntity;

    public ComeFollowMeCardItemDao_Impl(final RoomDatabase __db) {

        super(__db);
        this.__db = __db;
        this.__insertAdapterOfComeFollowMeCardItemEntity = new MergedInsertAdapter(13);
    }
}
