/*
 * Rebuilds the NoteFts full-text index over Note and adds the ItemBadge and
 * CatalogBadgeLastChecked tables during a UserData database upgrade, all in one transaction. The
 * index is dropped, recreated and repopulated, in that order, before the two plain tables are
 * created. If any step throws, nothing is committed and the error is logged and rethrown.
 */
package org.valnoria.ldssa.model.db.userdata.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.BaseLogger;
import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.JvmMutableLoggerConfig;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

public final class UserDataMigration4 extends Migration {

    public UserDataMigration4(int i, int i2) {
        super(i, i2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        BaseLogger logger = Logger$Companion.Companion;
        String str = "Migrating UserData database from [" + this.startVersion + "] to [" + this.endVersion + "]";
        JvmMutableLoggerConfig jvmMutableLoggerConfig = (JvmMutableLoggerConfig) logger.config;
        if (jvmMutableLoggerConfig._minSeverity.compareTo(Severity.Info) <= 0) {
            logger.processLog(Severity.Info, DefaultsJVMKt.internalDefaultTag, str, null);
        }
        try {
            supportSQLiteDatabase.beginTransaction();
            try {
                // Dropping first lets the CREATE below take effect even when an older NoteFts
                // exists, because IF NOT EXISTS alone would keep the old definition.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS NoteFts");
                // content=`Note` makes this an external-content FTS4 table: it stores only the
                // index and reads title and content from Note. SQLite must know the tokenizer
                // named HTMLTokenizer on this connection, or this statement fails and the
                // migration rolls back.
                supportSQLiteDatabase.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `NoteFts` USING FTS4(`title`, `content`, tokenize=HTMLTokenizer, content=`Note`)");
                // The FTS4 'rebuild' command refills the new, empty index from every row in Note.
                // Without it, searches would find none of the existing notes.
                supportSQLiteDatabase.execSQL("INSERT INTO NoteFts(NoteFts) VALUES ('rebuild')");
                // ItemBadge allows one row per pair of itemId and collectionId.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ItemBadge` (`itemId` TEXT NOT NULL, `collectionId` INTEGER NOT NULL, `created` TEXT NOT NULL, PRIMARY KEY(`itemId`, `collectionId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `CatalogBadgeLastChecked` (`languageId` INTEGER NOT NULL, `lastChecked` TEXT NOT NULL, `previousLastChecked` TEXT NOT NULL, PRIMARY KEY(`languageId`))");
                supportSQLiteDatabase.setTransactionSuccessful();
            } finally {
                supportSQLiteDatabase.endTransaction();
            }
        } catch (Exception e) {
            BaseLogger logger2 = Logger$Companion.Companion;
            String str2 = "Failed to Migrate UserData database from " + this.startVersion + " to " + this.endVersion;
            JvmMutableLoggerConfig jvmMutableLoggerConfig2 = (JvmMutableLoggerConfig) logger2.config;
            if (jvmMutableLoggerConfig2._minSeverity.compareTo(Severity.Error) <= 0) {
                logger2.processLog(Severity.Error, DefaultsJVMKt.internalDefaultTag, str2, e);
            }
            throw e;
        }
    }
}
