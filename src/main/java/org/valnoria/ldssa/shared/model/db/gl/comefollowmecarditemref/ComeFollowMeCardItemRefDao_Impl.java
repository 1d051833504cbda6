/*
 * Binds a DAO to the Room database it is given and creates, at construction, the insert adapter it
 * exposes, passing only the integer 14 to that adapter.
 */
package org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditemref;

import androidx.room.RoomDatabase;
import org.valnoria.ldssa.shared.model.db.util.MergedInsertAdapter;

public final class ComeFollowMeCardItemRefDao_Impl extends ComeFollowMeCardItemRefDao {
    public final RoomDatabase __db;

    public final MergedInsertAdapter __insertAdapterOfComeFollowMeCardItemRefEntity;

    public ComeFollowMeCardItemRefDao_Impl(final RoomDatabase __db) {

        super(__db);
        this.__db = __db;
        this.__insertAdapterOfComeFollowMeCardItemRefEntity = new MergedInsertAdapter(14);
    }
}
