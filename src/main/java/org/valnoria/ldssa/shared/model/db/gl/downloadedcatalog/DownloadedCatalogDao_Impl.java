/*
 * Holds the Room database passed in, forwards it to the superclass first as Java requires, then
 * builds a final insert adapter from the constant 16.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadedcatalog;

import androidx.room.RoomDatabase;
import org.valnoria.ldssa.shared.model.db.util.MergedInsertAdapter;

public final class DownloadedCatalogDao_Impl extends DownloadedCatalogDao {
    public final RoomDatabase __db;

    public final MergedInsertAdapter __insertAdapterOfDownloadedCatalog;

    public DownloadedCatalogDao_Impl(final RoomDatabase __db) {

        super(__db);
        this.__db = __db;
        this.__insertAdapterOfDownloadedCatalog = new MergedInsertAdapter(16);
    }
}
