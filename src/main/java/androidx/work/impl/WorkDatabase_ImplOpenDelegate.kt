package androidx.work.impl

import androidx.room.RoomDatabase
import androidx.room.RoomDatabaseOpenAccess
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The open delegate of several of the program's databases, which R8 merged into one class under
 * WorkManager's package (the callers named it `WorkDatabase_Impl$createOpenDelegate$_openDelegate$1`,
 * the name of WorkManager's own delegate, which stays the library's). The database passed in picks
 * the schema: its version, identity hashes, tables and indices. Tables are created, dropped and
 * validated in the order given.
 */
class WorkDatabase_ImplOpenDelegate(
    private val database: RoomDatabase,
) : RoomOpenDelegate(schemaOf(database).version, schemaOf(database).identityHash, schemaOf(database).legacyIdentityHash) {

    private val schema: Schema = schemaOf(database)

    override fun createAllTables(connection: SQLiteConnection) {
        for (table in schema.tables) {
            connection.execSQL(table.createSql)
            for (index in table.indices) {
                connection.execSQL(index.createSql)
            }
        }
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '${schema.identityHash}')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        for (table in schema.tables) {
            connection.execSQL("DROP TABLE IF EXISTS `${table.name}`")
        }
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        RoomDatabaseOpenAccess.initInvalidationTracker(database, connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        for (table in schema.tables) {
            val expected = TableInfo(
                table.name,
                table.columns.associateBy { it.name },
                mutableSetOf(),
                table.indices.map { TableInfo.Index(it.name, it.unique, it.columns, it.columns.map { "ASC" }) }.toMutableSet(),
            )
            val existing = TableInfo.read(connection, table.name)
            if (expected != existing) {
                return ValidationResult(false, """
                    |${table.name}(${table.entityClassName}).
                    | Expected:
                    |""".trimMargin() + expected + """
                    |
                    | Found:
                    |""".trimMargin() + existing)
            }
        }
        return ValidationResult(true, null)
    }

    /** One index of a table, as Room creates it. */
    class IndexSpec(val name: String, val unique: Boolean, val columns: List<String>, val createSql: String)

    /** One table: its CREATE statement, the columns validation expects, and its indices. */
    class TableSpec(
        val name: String,
        val entityClassName: String,
        val createSql: String,
        val columns: List<TableInfo.Column>,
        val indices: List<IndexSpec> = emptyList(),
    )

    class Schema(
        val version: Int,
        val identityHash: String,
        val legacyIdentityHash: String,
        val tables: List<TableSpec>,
    )

    companion object {
        private fun column(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int = 0, defaultValue: String? = null) =
            TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, TableInfo.CREATED_FROM_ENTITY)

        private val QUOTE_OF_THE_DAY = Schema(
            2,
            "f85796f8ef4702c7db3f05fb2256edc6",
            "0dcc8d4d81b4cd17790379576ec32f12",
            listOf(
                TableSpec(
                    "QuoteOfTheDay",
                    "org.valnoria.ldssa.shared.model.db.quoteoftheday.quoteoftheday.QuoteOfTheDayEntity",
                    "CREATE TABLE IF NOT EXISTS `QuoteOfTheDay` (`locale` TEXT NOT NULL, `date` TEXT NOT NULL, `title` TEXT, `uri` TEXT, `text` TEXT, `imageAssetId` TEXT, PRIMARY KEY(`locale`, `date`))",
                    listOf(
                        column("locale", "TEXT", true, 1),
                        column("date", "TEXT", true, 2),
                        column("title", "TEXT", false),
                        column("uri", "TEXT", false),
                        column("text", "TEXT", false),
                        column("imageAssetId", "TEXT", false),
                    ),
                ),
            ),
        )

        private val VERSE_OF_THE_DAY = Schema(
            1,
            "142af3e4244572727297627b8e6b0ce3",
            "4a85ee616cab02c29aa7e644922bfda1",
            listOf(
                TableSpec(
                    "VerseOfTheDay",
                    "org.valnoria.ldssa.shared.model.db.verseoftheday.verseoftheday.VerseOfTheDayEntity",
                    "CREATE TABLE IF NOT EXISTS `VerseOfTheDay` (`locale` TEXT NOT NULL, `date` TEXT NOT NULL, `title` TEXT, `uri` TEXT, `text` TEXT, PRIMARY KEY(`locale`, `date`))",
                    listOf(
                        column("locale", "TEXT", true, 1),
                        column("date", "TEXT", true, 2),
                        column("title", "TEXT", false),
                        column("uri", "TEXT", false),
                        column("text", "TEXT", false),
                    ),
                ),
            ),
        )

        // The shared schema's hash is not in the sources; these are the MD5 of its CREATE
        // statements, as Room computes the legacy identity hash.
        private val SEARCH_TERMS = Schema(
            2,
            "f76ed11552da1a40e67ff6c7ee8046cd",
            "f76ed11552da1a40e67ff6c7ee8046cd",
            listOf(
                TableSpec(
                    "SearchTermLanguage",
                    "org.valnoria.ldssa.shared.model.db.searchterms.language.SearchTermLanguageEntity",
                    "CREATE TABLE IF NOT EXISTS `SearchTermLanguage` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, PRIMARY KEY(`id`))",
                    listOf(
                        column("id", "TEXT", true, 1),
                        column("locale", "TEXT", true),
                    ),
                ),
                TableSpec(
                    "SearchTerm",
                    "org.valnoria.ldssa.shared.model.db.searchterms.term.SearchTermEntity",
                    "CREATE TABLE IF NOT EXISTS `SearchTerm` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `term` TEXT NOT NULL, PRIMARY KEY(`id`, `locale`))",
                    listOf(
                        column("id", "TEXT", true, 1),
                        column("locale", "TEXT", true, 2),
                        column("term", "TEXT", true),
                    ),
                ),
            ),
        )

        private val SACRED_MUSIC = Schema(
            1,
            "72d55e62f9d06dcde15c32aa4fb13048",
            "72d55e62f9d06dcde15c32aa4fb13048",
            listOf(
                TableSpec(
                    "PublicationSlug",
                    "org.valnoria.ldssa.shared.model.db.sacredmusic.publicationslug.SacredMusicPublicationSlugEntity",
                    "CREATE TABLE IF NOT EXISTS `PublicationSlug` (`slug` TEXT NOT NULL, `uri` TEXT NOT NULL, PRIMARY KEY(`slug`))",
                    listOf(
                        column("slug", "TEXT", true, 1),
                        column("uri", "TEXT", true),
                    ),
                ),
                TableSpec(
                    "SongSlug",
                    "org.valnoria.ldssa.shared.model.db.sacredmusic.songslug.SacredMusicSongSlugEntity",
                    "CREATE TABLE IF NOT EXISTS `SongSlug` (`slug` TEXT NOT NULL, `uri` TEXT NOT NULL, PRIMARY KEY(`slug`))",
                    listOf(
                        column("slug", "TEXT", true, 1),
                        column("uri", "TEXT", true),
                    ),
                ),
            ),
        )

        private val UNIT_PROGRAM = Schema(
            2,
            "f158f54f21befeef71853115a21d1439",
            "f158f54f21befeef71853115a21d1439",
            listOf(
                TableSpec(
                    "UnitProgramChange",
                    "org.valnoria.ldssa.shared.model.db.unitprogram.change.UnitProgramChange",
                    "CREATE TABLE IF NOT EXISTS `UnitProgramChange` (`unitNumber` TEXT NOT NULL, `changed` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`))",
                    listOf(
                        column("unitNumber", "TEXT", true, 1),
                        column("changed", "INTEGER", true),
                    ),
                ),
                TableSpec(
                    "UnitProgramItem",
                    "org.valnoria.ldssa.shared.model.db.unitprogram.item.UnitProgramItem",
                    "CREATE TABLE IF NOT EXISTS `UnitProgramItem` (`id` TEXT NOT NULL, `unitNumber` TEXT NOT NULL, `subOrgId` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT, `type` TEXT NOT NULL, `startTime` TEXT, `title` TEXT NOT NULL, `description` TEXT, `location` TEXT, `presiding` TEXT, `conducting` TEXT, `accompanist` TEXT, `chorister` TEXT, `created` TEXT, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf(
                        column("id", "TEXT", true, 1),
                        column("unitNumber", "TEXT", true),
                        column("subOrgId", "TEXT", true),
                        column("startDate", "TEXT", true),
                        column("endDate", "TEXT", false),
                        column("type", "TEXT", true),
                        column("startTime", "TEXT", false),
                        column("title", "TEXT", true),
                        column("description", "TEXT", false),
                        column("location", "TEXT", false),
                        column("presiding", "TEXT", false),
                        column("conducting", "TEXT", false),
                        column("accompanist", "TEXT", false),
                        column("chorister", "TEXT", false),
                        column("created", "TEXT", false),
                        column("lastModified", "TEXT", true),
                        column("status", "TEXT", true),
                        column("dirty", "INTEGER", true),
                        column("syncedToServer", "INTEGER", true),
                    ),
                ),
                TableSpec(
                    "UnitProgramSubitem",
                    "org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem",
                    "CREATE TABLE IF NOT EXISTS `UnitProgramSubitem` (`id` TEXT NOT NULL, `unitProgramItemId` TEXT NOT NULL, `type` TEXT NOT NULL, `subType` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `number` TEXT, `url` TEXT, `imageRenditions` TEXT, `imageAssetId` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf(
                        column("id", "TEXT", true, 1),
                        column("unitProgramItemId", "TEXT", true),
                        column("type", "TEXT", true),
                        column("subType", "TEXT", true),
                        column("title", "TEXT", true),
                        column("description", "TEXT", false),
                        column("number", "TEXT", false),
                        column("url", "TEXT", false),
                        column("imageRenditions", "TEXT", false),
                        column("imageAssetId", "TEXT", false),
                        column("position", "INTEGER", true),
                    ),
                ),
                TableSpec(
                    "UnitInfo",
                    "org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo",
                    "CREATE TABLE IF NOT EXISTS `UnitInfo` (`unitNumber` TEXT NOT NULL, `name` TEXT NOT NULL, `isHomeUnit` INTEGER NOT NULL, `sacramentStartTime` TEXT, `blockStartTime` TEXT, `meetingDayOfWeek` TEXT, `isVisitingUnit` INTEGER NOT NULL, PRIMARY KEY(`unitNumber`))",
                    listOf(
                        column("unitNumber", "TEXT", true, 1),
                        column("name", "TEXT", true),
                        column("isHomeUnit", "INTEGER", true),
                        column("sacramentStartTime", "TEXT", false),
                        column("blockStartTime", "TEXT", false),
                        column("meetingDayOfWeek", "TEXT", false),
                        column("isVisitingUnit", "INTEGER", true),
                    ),
                ),
                TableSpec(
                    "UnitSubOrgInfo",
                    "org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitSubOrgInfo",
                    "CREATE TABLE IF NOT EXISTS `UnitSubOrgInfo` (`subOrgId` TEXT NOT NULL, `unitNumber` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`subOrgId`))",
                    listOf(
                        column("subOrgId", "TEXT", true, 1),
                        column("unitNumber", "TEXT", true),
                        column("type", "TEXT", true),
                        column("name", "TEXT", true),
                    ),
                ),
                TableSpec(
                    "UnitSubOrgPermission",
                    "org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitSubOrgPermission",
                    "CREATE TABLE IF NOT EXISTS `UnitSubOrgPermission` (`subOrgId` TEXT NOT NULL, `permissionType` TEXT NOT NULL, `permission` TEXT NOT NULL, PRIMARY KEY(`subOrgId`, `permissionType`))",
                    listOf(
                        column("subOrgId", "TEXT", true, 1),
                        column("permissionType", "TEXT", true, 2),
                        column("permission", "TEXT", true),
                    ),
                ),
                TableSpec(
                    "UnitProgramSyncStatus",
                    "org.valnoria.ldssa.shared.model.db.unitprogram.syncstatus.UnitProgramSyncStatus",
                    "CREATE TABLE IF NOT EXISTS `UnitProgramSyncStatus` (`id` TEXT NOT NULL, `syncItemType` TEXT NOT NULL, PRIMARY KEY(`id`, `syncItemType`))",
                    listOf(
                        column("id", "TEXT", true, 1),
                        column("syncItemType", "TEXT", true, 2),
                    ),
                ),
            ),
        )

        // Looked up by the database class's name rather than its type, so that this class
        // builds whatever the state of the other databases' classes.
        fun schemaOf(database: RoomDatabase): Schema = when (database.javaClass.name) {
            "org.valnoria.ldssa.shared.model.db.quoteoftheday.QuoteOfTheDayDatabase_Impl" -> QUOTE_OF_THE_DAY
            "org.valnoria.ldssa.shared.model.db.verseoftheday.VerseOfTheDayDatabase_Impl" -> VERSE_OF_THE_DAY
            "org.valnoria.ldssa.shared.model.db.searchterms.SearchTermsDatabase_Impl" -> SEARCH_TERMS
            "org.valnoria.ldssa.shared.model.db.sacredmusic.SacredMusicDatabase_Impl" -> SACRED_MUSIC
            "org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramDatabase_Impl" -> UNIT_PROGRAM
            else -> throw IllegalArgumentException("No open delegate for ${database.javaClass.name}")
        }
    }
}
