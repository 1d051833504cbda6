/*
 * Applies one schema step: it adds a nullable imageAssetId text column to UnitProgramSubitem, so
 * every existing row reads NULL there. The start and end version numbers come from whoever
 * constructs the migration.
 */
package org.valnoria.ldssa.model.db.unitprogram;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class UnitProgramDatabase_AutoMigration_1_2_Impl extends Migration {
  public UnitProgramDatabase_AutoMigration_1_2_Impl(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public final void migrate(final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `UnitProgramSubitem` ADD COLUMN `imageAssetId` TEXT DEFAULT NULL");
  }
}
