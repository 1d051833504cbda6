/*
 * Builds and registers per-key catalog Room databases for the base class. autoRegisterDatabase
 * looks up the catalog file for a key and registers its path only if that file exists.
 * createDatabase turns a path into a CatalogDatabase with a custom open-helper factory and one
 * migration. The companion lists schema changes as SQL: a table to create and columns to add, each
 * column paired with its table and name.
 */
package org.valnoria.ldssa.model.db.catalog

import android.app.Application

import androidx.room.Room
import androidx.room.RoomDatabase

import io.grpc.stub.AbstractStub

import org.valnoria.ldssa.model.db.DefaultContentMigration
import org.valnoria.ldssa.model.db.util.AlterTableData
import org.valnoria.ldssa.model.webservice.`ServiceModule$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.util.GLFileUtil
import org.valnoria.ldssa.util.PdfUtil

class CatalogDatabaseRepository(
    application: Application,
    private val fileUtil: GLFileUtil
) : AbstractStub(application, 7) {

    /**
     * Returns false without creating anything when the file is missing, so a caller can tell an
     * absent catalog from a registered one. On success the absolute path, not the key, is what
     * gets registered.
     */
    override fun autoRegisterDatabase(key: String): Boolean {
        val databaseFile = fileUtil.getCatalogDatabaseFile(key)
        if (databaseFile.exists()) {
            val dbFilePath = databaseFile.absolutePath
            registerDatabase(key, dbFilePath)
            return true
        }

        return false
    }

    /**
     * Each call builds a new database instance. The context comes from the inherited channel, cast
     * to Application here, and the cast fails with ClassCastException if it holds anything else.
     */
    override fun createDatabase(dbPath: String): RoomDatabase {
        return Room.databaseBuilder(
            channel as Application,
            CatalogDatabase::class.java,
            dbPath
        )
            .apply {
                // Setting this factory replaces Room's default one, so every connection this
                // database opens goes through it.
                openHelperFactory(PdfUtil(null, `ServiceModule$$ExternalSyntheticLambda1`(9), 15))
            }
            .addMigrations(DefaultContentMigration(0))
            .build()
    }

    companion object {
        /**
         * IF NOT EXISTS makes this statement do nothing when ItemMedia already exists, so it can
         * run repeatedly. Rows are keyed by item and media type, allowing one URL and version per
         * pair.
         */
        val CREATE_TABLE_LIST = listOf(
            "CREATE TABLE IF NOT EXISTS `ItemMedia` (" +
                    "`itemId` TEXT NOT NULL, " +
                    "`mediaType` TEXT NOT NULL, " +
                    "`url` TEXT NOT NULL, " +
                    "`version` TEXT NOT NULL, " +
                    "PRIMARY KEY(`itemId`, `mediaType`))",
        )

        /**
         * SQLite rejects ADD for a column that already exists, and a NOT NULL column must carry a
         * non-null DEFAULT. That is why the three NOT NULL additions default to FALSE, stored as 0
         * in existing rows. The fieldName beside each statement names the column it adds.
         */
        val ALTER_TABLE_LIST = listOf(
            AlterTableData(
                tableName = "subitem_metadata",
                fieldName = "subitem_uri",
                alterTableSql = "ALTER TABLE subitem_metadata ADD `subitem_uri` TEXT"
            ),
            AlterTableData(
                tableName = "item",
                fieldName = "createdDate",
                alterTableSql = "ALTER TABLE item ADD `createdDate` TEXT"
            ),
            AlterTableData(
                tableName = "item",
                fieldName = "lastModifiedDate",
                alterTableSql = "ALTER TABLE item ADD `lastModifiedDate` TEXT"
            ),
            AlterTableData(
                tableName = "library_collection",
                fieldName = "is_archived",
                alterTableSql = "ALTER TABLE library_collection ADD `is_archived` INTEGER NOT NULL DEFAULT FALSE"
            ),
            AlterTableData(
                tableName = "speaker",
                fieldName = "speakerId",
                alterTableSql = "ALTER TABLE speaker ADD `speakerId` TEXT"
            ),
            AlterTableData(
                tableName = "item",
                fieldName = "searchPrimaryCategoryId",
                alterTableSql = "ALTER TABLE item ADD `searchPrimaryCategoryId` INTEGER NOT NULL DEFAULT FALSE"
            ),
            AlterTableData(
                tableName = "item",
                fieldName = "searchSubCategoryId",
                alterTableSql = "ALTER TABLE item ADD `searchSubCategoryId` INTEGER"
            ),
            AlterTableData(
                tableName = "item",
                fieldName = "imageAssetId",
                alterTableSql = "ALTER TABLE item ADD `imageAssetId` TEXT"
            ),
            AlterTableData(
                tableName = "library_collection",
                fieldName = "imageAssetId",
                alterTableSql = "ALTER TABLE library_collection ADD `imageAssetId` TEXT"
            ),
            AlterTableData(
                tableName = "speaker",
                fieldName = "imageAssetId",
                alterTableSql = "ALTER TABLE speaker ADD `imageAssetId` TEXT"
            ),
            AlterTableData(
                tableName = "subitem_metadata",
                fieldName = "imageAssetId",
                alterTableSql = "ALTER TABLE subitem_metadata ADD `imageAssetId` TEXT"
            ),
            AlterTableData(
                tableName = "item",
                fieldName = "aiChatbotEnabled",
                alterTableSql = "ALTER TABLE item ADD `aiChatbotEnabled` INTEGER NOT NULL DEFAULT FALSE"
            ),
            AlterTableData(
                tableName = "subitem_metadata",
                fieldName = "number",
                alterTableSql = "ALTER TABLE subitem_metadata ADD `number` TEXT"
            )
        )
    }
}
