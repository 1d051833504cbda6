/*
 * Migrates the schema from 17 to 18 by adding a required type column to DownloadedPdf.
 */
package org.valnoria.ldssa.model.db.gl;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class GlDatabase_AutoMigration_17_18_Impl extends Migration {
    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // A NOT NULL column added this way needs a default, and that default fills 'PDF' into
        // every existing row.
        database.execSQL("ALTER TABLE `DownloadedPdf` ADD COLUMN `type` TEXT NOT NULL DEFAULT 'PDF'");
    }

    public GlDatabase_AutoMigration_17_18_Impl(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
