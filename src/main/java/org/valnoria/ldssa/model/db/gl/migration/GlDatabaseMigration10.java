/*
 * Migration that creates the BannerNotified table with a text bannerId key and a text created
 * value. It runs one statement, with no logging and no explicit transaction.
 */
package org.valnoria.ldssa.model.db.gl.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// Adds the BannerNotified table
public final class GlDatabaseMigration10 extends Migration {

    /**
     * Creates Migration between [from] and [to]
     */
    public GlDatabaseMigration10(int from, int to) {
        super(from, to);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        String sql;

        // IF NOT EXISTS leaves an existing BannerNotified table untouched, so running this again
        // does not fail.
        sql = "CREATE TABLE IF NOT EXISTS `BannerNotified` (" +
                "`bannerId` TEXT NOT NULL, " +
                "`created` TEXT NOT NULL, " +
                "PRIMARY KEY(`bannerId`)" +
                ")";
        database.execSQL(sql);
    }

}
