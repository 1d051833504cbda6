/*
 * Upgrades the user-data SQLite schema inside one transaction. It first drops all views, then
 * renames the imageAsset columns to imageAssetId and adds imageAssetId to two more tables. Next it
 * rebuilds Highlight and Link by copying every row into a new table keyed by a fresh random UUID
 * string, dropping the old table and renaming the copy. Finally it recreates the annotationId
 * indexes and all views. Any failure rolls the whole upgrade back, is logged and is rethrown.
 */
package org.valnoria.ldssa.model.db.userdata.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.touchlab.kermit.Logger
import java.util.UUID
import org.dbtools.android.room.util.DatabaseUtil
import org.valnoria.ldssa.model.db.userdata.UserDataDatabase

/**
 * Start and end versions come from the caller, so these steps run for whichever version pair this
 * migration is registered with.
 */
class UserDataMigration17(
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

        try {
            // setTransactionSuccessful is reached only when every step below succeeds, so
            // endTransaction in the finally block either commits everything or rolls back all of
            // it, including partly copied rows.
            database.beginTransaction()

            try {
                // Views are removed before any table is renamed or replaced. They are rebuilt at
                // the end, so they are defined against the final tables.
                DatabaseUtil.dropAllViews(database)

                database.execSQL("ALTER TABLE StudyPlan RENAME COLUMN imageAsset TO imageAssetId")
                database.execSQL("ALTER TABLE StudyPlanItem RENAME COLUMN imageAsset TO imageAssetId")
                // Existing rows get NULL in each added column.
                database.execSQL("ALTER TABLE CustomCollectionItem ADD COLUMN imageAssetId TEXT")
                database.execSQL("ALTER TABLE History ADD COLUMN imageAssetId TEXT")

                // Migrate Highlights
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `HighlightNew` (`id` TEXT NOT NULL, `annotationId` TEXT NOT NULL, `paragraphAid` TEXT, `offsetStart` INTEGER NOT NULL, `offsetEnd` INTEGER NOT NULL, `color` TEXT, `style` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)"
                )

                // Column indexes are looked up once, before the loop. The old id column is never
                // read, so each copied highlight receives a new random UUID as its TEXT primary
                // key.
                database.query("SELECT * FROM Highlight").use { c ->
                    val idAnnotationId = c.getColumnIndex("annotationId")
                    val idParagraphAid = c.getColumnIndex("paragraphAid")
                    val idOffsetStart = c.getColumnIndex("offsetStart")
                    val idOffsetEnd = c.getColumnIndex("offsetEnd")
                    val idColor = c.getColumnIndex("color")
                    val idStyle = c.getColumnIndex("style")

                    while (c.moveToNext()) {
                        val newId = UUID.randomUUID().toString()
                        val annotationId = c.getString(idAnnotationId)
                        val paragraphAid = c.getString(idParagraphAid)
                        val offsetStart = c.getInt(idOffsetStart)
                        val offsetEnd = c.getInt(idOffsetEnd)
                        val color = c.getString(idColor)
                        val style = c.getString(idStyle)

                        // REPLACE acts only on a duplicate id, so with fresh UUIDs each source row
                        // yields one new row.
                        @Suppress("SqlResolve")
                        database.execSQL(
                            "INSERT OR REPLACE INTO HighlightNew (id, annotationId, paragraphAid, offsetStart, offsetEnd, color, style) VALUES (?, ?, ?, ?, ?, ?, ?)",
                            arrayOf(newId, annotationId, paragraphAid, offsetStart, offsetEnd, color, style)
                        )
                    }
                }

                // HighlightNew's foreign key to Annotation is DEFERRABLE INITIALLY DEFERRED, so it
                // is checked at commit rather than on each insert.
                database.execSQL("DROP TABLE IF EXISTS Highlight")
                database.execSQL("ALTER TABLE HighlightNew RENAME TO Highlight")
                // Dropping the old table removed its indexes, and HighlightNew was created without
                // any, so the annotationId index is rebuilt under the final table name.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_Highlight_annotationId` ON `Highlight` (`annotationId`)")

                // Migrate Links
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `LinkNew` (`id` TEXT NOT NULL, `annotationId` TEXT NOT NULL, `name` TEXT NOT NULL, `docId` TEXT, `paragraphAid` TEXT, `contentVersion` INTEGER NOT NULL, `locale` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)"
                )

                // Uses the same copy pattern as highlights. Name, document, paragraph,
                // contentVersion, locale and position are carried over unchanged, and each link
                // gets a new UUID id.
                database.query("SELECT * FROM Link").use { c ->
                    val idAnnotationId = c.getColumnIndex("annotationId")
                    val idName = c.getColumnIndex("name")
                    val idDocId = c.getColumnIndex("docId")
                    val idParagraphAid = c.getColumnIndex("paragraphAid")
                    val idContentVersion = c.getColumnIndex("contentVersion")
                    val idLocale = c.getColumnIndex("locale")
                    val idPosition = c.getColumnIndex("position")

                    while (c.moveToNext()) {
                        val newId = UUID.randomUUID().toString()
                        val annotationId = c.getString(idAnnotationId)
                        val name = c.getString(idName)
                        val docId = c.getString(idDocId)
                        val paragraphAid = c.getString(idParagraphAid)
                        val contentVersion = c.getInt(idContentVersion)
                        val locale = c.getString(idLocale)
                        val position = c.getInt(idPosition)

                        @Suppress("SqlResolve")
                        database.execSQL(
                            "INSERT OR REPLACE INTO LinkNew (id, annotationId, name, docId, paragraphAid, contentVersion, locale, position) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                            arrayOf(newId, annotationId, name, docId, paragraphAid, contentVersion, locale, position)
                        )
                    }
                }

                database.execSQL("DROP TABLE IF EXISTS Link")
                database.execSQL("ALTER TABLE LinkNew RENAME TO Link")
                // The index is recreated for the same reason as the Highlight index.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_Link_annotationId` ON `Link` (`annotationId`)")

                // Views come back only after both rebuilt tables have their final names.
                DatabaseUtil.recreateAllViews(database, UserDataDatabase.DATABASE_VIEW_QUERIES)

                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } catch (e: Exception) {
            // The exception is logged and rethrown, so the failed upgrade reaches Room's caller
            // instead of being swallowed after the rollback.
            Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
            throw e
        }
    }
}
