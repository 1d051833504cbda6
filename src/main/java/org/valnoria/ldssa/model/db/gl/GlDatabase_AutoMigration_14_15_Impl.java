/*
 * Migrates the schema from 14 to 15 by dropping the TipViewed table together with all its rows.
 */
package org.valnoria.ldssa.model.db.gl;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import okio.Options$Companion;

public final class GlDatabase_AutoMigration_14_15_Impl extends Migration {
    public final Options$Companion callback = new Options$Companion();

    public GlDatabase_AutoMigration_14_15_Impl() {
        super(14, 15);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Without IF EXISTS, this statement fails if the table is absent.
        database.execSQL("DROP TABLE `TipViewed`");
    }
}
