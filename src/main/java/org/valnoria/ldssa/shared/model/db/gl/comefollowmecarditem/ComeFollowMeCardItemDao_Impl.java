package org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditem;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkTagDao_Impl$1;

public final class ComeFollowMeCardItemDao_Impl {
    public final RoomDatabase __db;

    public final WorkTagDao_Impl$1 __insertAdapterOfComeFollowMeCardItemEntity;

    public ComeFollowMeCardItemDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The insert adapter is created once per DAO instance and, being final, never replaced
        // afterwards.
        this.__insertAdapterOfComeFollowMeCardItemEntity = new WorkTagDao_Impl$1(13);
    }
}
