/*
 * Migrates the schema from 12 to 13 by rebuilding the card ref table. The rebuild renames the key
 * column comeFollowMeCardItemRefsId to comeFollowMeCardItemRefId and adds two paragraph columns.
 * The steps run in a fixed order: create the new table, copy the rows, drop the old table, rename
 * the new one, then check foreign keys on the result. Any violation aborts with an
 * SQLiteConstraintException that summarizes the bad rows.
 */
package org.valnoria.ldssa.model.db.gl;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.Map;

import okio.Path$Companion;

public final class GlDatabase_AutoMigration_12_13_Impl extends Migration {
    public final Path$Companion callback = new Path$Companion();

    public GlDatabase_AutoMigration_12_13_Impl() {
        super(12, 13);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_ComeFollowMeCardItemRefs` (`comeFollowMeCardItemRefId` TEXT NOT NULL, `comeFollowMeCardItemId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, `startParagraphAid` TEXT NOT NULL DEFAULT '', `endParagraphAid` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`comeFollowMeCardItemRefId`), FOREIGN KEY(`comeFollowMeCardItemId`) REFERENCES `ComeFollowMeCardItem`(`comeFollowMeCardItemId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Only the six old columns are copied, so every copied row gets the empty-string default
        // in both new paragraph columns.
        database.execSQL("INSERT INTO `_new_ComeFollowMeCardItemRefs` (`comeFollowMeCardItemRefId`,`comeFollowMeCardItemId`,`itemId`,`subitemId`,`position`,`title`) SELECT `comeFollowMeCardItemRefsId`,`comeFollowMeCardItemId`,`itemId`,`subitemId`,`position`,`title` FROM `ComeFollowMeCardItemRefs`");
        database.execSQL("DROP TABLE `ComeFollowMeCardItemRefs`");
        // The rename has to follow the drop, because the target name stays taken until the old
        // table is gone.
        database.execSQL("ALTER TABLE `_new_ComeFollowMeCardItemRefs` RENAME TO `ComeFollowMeCardItemRefs`");
        // Each foreign_key_check row gives the child table, the rowid, the parent table and the
        // foreign key index. The code below reads columns 0, 2 and 3 of these.
        try (Cursor cursor = database.query("PRAGMA foreign_key_check(`ComeFollowMeCardItemRefs`)")) {
            if (cursor.getCount() > 0) {
                StringBuilder errorMsgBuilder = new StringBuilder();
                // Counts every violating row, while the map keeps one entry per distinct foreign
                // key index, in the order first seen.
                int rowsAffected = cursor.getCount();
                LinkedHashMap<String, String> violatedParents = new LinkedHashMap<>();
                while (cursor.moveToNext()) {
                    if (cursor.isFirst()) {
                        errorMsgBuilder.append("Foreign key violation(s) detected in '");
                        errorMsgBuilder.append(cursor.getString(0));
                        errorMsgBuilder.append("'.\n");
                    }
                    String violatedConstraintId = cursor.getString(3);
                    if (!violatedParents.containsKey(violatedConstraintId)) {
                        String parentName = cursor.getString(2);
                        violatedParents.put(violatedConstraintId, parentName);
                    }
                }
                // For example, three orphaned rows that all break constraint 0 report 1 distinct
                // violation, 3 rows in violation and a single Parent Table line.
                errorMsgBuilder.append("Number of different violations discovered: ");
                errorMsgBuilder.append(violatedParents.keySet().size());
                errorMsgBuilder.append("\nNumber of rows in violation: ");
                errorMsgBuilder.append(rowsAffected);
                errorMsgBuilder.append("\nViolation(s) detected in the following constraint(s):\n");
                for (Map.Entry<String, String> entry : violatedParents.entrySet()) {
                    String violationId = entry.getKey();
                    String parentName = entry.getValue();
                    errorMsgBuilder.append("\tParent Table = ");
                    errorMsgBuilder.append(parentName);
                    errorMsgBuilder.append(", Foreign Key Constraint Index = ");
                    errorMsgBuilder.append(violationId);
                    errorMsgBuilder.append("\n");
                }
                String errorMessage = errorMsgBuilder.toString();
                // The throw happens inside the try block, so try-with-resources closes the cursor
                // before the exception propagates.
                throw new SQLiteConstraintException(errorMessage);
            }
        }
    }
}
