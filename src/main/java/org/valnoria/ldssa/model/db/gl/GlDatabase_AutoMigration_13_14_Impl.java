/*
 * Migrates the schema from 13 to 14 by renaming the ref table to ComeFollowMeCardItemRef. It then
 * rebuilds the card item table so that its cfmtitle column becomes cfmTitle, by copying into a new
 * table, dropping the old one and renaming.
 */
package org.valnoria.ldssa.model.db.gl;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import okio.Timeout$Companion;

public final class GlDatabase_AutoMigration_13_14_Impl extends Migration {
    public final Timeout$Companion callback = new Timeout$Companion();

    public GlDatabase_AutoMigration_13_14_Impl() {
        super(13, 14);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `ComeFollowMeCardItemRefs` RENAME TO `ComeFollowMeCardItemRef`");
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_ComeFollowMeCardItem` (`comeFollowMeCardItemId` TEXT NOT NULL, `cfmItemId` TEXT NOT NULL, `cfmTitle` TEXT, `weekTitle` TEXT, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `cardImageAssetId` TEXT, `cfmImageAssetId` TEXT, `weekImageAssetId` TEXT, PRIMARY KEY(`comeFollowMeCardItemId`))");
        // Each old column maps to the same position in the new list, so cfmtitle values land in
        // cfmTitle and every other column keeps its name.
        database.execSQL("INSERT INTO `_new_ComeFollowMeCardItem` (`comeFollowMeCardItemId`,`cfmItemId`,`cfmTitle`,`weekTitle`,`startDate`,`endDate`,`cardImageAssetId`,`cfmImageAssetId`,`weekImageAssetId`) SELECT `comeFollowMeCardItemId`,`cfmItemId`,`cfmtitle`,`weekTitle`,`startDate`,`endDate`,`cardImageAssetId`,`cfmImageAssetId`,`weekImageAssetId` FROM `ComeFollowMeCardItem`");
        database.execSQL("DROP TABLE `ComeFollowMeCardItem`");
        database.execSQL("ALTER TABLE `_new_ComeFollowMeCardItem` RENAME TO `ComeFollowMeCardItem`");
    }
}
