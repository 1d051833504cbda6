/*
 * Replaces the History table, discarding its rows, with two search-ranking tables: a named rank
 * and a row of weights and boosts tied to it. All of this runs in one transaction.
 */
package org.valnoria.ldssa.model.db.gl.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.BaseLogger;
import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

public final class GlDatabaseMigration5 extends Migration {
   public GlDatabaseMigration5(int startVersion, int endVersion) {
      super(startVersion, endVersion);
   }

   @Override
   public void migrate(SupportSQLiteDatabase db) {
      BaseLogger logger = Logger.Companion;
      String tag = DefaultsJVMKt.internalDefaultTag;
      Severity severity = Severity.Info;
      if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
         // The message is built only when Info logging is enabled.
         logger.processLog(severity, tag, "Migrating GL database from [" + startVersion + "] to [" + endVersion + "]", null);
      }
      db.beginTransaction();
      try {

         // START: Search Importance Rank setup
         db.execSQL("DROP TABLE IF EXISTS History");

         // The rank is keyed by a text id, and its timestamps are stored as text.
         db.execSQL("CREATE TABLE IF NOT EXISTS `SearchRank` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, PRIMARY KEY(`id`))");
         // The detail row uses the rank's id as its own primary key, so each rank has at most one
         // detail row; deleting a rank deletes its detail, and the deferred check runs only at
         // commit.
         db.execSQL("CREATE TABLE IF NOT EXISTS `SearchRankDetail` (`searchRankId` TEXT NOT NULL, `contentTextWeight` INTEGER NOT NULL, `itemTitleWeight` INTEGER NOT NULL, `subitemTitleWeight` INTEGER NOT NULL, `speakerNameWeight` INTEGER NOT NULL, `speakerNameBoost` INTEGER NOT NULL, `scripturesBoost` INTEGER NOT NULL, `conferenceBoost` INTEGER NOT NULL, `handbookBoost` INTEGER NOT NULL, `magazinesBoost` INTEGER NOT NULL, `videosBoost` INTEGER NOT NULL, `otherBoost` INTEGER NOT NULL, PRIMARY KEY(`searchRankId`), FOREIGN KEY(`searchRankId`) REFERENCES `SearchRank`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
         // END: Search Importance Rank setup

         db.setTransactionSuccessful();

      } finally {
         // Ending the transaction without it being marked successful rolls back the drop and both
         // table creations.
         db.endTransaction();
      }
   }
}
