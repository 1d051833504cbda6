/*
 * Migrates the schema from 11 to 12 by creating two card tables, the second a child of the first.
 * Both statements use IF NOT EXISTS, so tables that already exist are left untouched.
 */
package org.valnoria.ldssa.model.db.gl;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class GlDatabase_AutoMigration_11_12_Impl extends Migration {
    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `ComeFollowMeCardItem` (`comeFollowMeCardItemId` TEXT NOT NULL, `cfmItemId` TEXT NOT NULL, `cfmtitle` TEXT, `weekTitle` TEXT, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `cardImageAssetId` TEXT, `cfmImageAssetId` TEXT, `weekImageAssetId` TEXT, PRIMARY KEY(`comeFollowMeCardItemId`))");
        // Deleting a card item cascades to its refs, and because the key is DEFERRABLE INITIALLY
        // DEFERRED it is checked only at commit.
        database.execSQL("CREATE TABLE IF NOT EXISTS `ComeFollowMeCardItemRefs` (`comeFollowMeCardItemRefsId` TEXT NOT NULL, `comeFollowMeCardItemId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`comeFollowMeCardItemRefsId`), FOREIGN KEY(`comeFollowMeCardItemId`) REFERENCES `ComeFollowMeCardItem`(`comeFollowMeCardItemId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
    }

    /**
     * Unlike migrations 12 to 15 here, the version pair comes from the caller rather than being
     * fixed.
     */
    public GlDatabase_AutoMigration_11_12_Impl(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
