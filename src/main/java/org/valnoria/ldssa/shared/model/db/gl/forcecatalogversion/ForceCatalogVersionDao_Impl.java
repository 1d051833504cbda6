/*
 * Creates a DAO for the given Room database; because both fields are final, the database reference
 * and the insert adapter made with 22 never change afterwards.
 */
package org.valnoria.ldssa.shared.model.db.gl.forcecatalogversion;

import androidx.room.RoomDatabase;
import org.valnoria.ldssa.shared.model.db.util.MergedInsertAdapter;

public final class ForceCatalogVersionDao_Impl extends ForceCatalogVersionDao {
    public final RoomDatabase __db;

    public final MergedInsertAdapter __insertAdapterOfForceCatalogVersion;

    public ForceCatalogVersionDao_Impl(final RoomDatabase __db) {

        super(__db);
        this.__db = __db;
        this.__insertAdapterOfForceCatalogVersion = new MergedInsertAdapter(22);
    }
}
