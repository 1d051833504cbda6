package org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditemref;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkTagDao_Impl$1;

public final class ComeFollowMeCardItemRefDao_Impl {
    public final RoomDatabase __db;

    public final WorkTagDao_Impl$1 __insertAdapterOfComeFollowMeCardItemRefEntity;

    public ComeFollowMeCardItemRefDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Built once at construction; every instance of this DAO gets its own adapter object,
        // never shared.
        this.__insertAdapterOfComeFollowMeCardItemRefEntity = new WorkTagDao_Impl$1(14);
    }
}
