package org.valnoria.ldssa.shared.model.db.gl.downloadedcatalog;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkTagDao_Impl$1;

public final class DownloadedCatalogDao_Impl {
    public final RoomDatabase __db;

    public final WorkTagDao_Impl$1 __insertAdapterOfDownloadedCatalog;

    public DownloadedCatalogDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The insert adapter is created once per instance; the final field keeps it fixed.
        this.__insertAdapterOfDownloadedCatalog = new WorkTagDao_Impl$1(16);
    }
}
