/*
 * Upgrades the user-data database from schema 4 to 5 inside one transaction. It renames columns,
 * rebuilds tables by copying into a new table, dropping the old one and renaming, and adds several
 * empty tables. Study plan rows are pulled in from a separate studyplan.db file. Screen rows are
 * turned into uris by querying per-locale catalog database files. migrate runs the helpers in a
 * fixed order, and catalog files opened along the way are cached in externalDatabases so migrate's
 * finally block can close them.
 */
package org.valnoria.ldssa.model.db.userdata.migration

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.transaction
import co.touchlab.kermit.Logger
import coil3.util.languageIdLocaleMap
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.dbtools.android.room.sqliteorg.SqliteOrgDatabase
import org.dbtools.android.room.sqliteorg.SqliteOrgSQLiteOpenHelper
import org.dbtools.android.room.util.DatabaseUtil
import org.valnoria.ldssa.Hilt_App
import org.valnoria.ldssa.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.model.db.userdata.UserDataDatabaseWrapper

/**
 * databasesPath is the directory searched for studyplan.db and catalog-<locale>.db.
 * externalDatabaseProvider is used only to reach an Application context for opening those files.
 */
class UserDataMigration5(
    private val databasesPath: String,
    private val externalDatabaseProvider: Hilt_App.DatabaseProvider
) : Migration(4, 5) {

    /**
     * ignoreUnknownKeys lets extras entries carry more fields than key and value without failing
     * the decode.
     */
    private val jsonNonstrict = Json { ignoreUnknownKeys = true }
    /**
     * Catalog databases opened by getCatalogDatabase, keyed "cat-<locale>", so each locale's file
     * is opened at most once per migration. The study plan database is not stored here;
     * migrateStudyPlans closes it itself.
     */
    private val externalDatabases = mutableMapOf<String, SupportSQLiteDatabase>()

    /**
     * Runs every step inside the transaction, so an exception in any helper rolls back all schema
     * and data changes. migrateBaseAnnotations rebuilds Annotation before Bookmark, Note and Link
     * reference it. Views are recreated last so they are built against the final table shapes.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i { "Migrating UserData database from [$startVersion] to [$endVersion]" }

        try {
            // Start time, used only for the duration in the completion log.
            val start = System.currentTimeMillis()

            // The transaction helper marks the transaction successful only if this block returns
            // normally; a thrown exception leaves it unmarked so the changes are rolled back.
            database.transaction {
                val sqliteDb = this

                sqliteDb.execSQL("PRAGMA foreign_keys=off;")

                // AnnotationSet displayOrder to position
                sqliteDb.execSQL("ALTER TABLE AnnotationSet RENAME COLUMN displayOrder TO position")
                // SQLite requires a default for a NOT NULL column added by ALTER TABLE, so every
                // existing set gets dirtyPosition 0.
                sqliteDb.execSQL("ALTER TABLE AnnotationSet ADD COLUMN dirtyPosition INTEGER NOT NULL DEFAULT 0")

                // These four helpers run before the Notebook and Screen steps. migrateStudyPlans
                // may open studyplan.db, and migrateScreens may open catalog files.
                migrateStudyPlans(sqliteDb)
                migrateBaseAnnotations(sqliteDb)
                migrateTags(sqliteDb)
                migrateCustomCollections(sqliteDb)

                // Folder replaces Notebook. Each migrated folder gets a null parentId and position
                // 0, so all of them become top-level folders with equal position.
                sqliteDb.execSQL("""CREATE TABLE IF NOT EXISTS `Folder` (`id` TEXT NOT NULL, `parentId` TEXT, `name` TEXT NOT NULL, `description` TEXT, `position` INTEGER, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `dirtyPosition` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))""")
                // The insert has no column list, so the SELECT's column order must match Folder's
                // declared column order exactly.
                sqliteDb.execSQL("""INSERT OR REPLACE INTO Folder SELECT id, null AS parentId, name, description, 0 AS position, created, lastModified, status, dirty, 0 AS dirtyPosition, syncedToServer FROM Notebook""")
                sqliteDb.execSQL("""DROP TABLE IF EXISTS Notebook""")
                // The composite primary key means repeated (notebookId, annotationId) pairs
                // collapse to one row under INSERT OR REPLACE.
                sqliteDb.execSQL("""CREATE TABLE IF NOT EXISTS `FolderAnnotation` (`folderId` TEXT NOT NULL, `annotationId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`folderId`, `annotationId`))""")
                sqliteDb.execSQL("""CREATE UNIQUE INDEX IF NOT EXISTS `index_FolderAnnotation_annotationId_folderId` ON `FolderAnnotation` (`annotationId`, `folderId`)""")
                sqliteDb.execSQL("""CREATE INDEX IF NOT EXISTS `index_FolderAnnotation_annotationId` ON `FolderAnnotation` (`annotationId`)""")
                // displayOrder is carried over as position. NotebookAnnotation is dropped only
                // after this copy has run.
                sqliteDb.execSQL("""INSERT OR REPLACE INTO FolderAnnotation SELECT notebookId AS folderId, annotationId, displayOrder AS position FROM NotebookAnnotation""")
                sqliteDb.execSQL("""DROP TABLE IF EXISTS NotebookAnnotation""")

                // Runs after the Folder steps; it reads Screen and ScreenHistoryItem and may open
                // catalog files that stay cached until migrate's finally block.
                migrateScreens(sqliteDb)

                // History, SyncSortStatus and SearchHistory start empty. CatalogBadgeLastChecked
                // and ContentItemAnnotationSyncQueue are dropped first, so any old rows and old
                // shape are discarded.
                sqliteDb.execSQL("""CREATE TABLE IF NOT EXISTS `History` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `uri` TEXT, `created` TEXT NOT NULL, PRIMARY KEY(`id`))""")
                sqliteDb.execSQL("DROP TABLE IF EXISTS CatalogBadgeLastChecked")
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `CatalogBadgeLastChecked` (`locale` TEXT NOT NULL, `lastChecked` TEXT NOT NULL, `previousLastChecked` TEXT NOT NULL, PRIMARY KEY(`locale`))")
                sqliteDb.execSQL("DROP TABLE IF EXISTS ContentItemAnnotationSyncQueue")
                sqliteDb.execSQL("CREATE TABLE IF NOT EXISTS `ContentItemAnnotationSyncQueue` (`itemId` TEXT NOT NULL, `locale` TEXT NOT NULL, PRIMARY KEY(`itemId`))")
                sqliteDb.execSQL("""CREATE TABLE IF NOT EXISTS `SyncSortStatus` (`id` TEXT NOT NULL, `syncItemType` TEXT NOT NULL, PRIMARY KEY(`id`, `syncItemType`))""")
                sqliteDb.execSQL("""CREATE TABLE IF NOT EXISTS `SearchHistory` (`searchText` TEXT NOT NULL, `lastUpdate` TEXT NOT NULL, PRIMARY KEY(`searchText`))""")

                sqliteDb.execSQL("PRAGMA foreign_keys=on;")

                // Recreate views
                DatabaseUtil.recreateAllViews(sqliteDb, UserDataDatabase.DATABASE_VIEW_QUERIES)
            }

            // Logged only when the transaction block returned without throwing.
            Logger.i { "UserData Migration $startVersion to $endVersion complete (${System.currentTimeMillis() - start}ms)" }
        } catch (e: Exception) {
            // Failures are logged and rethrown, so Room is told that the migration failed.
            Logger.e(e) { "Failed to Migrate UserData database from $startVersion to $endVersion" }
            // Rethrowing keeps the exception from being swallowed by the logging above.
            throw e
        } finally {
            // Detach any opened external databases
            try {
                // Runs on both success and failure. An exception from a close is logged, not
                // thrown, so it cannot replace the migration's own result or exception.
                externalDatabases.values.forEach { externalDb ->
                    externalDb.close()
                }
            } catch (e: Exception) {
                Logger.e(e) { "Failed to detach catalog databases" }
            }
        }
    }

    /**
     * Copies StudyPlan, StudyPlanItem, StudyPlanReminder and StudyPlanSchedule from studyplan.db
     * into this database. When the file does not exist, externalDb is null: the four tables are
     * still created, but every ?.query is skipped and the tables stay empty.
     */
    private fun migrateStudyPlans(database: SupportSQLiteDatabase) {
        val externalDatabaseFilePath = "$databasesPath/studyplan.db"
        val externalDatabaseFile = File(externalDatabaseFilePath)

        // An existence check comes first, so a missing file is treated as having no study plans
        // rather than being created empty.
        val externalDb = if (externalDatabaseFile.exists()) {
            val path = externalDatabaseFile.parent
            // parent is null only when the path has no directory part; the empty string then makes
            // openExternalDatabase use the app's default database directory.
            openExternalDatabase(path ?: "", externalDatabaseFile.name)
        } else {
            null
        }

        try {
            // StudyPlan
            database.execSQL("""CREATE TABLE IF NOT EXISTS `StudyPlan` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `locale` TEXT, `bookId` TEXT, `name` TEXT NOT NULL, `imageRenditions` TEXT, `position` INTEGER NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `dirtyPosition` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))""")
            // Source columns are looked up by name, so their order in the source table does not
            // matter. The source title becomes name. Every copied plan gets status ACTIVE, dirty
            // 1, dirtyPosition 0 and syncedToServer 0, so all of them are marked as local changes.
            externalDb?.query("SELECT id, type, locale, bookId, title, imageRenditions, position, created, lastModified FROM StudyPlan")?.use { c ->
                while (c.moveToNext()) {
                    // A duplicate id in the source keeps the row read last.
                    database.execSQL("INSERT OR REPLACE INTO StudyPlan (id, type, locale, bookId, name, imageRenditions, position, created, lastModified, status, dirty, dirtyPosition, syncedToServer) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 'ACTIVE', 1, 0, 0)", arrayOf(
                        c.getString(c.getColumnIndex("id")),
                        c.getString(c.getColumnIndex("type")),
                        c.getString(c.getColumnIndex("locale")),
                        c.getString(c.getColumnIndex("bookId")),
                        c.getString(c.getColumnIndex("title")),
                        c.getString(c.getColumnIndex("imageRenditions")),
                        c.getInt(c.getColumnIndex("position")),
                        c.getString(c.getColumnIndex("created")),
                        c.getString(c.getColumnIndex("lastModified")),
                    ))
                }
            }
            // The index is built after the copy, so it is created once over the full data.
            database.execSQL("""CREATE INDEX IF NOT EXISTS `index_StudyPlan_bookId` ON `StudyPlan` (`bookId`)""")

            // StudyPlanItem
            database.execSQL("""CREATE TABLE IF NOT EXISTS `StudyPlanItem` (`id` TEXT NOT NULL, `studyPlanId` TEXT NOT NULL, `locale` TEXT, `bookId` TEXT, `docId` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `imageRenditions` TEXT, `completed` INTEGER NOT NULL, `position` INTEGER NOT NULL, `startParagraphAid` TEXT, `endParagraphAid` TEXT, `sectionStartDate` TEXT, `sectionEndDate` TEXT, PRIMARY KEY(`id`))""")
            // All fourteen columns keep the same names in source and target.
            externalDb?.query("SELECT id, studyPlanId, locale, bookId, docId, title, subtitle, imageRenditions, completed, position, startParagraphAid, endParagraphAid, sectionStartDate, sectionEndDate FROM StudyPlanItem")?.use { c ->
                while (c.moveToNext()) {
                    database.execSQL("INSERT OR REPLACE INTO StudyPlanItem (id, studyPlanId, locale, bookId, docId, title, subtitle, imageRenditions, completed, position, startParagraphAid, endParagraphAid, sectionStartDate, sectionEndDate) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", arrayOf(
                        c.getString(c.getColumnIndex("id")),
                        c.getString(c.getColumnIndex("studyPlanId")),
                        c.getString(c.getColumnIndex("locale")),
                        c.getString(c.getColumnIndex("bookId")),
                        c.getString(c.getColumnIndex("docId")),
                        c.getString(c.getColumnIndex("title")),
                        c.getString(c.getColumnIndex("subtitle")),
                        c.getString(c.getColumnIndex("imageRenditions")),
                        c.getInt(c.getColumnIndex("completed")),
                        c.getInt(c.getColumnIndex("position")),
                        c.getString(c.getColumnIndex("startParagraphAid")),
                        c.getString(c.getColumnIndex("endParagraphAid")),
                        c.getString(c.getColumnIndex("sectionStartDate")),
                        c.getString(c.getColumnIndex("sectionEndDate")),
                    ))
                }
            }
            // Index on studyPlanId, the column that ties items to their plan.
            database.execSQL("""CREATE INDEX IF NOT EXISTS `index_StudyPlanItem_studyPlanId` ON `StudyPlanItem` (`studyPlanId`)""")

            // StudyPlanReminder
            database.execSQL("""CREATE TABLE IF NOT EXISTS `StudyPlanReminder` (`id` TEXT NOT NULL, `studyPlanId` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `time` TEXT NOT NULL, `daysOfWeek` TEXT NOT NULL, PRIMARY KEY(`id`))""")
            // Reminders are copied with their values unchanged; no index is created for this
            // table.
            externalDb?.query("SELECT id, studyPlanId, enabled, startDate, time, daysOfWeek FROM StudyPlanReminder")?.use { c ->
                while (c.moveToNext()) {
                    database.execSQL("INSERT OR REPLACE INTO StudyPlanReminder (id, studyPlanId, enabled, startDate, time, daysOfWeek) VALUES (?, ?, ?, ?, ?, ?)", arrayOf(
                        c.getString(c.getColumnIndex("id")),
                        c.getString(c.getColumnIndex("studyPlanId")),
                        c.getInt(c.getColumnIndex("enabled")),
                        c.getString(c.getColumnIndex("startDate")),
                        c.getString(c.getColumnIndex("time")),
                        c.getString(c.getColumnIndex("daysOfWeek")),
                    ))
                }
            }

            // StudyPlanSchedule
            database.execSQL("""CREATE TABLE IF NOT EXISTS `StudyPlanSchedule` (`id` TEXT NOT NULL, `studyPlanId` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT, `daysOfWeek` TEXT NOT NULL, PRIMARY KEY(`id`))""")
            // endDate may be null here, unlike startDate, matching the target's NOT NULL rules.
            externalDb?.query("SELECT id, studyPlanId, startDate, endDate, daysOfWeek FROM StudyPlanSchedule")?.use { c ->
                while (c.moveToNext()) {
                    database.execSQL("INSERT OR REPLACE INTO StudyPlanSchedule (id, studyPlanId, startDate, endDate, daysOfWeek) VALUES (?, ?, ?, ?, ?)", arrayOf(
                        c.getString(c.getColumnIndex("id")),
                        c.getString(c.getColumnIndex("studyPlanId")),
                        c.getString(c.getColumnIndex("startDate")),
                        c.getString(c.getColumnIndex("endDate")),
                        c.getString(c.getColumnIndex("daysOfWeek")),
                    ))
                }
            }

            // The study plan file is deleted only after all four tables copied. On failure it is
            // closed and left on disk, and the exception is rethrown so the outer transaction
            // rolls back.
            externalDb?.close()
            // Runs only after all four copies have succeeded and the database has been closed.
            DatabaseUtil.deleteDatabaseFiles(externalDatabaseFile)
        } catch (e: Exception) {
            externalDb?.close()
            Logger.e(e) { "Failed to migrate StudyPlans" }
            throw e
        }
    }

    /**
     * Rebuilds Screen through ScreenNew. For each screen, only its newest history item is used: it
     * supplies title, subtitle and a uri built from type and extrasJson. A screen with no history
     * item, or whose uri comes out null or blank, is not copied, so it is lost when the old Screen
     * table is dropped.
     */
    @Throws(IOException::class)
    private fun migrateScreens(database: SupportSQLiteDatabase) {
        // Read once and used to turn each history item's languageId into a locale string.
        val localeMap = languageIdLocaleMap

        database.execSQL("""CREATE TABLE IF NOT EXISTS `ScreenNew` (`id` TEXT NOT NULL, `androidTaskId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `name` TEXT, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `uri` TEXT, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))""")
        // Columns are read by position below, so this SELECT's column order must stay in step with
        // the getInt and getString indexes.
        database.query("SELECT id, androidTaskId, name, displayOrder, created, lastModified, status, dirty, syncedToServer FROM Screen").use { c ->
            while (c.moveToNext()) {
                val screenId = c.getString(0)
                val androidTaskId = c.getInt(1)
                val name = c.getString(2)
                val position = c.getInt(3)
                val created = c.getString(4)
                val lastModified = c.getString(5)
                val status = c.getString(6)
                val dirty = c.getInt(7)
                val syncedToServer = c.getInt(8)

                // Sorting by historyPosition descending and reading only the first row picks the
                // item with the highest historyPosition.
                database.query("SELECT languageId, title, description, sourceType, extrasJson FROM ScreenHistoryItem WHERE screenId = ? ORDER BY historyPosition DESC", arrayOf(screenId))
                    .use { c ->
                        if (c.moveToNext()) {
                            val languageId = c.getInt(0)
                            val title = c.getString(1)
                            // A blank description is stored as a null subtitle.
                            val description = c.getString(2)?.let { it.ifBlank { null } }
                            val type = c.getString(3)
                            val extrasJson = c.getString(4)

                            // locale stays null for an unmapped languageId.
                            // convertScreenHistoryToScreenHistoryData then returns null, and the
                            // screen is skipped with a warning.
                            val locale = localeMap[languageId]

                            // The eng fallback only picks which catalog file to open. Example: an
                            // unmapped languageId opens catalog-eng.db, yet the null locale still
                            // yields no uri.
                            val localeOrDefault = localeMap[languageId] ?: "eng"
                            // Null when the catalog file is missing. The conversion is an
                            // extension on a nullable receiver, so it still runs and simply skips
                            // catalog lookups.
                            val catalogDb = getCatalogDatabase(localeOrDefault)

                            // A null type or extrasJson throws here. migrateScreens does not catch
                            // it, so the whole transaction rolls back and the error is logged and
                            // rethrown at the outer catch.
                            val screenHistoryData = catalogDb.convertScreenHistoryToScreenHistoryData(locale, type!!, extrasJson!!)

                            // A null screenHistoryData and a null uri inside it both lead to the
                            // skip branch.
                            val uri = screenHistoryData?.uri
                            if (uri.isNullOrBlank()) {
                                Logger.w { "Failed to get create uri for Screen id: [$screenId]  type: [$type]  extrasJson: [$extrasJson]" }
                            } else {
                                // deviceName is the current device's Build.MODEL for every
                                // migrated screen. displayOrder becomes position, and the history
                                // item's title and description become title and subtitle.
                                database.execSQL("INSERT OR REPLACE INTO ScreenNew (id, androidTaskId, deviceName, name, position, title, subtitle, uri, created, lastModified, status, dirty, syncedToServer) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", arrayOf<Any?>(screenId, androidTaskId, Build.MODEL, name, position, title, description, uri, created, lastModified, status, dirty, syncedToServer))
                            }
                        }
                    }
            }
        }

        // The old Screen table must be dropped before ScreenNew can take its name.
        // ScreenHistoryItem is dropped only after the loop that reads it has finished.
        database.execSQL("DROP TABLE IF EXISTS Screen")
        database.execSQL("ALTER TABLE ScreenNew RENAME TO Screen;")
        database.execSQL("DROP TABLE IF EXISTS ScreenHistoryItem;")
    }

    /**
     * Decodes extrasJson into a key-to-value map, then builds a uri according to type. A null
     * locale, an unknown type or a missing required key returns null; some cases instead return
     * ScreenHistoryData(null). The caller treats both the same way. Catalog queries run against
     * the receiver, which is null when no catalog file exists.
     */
    @Throws(IOException::class)
    private fun SupportSQLiteDatabase?.convertScreenHistoryToScreenHistoryData(locale: String?, type: String, extrasJson: String): ScreenHistoryData? = if (locale == null) {
        null
    } else run {
        // associate keeps the last value for a repeated key. Malformed JSON throws from
        // decodeFromString, which is not caught here, so it rolls back the whole migration.
        val extras = jsonNonstrict.decodeFromString(ListSerializer(ScreenHistoryItemExtra.serializer()), extrasJson)
            .associate { it.key to it.value }

        when (type) {
            "CONTENT" -> {
                val itemId = extras["itemId"]
                if (itemId == null) {
                    null
                } else {
                    val subitemId = extras["subitemId"]
                    val scrollPosition = extras["scrollPosition"]
                    // A uri needs both a subitemId and an open catalog database; without either,
                    // the result wraps a null uri.
                    val uri = if (subitemId == null || this == null) {
                        null
                    } else {
                        // Any exception from this query becomes a null uri, so that screen is
                        // skipped instead of failing the migration.
                        try {
                            // Look up the uri of the subitem
                            val itemInfoQuery = "SELECT subitem_uri FROM subitem_metadata WHERE item_id = ? AND subitem_id = ?"
                            this.query(itemInfoQuery, arrayOf(itemId, subitemId)).use { ic ->
                                if (!ic.moveToNext()) {
                                    null
                                } else if (ic.isNull(0)) {
                                    null
                                } else {
                                    ic.getString(0)
                                }
                            }
                        } catch (e: Exception) { null }
                    }
                    // Example: subitem uri /abc, locale eng, scrollPosition 12 gives
                    // content/abc?lang=eng&scrollToPosition=12 after the scheme. A blank, absent
                    // or "0" scrollPosition leaves the scroll parameter off.
                    ScreenHistoryData(uri?.let { "gospellibrary://content$uri?lang=$locale${if (scrollPosition.isNullOrBlank() || scrollPosition == "0") "" else "&scrollToPosition=$scrollPosition"}" })
                }
            }
            "CONTENT_DIRECTORY" -> {
                // itemId is not part of the uri, but its absence still nulls the result below.
                val itemId = extras["itemId"]
                val navCollectionUri = extras["navCollectionUri"]
                val scrollPosition = extras["scrollPosition"]

                // Unlike CONTENT, the scroll parameter is always present here. Example:
                // navCollectionUri /x with no scrollPosition gives
                // content/x?lang=eng&scrollToPosition=0.
                ScreenHistoryData(navCollectionUri?.let {
                    "gospellibrary://content$navCollectionUri?lang=$locale&scrollToPosition=${scrollPosition ?: 0}"
                }.let {
                    if (itemId == null) null
                    else it
                })
            }
            "CATALOG_DIRECTORY" -> {
                // A missing collectionId returns null; a blank id, or no catalog database, gives
                // ScreenHistoryData(null).
                val collectionId = extras["collectionId"]
                if (collectionId == null) {
                    null
                } else {
                    val scrollPosition = extras["scrollPosition"]

                    if (collectionId.isBlank()) {
                        ScreenHistoryData(null)
                    } else if (this == null) {
                        ScreenHistoryData(null)
                    } else {
                        val libraryCollectionUri =
                            "SELECT uri FROM library_collection WHERE id = ?"
                        // Unlike the CONTENT lookup, this query is not inside a try, so a failure
                        // here propagates out of migrateScreens and rolls back the migration.
                        val collectionUri =
                            this.query(libraryCollectionUri, arrayOf(collectionId)).use { c ->
                                if (!c.moveToNext()) {
                                    null
                                } else if (c.isNull(0)) {
                                    null
                                } else {
                                    c.getString(0)
                                }
                            }

                        // The stored collection uri and locale form the uri, with scrollPosition
                        // defaulting to 0 as in CONTENT_DIRECTORY.
                        ScreenHistoryData(collectionUri?.let { "gospellibrary://content$collectionUri?lang=$locale&scrollToPosition=${scrollPosition ?: 0}" })
                    }
                }
            }
            else -> null
        }
    }

    /**
     * Returns the catalog database for a locale, or null with an error log when
     * catalog-<locale>.db is absent from databasesPath. Example: locale eng checks
     * <databasesPath>/catalog-eng.db and caches the opened database under cat-eng, so later
     * screens in that locale reuse it.
     */
    private fun getCatalogDatabase(locale: String): SupportSQLiteDatabase? {
        val catalogDbPath = "$databasesPath/catalog-$locale.db".let {
            val dbCatalogDbFile = File(it)
            if (!dbCatalogDbFile.exists()) {
                Logger.e { "Cannot open [$it/catalog-$locale.db]... the file does not exist" }
                null
            } else {
                it
            }
        }

        val catalogDbFile = "$databasesPath/catalog-$locale.db".let {
            val dbCatalogDbFile = File(it)
            if (!dbCatalogDbFile.exists()) {
                Logger.e { "Cannot open [${dbCatalogDbFile.absolutePath}]... the file does not exist" }
                null
            } else {
                dbCatalogDbFile
            }
        }

        // The key exists only when the file check above passed.
        val catalogDbKey = catalogDbPath?.let { "cat-$locale" }

        return if (catalogDbKey == null || catalogDbFile == null || !catalogDbFile.exists()) {
            null
        } else {
            // A cached entry is returned as is. Otherwise the file is opened and stored before
            // being returned, so the finally block in migrate will close it.
            externalDatabases[catalogDbKey] ?: openExternalDatabase(catalogDbFile.parent ?: "", catalogDbFile.name).also { attachedDatabase ->
                externalDatabases[catalogDbKey] = attachedDatabase
            }
        }
    }

    /**
     * Opens a database file read-only through the SqliteOrg open helper. The callback declares
     * version 1 and does nothing in onCreate and onUpgrade, so no schema is created or changed in
     * the external file. The databasesPath parameter shadows the class property of the same name.
     */
    private fun openExternalDatabase(databasesPath: String, fileName: String): SqliteOrgDatabase {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
            }
        }

        // The cast throws ClassCastException if the wrapper or its channel has a different type,
        // and that failure ends the migration.
        val context: Context = (externalDatabaseProvider.wrapper as UserDataDatabaseWrapper).channel as Application

        // An empty path means the file lives in the app's default database directory
        val databaseFile = if (databasesPath.isEmpty()) context.getDatabasePath(fileName)
        else File(databasesPath, fileName)
        // Makes sure the parent directory exists before the helper opens the path.
        databaseFile.parentFile?.mkdirs()

        return SqliteOrgSQLiteOpenHelper.OpenHelper(
            context = context,
            path = databaseFile.absolutePath,
            callback = callback,
            password = "",
        ).readableSupportDatabase
    }

    /**
     * Renames CustomCollection columns, then rebuilds CustomCollectionItem. Each item gets a new
     * UUID id, and its languageId is replaced by a locale string; items whose languageId has no
     * locale are logged and dropped. The foreign key to CustomCollection is deferred, so it is
     * checked at commit, not at each insert.
     */
    @Throws(IOException::class)
    private fun migrateCustomCollections(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE CustomCollection RENAME COLUMN displayOrder TO position")
        database.execSQL("ALTER TABLE CustomCollection RENAME COLUMN title TO name")
        database.execSQL("ALTER TABLE CustomCollection ADD COLUMN dirtyPosition INTEGER NOT NULL DEFAULT 0")

        database.execSQL("CREATE TABLE IF NOT EXISTS `CustomCollectionItemNew` (`id` TEXT NOT NULL, `customCollectionId` TEXT NOT NULL, `locale` TEXT NOT NULL, `itemId` TEXT NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageRenditions` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`customCollectionId`) REFERENCES `CustomCollection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")

        val localeMap = languageIdLocaleMap

        // Copy each CustomCollectionItem into the new table with a new id and its locale
        database.query("SELECT customCollectionId, languageId, itemId, displayOrder, title, itemCoverRenditions FROM CustomCollectionItem").use { c ->
            while (c.moveToNext()) {
                // A fresh UUID per row means ids do not collide, so INSERT OR REPLACE here only
                // ever inserts.
                val id = UUID.randomUUID().toString()
                val customCollectionId = c.getString(0)
                val languageId = c.getInt(1)
                val itemId = c.getString(2)
                val position = c.getInt(3)
                val title = c.getString(4)
                val imageRenditions = c.getString(5)
                val locale = localeMap[languageId]

                if (locale.isNullOrBlank()) {
                    Logger.e { "Failed to get locale for CustomCollectionItem itemId: [$itemId]  languageId: [$languageId]" }
                } else {
                    database.execSQL("INSERT OR REPLACE INTO CustomCollectionItemNew (id, customCollectionId, locale, itemId, position, title, imageRenditions) VALUES (?, ?, ?, ?, ?, ?, ?)", arrayOf(id, customCollectionId, locale, itemId, position, title, imageRenditions))
                }
            }
        }

        // The old table is dropped only after the copy loop has closed its cursor, and the name is
        // then freed for the rename.
        database.execSQL("DROP TABLE IF EXISTS CustomCollectionItem")
        database.execSQL("ALTER TABLE CustomCollectionItemNew RENAME TO CustomCollectionItem")
        // The index is created after the rename, so it is attached to the final
        // CustomCollectionItem table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_CustomCollectionItem_customCollectionId` ON `CustomCollectionItem` (`customCollectionId`)")
    }

    /**
     * The old Tag table holds one row per (annotationId, name). It becomes one Tag row per
     * distinct name plus TagAnnotation rows linking tags to annotations. The first pass fills
     * tagMap from name to new id, and the second pass needs it, so the passes must run in this
     * order.
     */
    @Throws(IOException::class)
    private fun migrateTags(database: SupportSQLiteDatabase) {
        val tagMap = mutableMapOf<String, String>()

        // Create a TagNew table
        database.execSQL("CREATE TABLE IF NOT EXISTS `TagNew` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))")

        // Insert each new Tag using new UUID
        database.query("SELECT DISTINCT name FROM Tag").use { c ->
            while (c.moveToNext()) {
                val id = UUID.randomUUID().toString()
                val name = c.getString(0)
                tagMap[name] = id
                // Each tag takes the current time. ISO_INSTANT prints the instant in UTC whatever
                // the system zone, and the same string is stored as both created and lastModified.
                val now = java.time.OffsetDateTime.ofInstant(java.time.Instant.ofEpochMilli(java.time.Instant.now().toEpochMilli()), java.time.ZoneId.systemDefault())
                val nowStr = java.time.format.DateTimeFormatter.ISO_INSTANT.format(now)
                val dirty = 1
                val syncedToServer = 0
                // dirty 1 and syncedToServer 0 mark every rebuilt tag as a local change.
                database.execSQL("INSERT OR REPLACE INTO TagNew (id, name, created, lastModified, status, dirty, syncedToServer) VALUES (?, ?, ?, ?, ?, ?, ?)", arrayOf(id, name, nowStr, nowStr, "ACTIVE", dirty, syncedToServer))
            }
        }

        // Create TagAnnotation table
        database.execSQL("CREATE TABLE IF NOT EXISTS `TagAnnotation` (`tagId` TEXT NOT NULL, `annotationId` TEXT NOT NULL, `annotationPosition` INTEGER NOT NULL, PRIMARY KEY(`tagId`, `annotationId`))")

        // Insert each new TagAnnotation
        database.query("SELECT annotationId, name FROM Tag").use { c ->
            val position = 0
            // Every link gets annotationPosition 0, since position is never changed.
            while (c.moveToNext()) {
                val annotationId = c.getString(0)
                val tagName = c.getString(1)
                val tagId = tagMap[tagName]
                // Names come from the same table as the first pass, so a miss here is only logged
                // and the row skipped.
                if (tagId == null) {
                    Logger.e { "Could not create TagAnnotation for tag [$tagName], because it was not found in newTagMap" }
                    continue
                }
                // The (tagId, annotationId) primary key collapses repeated pairs into one row.
                database.execSQL("INSERT OR REPLACE INTO TagAnnotation (tagId, annotationId, annotationPosition) VALUES (?, ?, ?)", arrayOf<Any?>(tagId, annotationId, position))
            }
        }

        // Replace the old Tag table with the new one
        database.execSQL("DROP TABLE IF EXISTS Tag")
        // Runs after both passes, since both read the old Tag table.
        database.execSQL("ALTER TABLE TagNew RENAME TO Tag")

        // Add TagAnnotation indexes
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TagAnnotation_annotationId_tagId` ON `TagAnnotation` (`annotationId`, `tagId`)")
        // Added after the table is filled, so each index is built once over all links.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_TagAnnotation_annotationId` ON `TagAnnotation` (`annotationId`)")
    }

    /**
     * These helpers use no instance state, so they live in the companion.
     */
    companion object {

        /**
         * Rebuilds Annotation, Bookmark, Note and Link by copy, drop and rename. Annotation goes
         * first so the child tables' foreign keys name the final Annotation table. New columns are
         * filled as follows: dirtyBookmarkPosition 0, Bookmark position from displayOrder, and
         * Link position 0.
         */
        private fun migrateBaseAnnotations(database: SupportSQLiteDatabase) {
            database.execSQL("""CREATE TABLE IF NOT EXISTS `AnnotationNew` (`id` TEXT NOT NULL, `annotationSetId` TEXT, `contentVersion` INTEGER NOT NULL, `device` TEXT, `source` TEXT, `docId` TEXT, `citation` TEXT, `locale` TEXT, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `dirtyBookmarkPosition` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))""")
            // The insert has no column list, so the SELECT order must match AnnotationNew's
            // declared columns.
            database.execSQL("""INSERT OR REPLACE INTO AnnotationNew SELECT id, annotationSetId, contentVersion, device, source, docId, citation, locale, created, lastModified, status, dirty, 0 AS dirtyBookmarkPosition, syncedToServer FROM Annotation""")
            database.execSQL("""DROP TABLE IF EXISTS Annotation""")
            database.execSQL("""ALTER TABLE AnnotationNew RENAME TO Annotation;""")

            database.execSQL("""CREATE INDEX IF NOT EXISTS `index_Annotation_docId` ON `Annotation` (`docId`)""")
            database.execSQL("""CREATE INDEX IF NOT EXISTS `index_Annotation_annotationSetId` ON `Annotation` (`annotationSetId`)""")

            database.execSQL("""CREATE TABLE IF NOT EXISTS `BookmarkNew` (`annotationId` TEXT NOT NULL, `paragraphAid` TEXT, `wordOffset` INTEGER NOT NULL, `position` INTEGER NOT NULL, `name` TEXT NOT NULL, `citation` TEXT NOT NULL, PRIMARY KEY(`annotationId`), FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)""")
            // Column names are mapped only where they change; displayOrder becomes position.
            database.execSQL("""INSERT OR REPLACE INTO BookmarkNew SELECT annotationId, paragraphAid, wordOffset, displayOrder AS position, name, citation FROM Bookmark""")

            database.execSQL("""DROP TABLE IF EXISTS Bookmark""")
            database.execSQL("""ALTER TABLE BookmarkNew RENAME TO Bookmark;""")
            database.execSQL("""CREATE UNIQUE INDEX IF NOT EXISTS `index_Bookmark_annotationId` ON `Bookmark` (`annotationId`)""")

            database.execSQL("""CREATE TABLE IF NOT EXISTS `NoteNew` (`annotationId` TEXT NOT NULL, `title` TEXT, `content` TEXT, PRIMARY KEY(`annotationId`), FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)""")

            // Note keeps its three columns unchanged; the rebuild only adds the foreign key and
            // the unique index.
            database.execSQL("""INSERT OR REPLACE INTO NoteNew SELECT annotationId, title, content FROM Note""")
            database.execSQL("""DROP TABLE IF EXISTS Note""")
            database.execSQL("""ALTER TABLE NoteNew RENAME TO Note;""")
            database.execSQL("""CREATE UNIQUE INDEX IF NOT EXISTS `index_Note_annotationId` ON `Note` (`annotationId`)""")

            // Copied rows keep their existing integer ids even though the new id column is
            // AUTOINCREMENT.
            database.execSQL("""CREATE TABLE IF NOT EXISTS `LinkNew` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `annotationId` TEXT NOT NULL, `name` TEXT NOT NULL, `docId` TEXT, `paragraphAid` TEXT, `contentVersion` INTEGER NOT NULL, `locale` TEXT, `position` INTEGER NOT NULL, FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)""")
            database.execSQL("""INSERT OR REPLACE INTO LinkNew SELECT id, annotationId, name, docId, paragraphAid, contentVersion , locale, 0 AS position FROM Link""")
            database.execSQL("""DROP TABLE IF EXISTS Link""")
            database.execSQL("""ALTER TABLE LinkNew RENAME TO Link;""")

            database.execSQL("""CREATE INDEX IF NOT EXISTS `index_Link_annotationId` ON `Link` (`annotationId`)""")
        }

    }

    /**
     * A null uri tells migrateScreens to skip the screen.
     */
    internal data class ScreenHistoryData(
        val uri: String?
    )

    /**
     * One element of the extrasJson array. Both fields are required, so an element lacking either
     * one fails the decode.
     */
    @Serializable
    data class ScreenHistoryItemExtra(
        val key: String,
        val value: String
    )
}
