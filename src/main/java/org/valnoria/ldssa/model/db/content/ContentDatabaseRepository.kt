/*
 * Supplies Room content databases identified by a string key. autoRegisterDatabase finds that
 * key's database file through GLFileUtil and, when the file exists, registers its absolute path
 * with the inherited repository. createDatabase turns a file name into a ContentDatabase built on
 * the framework SQLite open helper with DefaultContentMigration. The companion object keeps raw
 * SQL for the content tables and for columns added to existing tables, as plain lists of
 * statements.
 */
package org.valnoria.ldssa.model.db.content

import android.app.Application
import androidx.room.Room
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.valnoria.ldssa.model.db.DefaultContentMigration
import org.valnoria.ldssa.model.db.util.AlterTableData
import org.valnoria.ldssa.util.GLFileUtil

/**
 * The application is handed to the superclass. fileUtil is kept only to map a key to its content
 * database file.
 */
class ContentDatabaseRepository(application: Application, private val fileUtil: GLFileUtil) :
    RoomDatabaseRepository<ContentDatabase>(application) {

    /**
     * Returns true only after registering a file that exists. A false result means nothing was
     * registered for the key.
     */
    override fun autoRegisterDatabase(key: String): Boolean {
        val file = fileUtil.getContentDatabaseFile(key)
        return if (file.exists()) {
            // The absolute path is registered so the stored location does not depend on any
            // working or database directory.
            registerDatabase(key, file.absolutePath)
            true
        } else {
            false
        }
    }

    /**
     * Each call builds a new Room instance, with no caching here. DefaultContentMigration is the
     * only migration added and no destructive fallback is set, so opening a file whose version
     * that migration does not cover fails instead of wiping data.
     */
    override fun createDatabase(databaseFileName: String): ContentDatabase =
        Room.databaseBuilder(application, ContentDatabase::class.java, databaseFileName)
            .openHelperFactory(FrameworkSQLiteOpenHelperFactory())
            .addMigrations(DefaultContentMigration())
            .build()

    companion object {
        // Every statement uses IF NOT EXISTS, so running the list on a database that already has
        // one of these tables leaves that table untouched instead of failing. An existing table
        // therefore gains no new columns from these definitions. For example, AssociatedImage here
        // has no imageAssetId, and that column only arrives through its ALTER_TABLE_LIST entry.
        val CREATE_TABLE_LIST = listOf(
            "CREATE TABLE IF NOT EXISTS `AssociatedImage` (`id` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `paragraphId` TEXT NOT NULL, `imageRenditions` TEXT, `title` TEXT, PRIMARY KEY(`id`, `subitemId`, `paragraphId`))",
            "CREATE TABLE IF NOT EXISTS `AssociatedVideo` (`id` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `paragraphId` TEXT NOT NULL, `hlsUrl` TEXT, `duration` INTEGER, `captionUrl` TEXT, `description` TEXT, `stillImageRenditions` TEXT, `thumbnailImageRenditions` TEXT, `title` TEXT, `videoRenditions` TEXT, `keywords` TEXT, PRIMARY KEY(`id`, `subitemId`, `paragraphId`))",
            "CREATE TABLE IF NOT EXISTS `AssociatedText` (`subitemId` TEXT NOT NULL, `paragraphId` TEXT NOT NULL, `uri` TEXT NOT NULL, `text` TEXT, PRIMARY KEY(`subitemId`, `paragraphId`, `uri`))",
            "CREATE TABLE IF NOT EXISTS `Topic` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `TopicSubitem` (`topicId` INTEGER NOT NULL, `subitemId` TEXT NOT NULL, PRIMARY KEY(`topicId`, `subitemId`))",
            "CREATE TABLE IF NOT EXISTS `SubitemMedia` (`subitemId` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `position` INTEGER NOT NULL, `restriction` TEXT NOT NULL, PRIMARY KEY(`subitemId`, `mediaType`))",
            "CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `CategorySubitem` (`topicId` INTEGER NOT NULL, `subitemId` TEXT NOT NULL, PRIMARY KEY(`topicId`, `subitemId`))",
        )

        // Each entry pairs a table name and a column name with the statement that adds that
        // column. In SQLite, ALTER TABLE ADD fails if the column already exists, so unlike the
        // CREATE statements these cannot be rerun blindly. The table and column names give what is
        // needed to check first. Every column declared NOT NULL also carries a default (false, '',
        // 'NONE' or 'DEFAULT'), because SQLite refuses to add a NOT NULL column whose default is
        // NULL.
        val ALTER_TABLE_LIST = listOf(
            AlterTableData(
                "nav_section",
                "is_collation",
                "ALTER TABLE nav_section ADD `is_collation` INTEGER DEFAULT false NOT NULL"
            ),
            AlterTableData(
                "nav_item",
                "short_title",
                "ALTER TABLE nav_item ADD `short_title` TEXT"
            ),
            AlterTableData(
                "nav_item",
                "title_number",
                "ALTER TABLE nav_item ADD `title_number` TEXT"
            ),
            AlterTableData(
                "nav_item",
                "start_date",
                "ALTER TABLE nav_item ADD `start_date` DATE"
            ),
            AlterTableData(
                "nav_item",
                "end_date",
                "ALTER TABLE nav_item ADD `end_date` DATE"
            ),
            AlterTableData(
                "nav_item",
                "primary_title",
                "ALTER TABLE nav_item ADD `primary_title` TEXT DEFAULT '' NOT NULL"
            ),
            AlterTableData(
                "nav_item",
                "number",
                "ALTER TABLE nav_item ADD `number` TEXT"
            ),
            AlterTableData(
                "nav_item",
                "startDate",
                "ALTER TABLE nav_item ADD `startDate` TEXT"
            ),
            AlterTableData(
                "nav_item",
                "endDate",
                "ALTER TABLE nav_item ADD `endDate` TEXT"
            ),
            AlterTableData(
                "AssociatedVideo",
                "stillImageRenditions",
                "ALTER TABLE AssociatedVideo ADD `stillImageRenditions` TEXT"
            ),
            AlterTableData(
                "AssociatedVideo",
                "thumbnailImageRenditions",
                "ALTER TABLE AssociatedVideo ADD `thumbnailImageRenditions` TEXT"
            ),
            AlterTableData(
                "SubitemMedia",
                "restriction",
                "ALTER TABLE SubitemMedia ADD `restriction` TEXT NOT NULL DEFAULT 'NONE'"
            ),
            AlterTableData(
                "AssociatedImage",
                "imageAssetId",
                "ALTER TABLE AssociatedImage ADD `imageAssetId` TEXT"
            ),
            AlterTableData(
                "AssociatedVideo",
                "stillImageAssetId",
                "ALTER TABLE AssociatedVideo ADD `stillImageAssetId` TEXT"
            ),
            AlterTableData(
                "AssociatedVideo",
                "thumbnailImageAssetId",
                "ALTER TABLE AssociatedVideo ADD `thumbnailImageAssetId` TEXT"
            ),
            AlterTableData(
                "nav_item",
                "imageAssetId",
                "ALTER TABLE nav_item ADD `imageAssetId` TEXT"
            ),
            AlterTableData(
                "related_audio_item",
                "audio_type",
                "ALTER TABLE related_audio_item ADD `audio_type` TEXT DEFAULT 'DEFAULT' NOT NULL "
            ),
            AlterTableData(
                "nav_collection",
                "image_renditions",
                "ALTER TABLE nav_collection ADD `image_renditions` TEXT"
            ),
            AlterTableData(
                "nav_collection",
                "image_asset_id",
                "ALTER TABLE nav_collection ADD `image_asset_id` TEXT"
            ),
        )
    }
}
