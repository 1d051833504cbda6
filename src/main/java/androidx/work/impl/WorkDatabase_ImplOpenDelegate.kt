/*
 * Supplies Room's open hooks for several databases from a table-driven description. schemaOf maps
 * the database's runtime class name to a Schema, and every hook walks that Schema. createAllTables
 * and dropAllTables build or remove its tables, indices, triggers and views. onOpen turns on
 * foreign keys when needed and starts invalidation tracking. onPreMigrate and onPostMigrate drop
 * and restore FTS sync triggers around migrations, and onValidateSchema compares the live tables
 * with the expected ones. Many table descriptions are parsed by table and ftsTable from the same
 * CREATE statements that createAllTables runs, so each statement serves both creation and
 * validation, and the companion builds each Schema only once for every instance to share.
 */
package androidx.work.impl

import androidx.room.RoomDatabase
import androidx.room.RoomDatabaseOpenAccess
import androidx.room.RoomOpenDelegate
import androidx.room.util.FtsTableInfo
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

    /**
     * This is the same object that the three schemaOf calls in the super call returned, because
     * schemaOf only picks among fixed companion values. For a database class it does not know, the
     * super call has already thrown IllegalArgumentException before this line runs.
     */
    private val schema: Schema = schemaOf(database)

    override fun createAllTables(connection: SQLiteConnection) {
        // Each table is created and then its own indices, so an index statement never runs before
        // the table it names. Every statement uses IF NOT EXISTS, so running this on a file that
        // already holds some of these tables does not throw; an existing table is simply kept as
        // it is.
        for (table in schema.tables) {
            connection.execSQL(table.createSql)
            for (index in table.indices) {
                connection.execSQL(index.createSql)
            }
        }
        // The FTS sync triggers run after all tables exist, because their bodies name both the
        // content table and its FTS table (Note and NoteFts for USER_DATA, SearchContent and
        // SearchContentFts for SEARCH); every other schema has no triggers.
        for (trigger in schema.triggers) {
            connection.execSQL(trigger)
        }
        // Views are created last and in list order, so a view that reads another view has to come
        // after it in the list, as StudyPlanProgress does before StudyPlanListItem, which joins
        // it. The statement is built from the pair's name and SELECT, for example CREATE VIEW
        // `Subitem` AS SELECT … FROM subitem_metadata for CATALOG.
        for ((name, query) in schema.views) {
            connection.execSQL("CREATE VIEW `$name` AS $query")
        }
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The schema's identityHash is written into room_master_table so that Room can check it on
        // later opens. INSERT OR REPLACE keeps a single row under the fixed id, so a second run
        // overwrites the row instead of adding one. The legacy hash is never stored here.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '${schema.identityHash}')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // IF EXISTS lets this run on a partly created database without throwing. SQLite removes a
        // table's indices and triggers with the table, so only tables and views need statements;
        // room_master_table is not in schema.tables and is left in place.
        for (table in schema.tables) {
            connection.execSQL("DROP TABLE IF EXISTS `${table.name}`")
        }
        // Views are dropped after their tables; SQLite does not check a view's SELECT when the
        // view is dropped, so this order does not fail.
        for ((name, _) in schema.views) {
            connection.execSQL("DROP VIEW IF EXISTS `$name`")
        }
    }

    /**
     * Nothing runs on first creation beyond what createAllTables already did.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        if (schema.tables.any { it.foreignKeys.isNotEmpty() }) {
            connection.execSQL("PRAGMA foreign_keys = ON")
        }
        RoomDatabaseOpenAccess.initInvalidationTracker(database, connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Room's helper removes the FTS content sync triggers before the migration statements run,
        // so statements that rebuild or copy a content table such as Note do not fire them.
        // onPostMigrate creates them again from schema.triggers.
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
        // The sync triggers of external-content FTS tables, dropped before migrating.
        for (trigger in schema.triggers) {
            // Each trigger statement uses IF NOT EXISTS, so a trigger that is still present is
            // left alone. Schemas with an empty trigger list, which is every schema except
            // USER_DATA and SEARCH, run nothing here.
            connection.execSQL(trigger)
        }
    }

    /**
     * Checks tables in list order and returns at the first mismatch, so the message names only one
     * table even when several differ. Views and triggers are not checked, and a table in the file
     * that the schema does not list is never read, so it cannot cause a failure.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        for (table in schema.tables) {
            if (table.fts) {
                // For an FTS table only the table name, the set of column names and the options in
                // its CREATE statement are compared; the TEXT types and nullability that ftsTable
                // gives the columns do not enter.
                val expectedFts = FtsTableInfo(table.name, table.columns.map { it.name }.toSet(), table.createSql)
                // Reads the FTS table that actually exists in the file under the same name, for
                // comparison with the expected one built above.
                val existingFts = FtsTableInfo.read(connection, table.name)
                if (expectedFts != existingFts) {
                    // The message names the table and its entity class and then prints both sides,
                    // for example NoteFts followed by its entity class name, then the expected and
                    // the found FTS info.
                    return ValidationResult(false, "${table.name}(${table.entityClassName}).\n Expected:\n$expectedFts\n Found:\n$existingFts")
                }
                continue
            }
            // The expected side keys columns by name and holds foreign keys and indices in sets,
            // so their order in the CREATE statements does not matter. Each index gets one ASC
            // order per column, so index_FolderAnnotation_annotationId_folderId expects orders
            // [ASC, ASC].
            val expected = TableInfo(
                table.name,
                table.columns.associateBy { it.name },
                table.foreignKeys.toMutableSet(),
                table.indices.map { TableInfo.Index(it.name, it.unique, it.columns, it.columns.map { "ASC" }) }.toMutableSet(),
            )
            // TableInfo.read gathers the live table's columns, foreign keys and indices, and the
            // comparison below uses TableInfo's equals. A difference in a column's type,
            // nullability or key position, or in a foreign key or index, makes them unequal.
            val existing = TableInfo.read(connection, table.name)
            if (expected != existing) {
                // trimMargin strips the margins of the header pieces, and the expected and found
                // TableInfo texts are appended between them, so the message reads as the table and
                // entity, then Expected: and the expected info, then Found: and the live info.
                return ValidationResult(false, """
                    |${table.name}(${table.entityClassName}).
                    | Expected:
                    |""".trimMargin() + expected + """
                    |
                    | Found:
                    |""".trimMargin() + existing)
            }
        }
        // Reached only when every table in schema.tables matched; the null message goes with the
        // success.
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
        val foreignKeys: List<TableInfo.ForeignKey> = emptyList(),
        val fts: Boolean = false,
    )

    /** [views] pairs each view's name with its SELECT; [triggers] are created with the tables. */
    class Schema(
        val version: Int,
        val identityHash: String,
        val legacyIdentityHash: String,
        val tables: List<TableSpec>,
        val views: List<Pair<String, String>> = emptyList(),
        val triggers: List<String> = emptyList(),
    )

    /**
     * Holds the parse helpers and one Schema per database. Kotlin initialises these properties in
     * the order they are written, so NAME must stay above the first Schema that calls table or
     * ftsTable; if it came later, it would still be unset when those helpers run.
     */
    companion object {
        /**
         * Builds an expected column marked as created from an entity. A primaryKeyPosition of 0
         * means the column is not in the key, and 1, 2 and so on give its place in a composite
         * key. No default is given unless defaultValue is passed, which the parsers below never
         * do.
         */
        private fun column(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int = 0, defaultValue: String? = null) =
            TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, TableInfo.CREATED_FROM_ENTITY)

        /**
         * Captures the text between a pair of backticks; on `a` TEXT, `b` findAll gives a, then b.
         * An identifier that itself holds a backtick does not match.
         */
        private val NAME = Regex("`([^`]+)`")

        /** Splits [body] at the commas that stand outside parentheses. */
        private fun splitTopLevel(body: String): List<String> {
            val parts = mutableListOf<String>()
            // depth counts the open parentheses, so the commas inside PRIMARY KEY(`a`, `b`) or a
            // FOREIGN KEY column list do not split the body. For example, `a` TEXT, PRIMARY
            // KEY(`a`, `b`) gives [`a` TEXT, PRIMARY KEY(`a`, `b`)].
            var depth = 0
            var start = 0
            body.forEachIndexed { i, c ->
                when (c) {
                    '(' -> depth++
                    ')' -> depth--
                    ',' -> if (depth == 0) {
                        // Each part is trimmed, so the startsWith checks in table and ftsTable see
                        // the backtick or keyword at its very start instead of a leading space.
                        parts.add(body.substring(start, i).trim())
                        start = i + 1
                    }
                }
            }
            // Everything after the last top-level comma forms the last part. An empty body yields
            // one empty string, which none of the startsWith checks in table accepts.
            parts.add(body.substring(start).trim())
            return parts
        }

        /**
         * Returns every backtick-quoted name in part, in the order it appears; the callers rely on
         * that order to tell the index name from the table and the parent table from its columns.
         */
        private fun names(part: String): List<String> = NAME.findAll(part).map { it.groupValues[1] }.toList()

        /**
         * A table as Room creates it, read from its CREATE statement (columns, primary key and
         * foreign keys) and its CREATE INDEX statements.
         */
        private fun table(entityClassName: String, createSql: String, vararg indexSql: String): TableSpec {
            // The first backtick name in a CREATE TABLE IF NOT EXISTS `Name` statement is the
            // table's own name. A statement with no backticks makes the !! throw while the
            // companion is being initialised.
            val name = NAME.find(createSql)!!.groupValues[1]
            // The body runs from the first '(' to the last ')', so the parentheses of PRIMARY
            // KEY(...) and REFERENCES x(...) stay inside it, and the later split leaves them
            // intact.
            val body = createSql.substring(createSql.indexOf('(') + 1, createSql.lastIndexOf(')'))
            val parts = splitTopLevel(body)
            // The columns of a table-level key, in the order given, so PRIMARY KEY(`locale`,
            // `date`) gives [locale, date]. The list is empty when the statement has no such
            // clause.
            val primaryKey = parts.firstOrNull { it.startsWith("PRIMARY KEY(") }?.let { names(it) } ?: emptyList()
            // Only the parts that begin with a backtick are column definitions; the PRIMARY KEY
            // and FOREIGN KEY parts start with keywords and are handled on their own.
            val columns = parts.filter { it.startsWith("`") }.map { part ->
                val columnName = names(part).first()
                // The type is the word right after the closing backtick, so `position` INTEGER NOT
                // NULL gives INTEGER, and `title` TEXT, with no further space, gives TEXT. DEFAULT
                // clauses such as DEFAULT '' are not read.
                val type = part.substringAfter("` ").substringBefore(' ')
                // A column that carries PRIMARY KEY itself gets position 1. Any other column gets
                // its index in the table-level key plus one, so date in PRIMARY KEY(`locale`,
                // `date`) gets 2, and a column outside the key gets -1 + 1 = 0.
                val position = if (part.contains("PRIMARY KEY")) 1 else primaryKey.indexOf(columnName) + 1
                column(columnName, type, part.contains("NOT NULL"), position)
            }
            // The column names come only from the text before REFERENCES, so the parent's column
            // names further on are not mixed in.
            val foreignKeys = parts.filter { it.startsWith("FOREIGN KEY(") }.map { part ->
                val columnNames = names(part.substringBefore("REFERENCES"))
                // After REFERENCES, the first name is the parent table and the rest are its
                // referenced columns, in the same order as the child columns.
                val reference = names(part.substringAfter("REFERENCES"))
                // For Bookmark's FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON
                // UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, this builds
                // parent Annotation, onDelete CASCADE, onUpdate NO ACTION, columns [annotationId]
                // and referenced columns [id]. The onDelete cut also stops at a following ON
                // clause, so either order of the two ON clauses parses.
                TableInfo.ForeignKey(
                    reference.first(),
                    part.substringAfter("ON DELETE ").substringBefore(" DEFERRABLE").substringBefore(" ON "),
                    part.substringAfter("ON UPDATE ").substringBefore(" ON DELETE"),
                    columnNames,
                    reference.drop(1),
                )
            }
            // In CREATE [UNIQUE] INDEX `name` ON `table` (`c1`, …) the backtick names come out as
            // [name, table, c1, …]. So index_RoleCatalog_locale_name yields columns [locale,
            // name], and UNIQUE anywhere in the statement marks the index unique.
            val indices = indexSql.map { sql ->
                val parts2 = names(sql)
                IndexSpec(parts2[0], sql.contains("UNIQUE"), parts2.drop(2), sql)
            }
            // fts keeps its default false, so onValidateSchema checks this table through
            // TableInfo, and the original createSql is kept for createAllTables to run unchanged.
            return TableSpec(name, entityClassName, createSql, columns, indices, foreignKeys)
        }

        /** An FTS4 table: its columns are those listed before the options. */
        private fun ftsTable(entityClassName: String, createSql: String): TableSpec {
            val name = NAME.find(createSql)!!.groupValues[1]
            val body = createSql.substring(createSql.indexOf('(') + 1, createSql.lastIndexOf(')'))
            // Keeps the backtick parts that contain a space, meaning a name followed by a type.
            // Options such as content=`Note` or tokenize=unicode61 do not start with a backtick
            // and are dropped. SearchContentFts is left with nine columns, all typed TEXT and
            // nullable here; in validation only their names are used.
            val columns = splitTopLevel(body).filter { it.startsWith("`") && it.contains(' ') }
                .map { column(names(it).first(), "TEXT", false) }
            // fts = true sends validation to FtsTableInfo. No key, index or foreign key is parsed
            // for an FTS table, so it never makes onOpen turn on foreign keys.
            return TableSpec(name, entityClassName, createSql, columns, fts = true)
        }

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

        /**
         * Version 1, the same shape as the quote table without imageAssetId. The two hash strings
         * go to RoomOpenDelegate as identityHash and legacyIdentityHash, and createAllTables
         * stores only the first.
         */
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

        /**
         * Two hand-written tables, each mapping a slug to a uri with slug alone as the key, so
         * each table holds at most one uri per slug.
         */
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

        /**
         * Version 3, with eight hand-written tables, none with indices or foreign keys. A column
         * added to one of these CREATE statements needs the same entry in that table's list; its
         * place in the list does not matter, since validation keys columns by name.
         */
        private val UNIT_PROGRAM = Schema(
            3,
            "6bd7e825f23af8e7de22f42b857438cb",
            "6bd7e825f23af8e7de22f42b857438cb",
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
                TableSpec(
                    "MediaFileNotification",
                    "org.valnoria.ldssa.shared.model.db.unitprogram.mediafilenotification.MediaFileNotification",
                    "CREATE TABLE IF NOT EXISTS `MediaFileNotification` (`id` TEXT NOT NULL, `unitProgramItemId` TEXT NOT NULL, PRIMARY KEY(`id`))",
                    listOf(
                        column("id", "TEXT", true, 1),
                        column("unitProgramItemId", "TEXT", true),
                    ),
                ),
            ),
        )

        // The UserData schema at version 32: each table as its entity and the migrations
        // (UserDataMigration6, the auto-migrations) leave it. NoteFts is an external-content FTS4
        // table over Note, kept in step by Room's sync triggers.
        private val USER_DATA = Schema(
            32,
            "db1847175c42624088d681a7550a8e70",
            "d1c01af45555ef7d4038abc76d710d84",
            listOf(
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.annotationset.AnnotationSet",
                    "CREATE TABLE IF NOT EXISTS `AnnotationSet` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `position` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `dirtyPosition` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation",
                    "CREATE TABLE IF NOT EXISTS `Annotation` (`id` TEXT NOT NULL, `annotationSetId` TEXT, `contentVersion` INTEGER NOT NULL, `device` TEXT, `source` TEXT, `docId` TEXT, `citation` TEXT, `locale` TEXT, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `dirtyBookmarkPosition` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.badgecatalogdatecheck.CatalogBadgeLastChecked",
                    "CREATE TABLE IF NOT EXISTS `CatalogBadgeLastChecked` (`locale` TEXT NOT NULL, `lastChecked` TEXT NOT NULL, `previousLastChecked` TEXT NOT NULL, PRIMARY KEY(`locale`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.bookmark.Bookmark",
                    "CREATE TABLE IF NOT EXISTS `Bookmark` (`annotationId` TEXT NOT NULL, `paragraphAid` TEXT, `wordOffset` INTEGER NOT NULL, `position` INTEGER NOT NULL, `name` TEXT NOT NULL, `citation` TEXT NOT NULL, PRIMARY KEY(`annotationId`), FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.contentitemannotationsyncqueue.ContentItemAnnotationSyncQueue",
                    "CREATE TABLE IF NOT EXISTS `ContentItemAnnotationSyncQueue` (`itemId` TEXT NOT NULL, `locale` TEXT NOT NULL, PRIMARY KEY(`itemId`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.customcollection.CustomCollection",
                    "CREATE TABLE IF NOT EXISTS `CustomCollection` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `dirtyPosition` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.customcollectionitem.CustomCollectionItem",
                    "CREATE TABLE IF NOT EXISTS `CustomCollectionItem` (`id` TEXT NOT NULL, `customCollectionId` TEXT NOT NULL, `locale` TEXT NOT NULL, `itemId` TEXT NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageRenditions` TEXT, `imageAssetId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`customCollectionId`) REFERENCES `CustomCollection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                    "CREATE INDEX IF NOT EXISTS `index_CustomCollectionItem_customCollectionId` ON `CustomCollectionItem` (`customCollectionId`)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.highlight.Highlight",
                    "CREATE TABLE IF NOT EXISTS `Highlight` (`id` TEXT NOT NULL, `annotationId` TEXT NOT NULL, `paragraphAid` TEXT, `offsetStart` INTEGER NOT NULL, `offsetEnd` INTEGER NOT NULL, `color` TEXT, `style` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                    "CREATE INDEX IF NOT EXISTS `index_Highlight_annotationId` ON `Highlight` (`annotationId`)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.itembadge.ItemBadge",
                    "CREATE TABLE IF NOT EXISTS `ItemBadge` (`itemId` TEXT NOT NULL, `collectionId` INTEGER NOT NULL, `collectionUri` TEXT NOT NULL, `languageNotificationUriType` TEXT NOT NULL, `locale` TEXT NOT NULL, `created` TEXT NOT NULL, `itemIsArchived` INTEGER NOT NULL, PRIMARY KEY(`itemId`, `collectionId`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.link.Link",
                    "CREATE TABLE IF NOT EXISTS `Link` (`id` TEXT NOT NULL, `annotationId` TEXT NOT NULL, `name` TEXT NOT NULL, `docId` TEXT, `paragraphAid` TEXT, `contentVersion` INTEGER NOT NULL, `locale` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                    "CREATE INDEX IF NOT EXISTS `index_Link_annotationId` ON `Link` (`annotationId`)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.note.Note",
                    "CREATE TABLE IF NOT EXISTS `Note` (`annotationId` TEXT NOT NULL, `title` TEXT, `content` TEXT, PRIMARY KEY(`annotationId`), FOREIGN KEY(`annotationId`) REFERENCES `Annotation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.folder.Folder",
                    "CREATE TABLE IF NOT EXISTS `Folder` (`id` TEXT NOT NULL, `parentId` TEXT, `name` TEXT NOT NULL, `description` TEXT, `position` INTEGER, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `dirtyPosition` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.folderannotation.FolderAnnotation",
                    "CREATE TABLE IF NOT EXISTS `FolderAnnotation` (`folderId` TEXT NOT NULL, `annotationId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`folderId`, `annotationId`))",
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_FolderAnnotation_annotationId_folderId` ON `FolderAnnotation` (`annotationId`, `folderId`)",
                    "CREATE INDEX IF NOT EXISTS `index_FolderAnnotation_annotationId` ON `FolderAnnotation` (`annotationId`)",
                ),
                ftsTable("org.valnoria.ldssa.shared.model.db.userdata.notefts.NoteFts", "CREATE VIRTUAL TABLE IF NOT EXISTS `NoteFts` USING FTS4(`title` TEXT, `content` TEXT, content=`Note`)"),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.screen.Screen",
                    "CREATE TABLE IF NOT EXISTS `Screen` (`id` TEXT NOT NULL, `androidTaskId` INTEGER, `deviceName` TEXT NOT NULL, `name` TEXT, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `uri` TEXT, `route` TEXT, `selectedBottomNavType` TEXT NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.syncstatus.SyncStatus",
                    "CREATE TABLE IF NOT EXISTS `SyncStatus` (`id` TEXT NOT NULL, `syncItemType` TEXT NOT NULL, PRIMARY KEY(`id`, `syncItemType`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.syncsortstatus.SyncSortStatus",
                    "CREATE TABLE IF NOT EXISTS `SyncSortStatus` (`id` TEXT NOT NULL, `syncItemType` TEXT NOT NULL, PRIMARY KEY(`id`, `syncItemType`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.tag.Tag",
                    "CREATE TABLE IF NOT EXISTS `Tag` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.tagannotation.TagAnnotation",
                    "CREATE TABLE IF NOT EXISTS `TagAnnotation` (`tagId` TEXT NOT NULL, `annotationId` TEXT NOT NULL, `annotationPosition` INTEGER NOT NULL, PRIMARY KEY(`tagId`, `annotationId`))",
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_TagAnnotation_annotationId_tagId` ON `TagAnnotation` (`annotationId`, `tagId`)",
                    "CREATE INDEX IF NOT EXISTS `index_TagAnnotation_annotationId` ON `TagAnnotation` (`annotationId`)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlan",
                    "CREATE TABLE IF NOT EXISTS `StudyPlan` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `categoryCode` TEXT DEFAULT NULL, `locale` TEXT, `bookId` TEXT, `name` TEXT NOT NULL, `imageRenditions` TEXT, `imageAssetId` TEXT, `position` INTEGER NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `dirtyPosition` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    "CREATE INDEX IF NOT EXISTS `index_StudyPlan_bookId` ON `StudyPlan` (`bookId`)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItem",
                    "CREATE TABLE IF NOT EXISTS `StudyPlanItem` (`id` TEXT NOT NULL, `studyPlanId` TEXT NOT NULL, `locale` TEXT, `bookId` TEXT, `docId` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `imageRenditions` TEXT, `imageAssetId` TEXT, `completed` INTEGER NOT NULL, `position` INTEGER NOT NULL, `startParagraphAid` TEXT, `endParagraphAid` TEXT, `sectionStartDate` TEXT, `sectionEndDate` TEXT, PRIMARY KEY(`id`))",
                    "CREATE INDEX IF NOT EXISTS `index_StudyPlanItem_studyPlanId` ON `StudyPlanItem` (`studyPlanId`)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.studyplanschedule.StudyPlanSchedule",
                    "CREATE TABLE IF NOT EXISTS `StudyPlanSchedule` (`id` TEXT NOT NULL, `studyPlanId` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT, `daysOfWeek` TEXT NOT NULL, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.studyplanreminder.StudyPlanReminder",
                    "CREATE TABLE IF NOT EXISTS `StudyPlanReminder` (`id` TEXT NOT NULL, `studyPlanId` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `time` TEXT NOT NULL, `daysOfWeek` TEXT NOT NULL, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.history.History",
                    "CREATE TABLE IF NOT EXISTS `History` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `uri` TEXT, `route` TEXT, `routeBase` TEXT, `created` TEXT NOT NULL, `imageRenditions` TEXT, `imageAssetId` TEXT, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.mediahistory.MediaHistory",
                    "CREATE TABLE IF NOT EXISTS `MediaHistory` (`itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `type` TEXT NOT NULL, `locale` TEXT NOT NULL, `audioVoiceType` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `imageRenditions` TEXT, `imageAssetId` TEXT, `created` TEXT NOT NULL, PRIMARY KEY(`itemId`, `subitemId`, `type`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.searchhistory.SearchHistory",
                    "CREATE TABLE IF NOT EXISTS `SearchHistory` (`searchText` TEXT NOT NULL, `lastUpdate` TEXT NOT NULL, PRIMARY KEY(`searchText`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenItem",
                    "CREATE TABLE IF NOT EXISTS `HomeScreenItem` (`homeScreenItemType` TEXT NOT NULL, `position` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`homeScreenItemType`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotification",
                    "CREATE TABLE IF NOT EXISTS `LanguageNotification` (`locale` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `uri` TEXT NOT NULL, `title` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`locale`, `uri`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.dailystudystreak.DailyStudyStreak",
                    "CREATE TABLE IF NOT EXISTS `DailyStudyStreak` (`epochDay` INTEGER NOT NULL, PRIMARY KEY(`epochDay`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.dailystudystreakserverdata.DailyStudyStreakServerData",
                    "CREATE TABLE IF NOT EXISTS `DailyStudyStreakServerData` (`id` TEXT NOT NULL, `currentStreakStartDate` TEXT NOT NULL, `currentStreakDays` INTEGER NOT NULL, `longestStreakStartDate` TEXT NOT NULL, `longestStreakDays` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessing.PatriarchalBlessingEntity",
                    "CREATE TABLE IF NOT EXISTS `PatriarchalBlessing` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `date` TEXT, `alternativeDate` TEXT, `patriarchName` TEXT, `text` TEXT, `version` INTEGER, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusEntity",
                    "CREATE TABLE IF NOT EXISTS `PatriarchalBlessingStatus` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `requestDate` TEXT, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.playlist.PlaylistEntity",
                    "CREATE TABLE IF NOT EXISTS `Playlist` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `position` INTEGER NOT NULL, `shareKey` TEXT, `shareType` TEXT NOT NULL, `createdByApp` TEXT NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `lastUsed` TEXT, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `lastUsedDirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.playlistitem.PlaylistItemEntity",
                    "CREATE TABLE IF NOT EXISTS `PlaylistItem` (`id` TEXT NOT NULL, `playlistId` TEXT NOT NULL, `position` INTEGER NOT NULL, `assetId` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT, `publication` TEXT, `mediaType` TEXT NOT NULL, `locale` TEXT NOT NULL, `imageAssetId` TEXT, `shareUrl` TEXT, `added` TEXT, `sourceType` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`playlistId`) REFERENCES `Playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                    "CREATE INDEX IF NOT EXISTS `index_PlaylistItem_playlistId` ON `PlaylistItem` (`playlistId`)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.userdata.sharedWithMe.SharedWithMeEntity",
                    "CREATE TABLE IF NOT EXISTS `SharedWithMe` (`id` TEXT NOT NULL, `sharedType` TEXT NOT NULL, `shareKey` TEXT NOT NULL, `shareAccepted` TEXT, `ownerModified` TEXT, `playlistId` TEXT, `lastModified` TEXT NOT NULL, `lastUsed` TEXT, `status` TEXT NOT NULL, `dirty` INTEGER NOT NULL, `lastUsedDirty` INTEGER NOT NULL, `syncedToServer` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                ),
            ),
            views = listOf(
                "StudyPlanItemListItem" to "SELECT  studyplan.id                   AS planId,\n                   studyplanitem.bookid           AS planBookId,\n                   studyplan.type                 AS planType,\n                   studyplan.position,\n                   studyplan.locale               AS planLocale,\n                   studyplanitem.sectionstartdate AS sectionStartDate,\n                   studyplanitem.sectionenddate   AS sectionEndDate,\n                   studyplanitem.id               AS itemId,\n                   studyplanitem.bookid           AS itemBookId,\n                   studyplanitem.docid            AS itemDocId,\n                   studyplanitem.position         AS itemPosition,\n                   studyplanitem.title            AS itemTitle,\n                   studyplanitem.subtitle         AS itemSubtitle,\n                   studyplanitem.imagerenditions  AS itemImageRenditions,\n                   studyplanitem.imageAssetId     AS itemImageAssetId,\n                   studyplanitem.locale           AS itemLocale,\n                   studyplanitem.completed        AS completed\n            FROM   studyplanitem\n                   JOIN studyplan\n                     ON studyplan.id = studyplanitem.studyplanid\n            WHERE  studyplan.status = 'ACTIVE'",
                "StudyPlanProgress" to "SELECT StudyPlan.id as studyPlanId, avg(StudyPlanItem.completed) * 100 AS progress FROM StudyPlanItem JOIN StudyPlan ON StudyPlan.id = StudyPlanItem.studyPlanId GROUP BY StudyPlan.id",
                "StudyPlanSectionStatus" to "SELECT StudyPlanItem.studyPlanId AS studyPlanId, position, sectionStartDate, sectionEndDate, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate) AS itemCount, (SELECT count(1) FROM StudyPlanItem AS subItemCount WHERE studyPlanId = StudyPlanItem.studyPlanId AND sectionStartDate = StudyPlanItem.sectionStartDate AND sectionEndDate = StudyPlanItem.sectionEndDate AND completed = 1) AS itemCompletedCount FROM StudyPlanItem GROUP BY studyPlanId, sectionStartDate, sectionEndDate ORDER BY studyPlanId, position",
                "StudyPlanListItem" to "SELECT StudyPlan.id AS studyPlanId, StudyPlan.type, StudyPlan.position, StudyPlan.name, StudyPlan.imageRenditions, StudyPlan.imageAssetId, StudyPlan.lastModified, StudyPlanProgress.progress, StudyPlanReminder.enabled AS reminderEnabled, (SELECT count(DISTINCT sectionStartDate) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalSections, (SELECT count(id) FROM StudyPlanItem WHERE StudyPlanItem.studyPlanId = StudyPlan.id) AS totalItems, StudyPlanSchedule.daysOfWeek AS scheduleDaysOfWeek, StudyPlanSchedule.endDate AS scheduleEndDate FROM StudyPlan LEFT JOIN StudyPlanProgress ON StudyPlanProgress.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanReminder ON StudyPlanReminder.studyPlanId = StudyPlan.id LEFT JOIN StudyPlanSchedule ON StudyPlanSchedule.studyPlanId = StudyPlan.id WHERE StudyPlan.status = 'ACTIVE'",
            ),
            triggers = listOf(
                "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_NoteFts_BEFORE_UPDATE BEFORE UPDATE ON `Note` BEGIN DELETE FROM `NoteFts` WHERE `docid`=OLD.`rowid`; END",
                "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_NoteFts_BEFORE_DELETE BEFORE DELETE ON `Note` BEGIN DELETE FROM `NoteFts` WHERE `docid`=OLD.`rowid`; END",
                "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_NoteFts_AFTER_UPDATE AFTER UPDATE ON `Note` BEGIN INSERT INTO `NoteFts`(`docid`, `title`, `content`) VALUES (NEW.`rowid`, NEW.`title`, NEW.`content`); END",
                "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_NoteFts_AFTER_INSERT AFTER INSERT ON `Note` BEGIN INSERT INTO `NoteFts`(`docid`, `title`, `content`) VALUES (NEW.`rowid`, NEW.`title`, NEW.`content`); END",
            ),
        )

        // The catalog schema at version 1, as the catalog DAOs read it (a downloaded catalog is
        // opened with its identity hash fixed to this one, so it is not validated against it).
        private val CATALOG = Schema(
            1,
            "48a1219b7a8cda793cf31bcde1dd3806",
            "48a1219b7a8cda793cf31bcde1dd3806",
            listOf(
                table(
                    "org.valnoria.ldssa.shared.model.db.catalog.item.Item",
                    "CREATE TABLE IF NOT EXISTS `item` (`id` TEXT NOT NULL, `external_id` TEXT NOT NULL, `language_id` INTEGER NOT NULL, `source_id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `title` TEXT NOT NULL, `image_renditions` TEXT, `imageAssetId` TEXT, `item_category_id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `is_obsolete` INTEGER NOT NULL, `type` TEXT NOT NULL, `createdDate` TEXT, `lastModifiedDate` TEXT, `searchPrimaryCategoryId` INTEGER NOT NULL, `searchSubCategoryId` INTEGER, `aiChatbotEnabled` INTEGER NOT NULL DEFAULT FALSE, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.catalog.item.ItemCategory",
                    "CREATE TABLE IF NOT EXISTS `item_category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.catalog.itemmedia.ItemMedia",
                    "CREATE TABLE IF NOT EXISTS `ItemMedia` (`itemId` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `url` TEXT NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`itemId`, `mediaType`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.catalog.cataloglanguage.CatalogLanguage",
                    "CREATE TABLE IF NOT EXISTS `language` (`id` INTEGER NOT NULL, `iso639_3` TEXT NOT NULL, `bcp47` TEXT, `root_library_collection_id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.catalog.languagename.LanguageName",
                    "CREATE TABLE IF NOT EXISTS `language_name` (`language_id` INTEGER NOT NULL, `localization_language_id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`language_id`, `localization_language_id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.catalog.librarycollection.LibraryCollection",
                    "CREATE TABLE IF NOT EXISTS `library_collection` (`id` INTEGER NOT NULL, `library_section_id` INTEGER, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, `uri` TEXT NOT NULL, `image_renditions` TEXT, `imageAssetId` TEXT, `type` TEXT NOT NULL, `is_archived` INTEGER NOT NULL DEFAULT FALSE, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.catalog.libraryitem.LibraryItem",
                    "CREATE TABLE IF NOT EXISTS `library_item` (`id` INTEGER NOT NULL, `library_section_id` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.catalog.librarycollection.LibrarySection",
                    "CREATE TABLE IF NOT EXISTS `library_section` (`id` INTEGER NOT NULL, `library_collection_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.catalog.catalogmetadata.CatalogMetaData",
                    "CREATE TABLE IF NOT EXISTS `metadata` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.catalog.searchgoto.SearchGoto",
                    "CREATE TABLE IF NOT EXISTS `search_goto` (`item_id` TEXT NOT NULL, `item_position` INTEGER NOT NULL, `nav_section_id` INTEGER NOT NULL, `nav_collection_id` INTEGER, `nav_position` INTEGER NOT NULL, `subitem_id` TEXT, `title` TEXT NOT NULL, `short_title` TEXT, `chapter_count` INTEGER NOT NULL, `has_verses` INTEGER NOT NULL, PRIMARY KEY(`item_id`, `nav_section_id`, `nav_position`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.catalog.catalogsource.CatalogSource",
                    "CREATE TABLE IF NOT EXISTS `source` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.catalog.publicationtopic.PublicationTopic",
                    "CREATE TABLE IF NOT EXISTS `PublicationTopic` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `topicId` TEXT NOT NULL, `collectionType` TEXT NOT NULL, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.catalog.publicationtopic.PublicationTopicSubitem",
                    "CREATE TABLE IF NOT EXISTS `PublicationTopicSubitem` (`topicId` INTEGER NOT NULL, `subitemId` TEXT NOT NULL, PRIMARY KEY(`topicId`, `subitemId`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.catalog.speaker.Speaker",
                    "CREATE TABLE IF NOT EXISTS `speaker` (`id` INTEGER NOT NULL, `uri` TEXT, `full_name` TEXT NOT NULL, `family_name` TEXT NOT NULL, `role` TEXT, `seniority` INTEGER, `image_renditions` TEXT, `imageAssetId` TEXT, `speakerId` TEXT, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.catalog.speakersubitem.SpeakerSubitem",
                    "CREATE TABLE IF NOT EXISTS `speaker_subitem` (`speaker_id` INTEGER NOT NULL, `subitem_id` TEXT NOT NULL, PRIMARY KEY(`speaker_id`, `subitem_id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.catalog.stopword.StopWord",
                    "CREATE TABLE IF NOT EXISTS `stopword` (`word` TEXT NOT NULL, PRIMARY KEY(`word`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.catalog.subitemmetadata.SubitemMetadata",
                    "CREATE TABLE IF NOT EXISTS `subitem_metadata` (`item_id` TEXT NOT NULL, `subitem_id` TEXT NOT NULL, `subitem_uri` TEXT, `version` INTEGER NOT NULL, `title` TEXT, `subtitle` TEXT, `image_renditions` TEXT, `imageAssetId` TEXT, `position` INTEGER NOT NULL, `number` TEXT, `docAssetId` TEXT, PRIMARY KEY(`subitem_id`))",
                    "CREATE INDEX IF NOT EXISTS `index_subitem_metadata_item_id` ON `subitem_metadata` (`item_id`)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.catalog.topic.Topic",
                    "CREATE TABLE IF NOT EXISTS `topic` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `topicId` TEXT NOT NULL, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.catalog.topic.TopicSubitem",
                    "CREATE TABLE IF NOT EXISTS `topic_subitem` (`topic_id` INTEGER NOT NULL, `subitem_id` TEXT NOT NULL, PRIMARY KEY(`topic_id`, `subitem_id`))",
                ),
            ),
            // SubitemMetadataDao reads the subitems through this view, by their entity's names.
            views = listOf(
                "Subitem" to "SELECT item_id AS itemId, subitem_id AS subitemId, subitem_uri AS subitemUri, version, title, subtitle, image_renditions AS imageRenditions, imageAssetId, position, number, docAssetId AS documentAssetId FROM subitem_metadata",
            ),
        )

        /**
         * Version 2, with one parsed table keyed on id. categoryCode is declared DEFAULT NULL
         * without NOT NULL, so table expects it as a nullable TEXT column with no default.
         */
        private val FEATURED_STUDY_PLAN = Schema(
            2,
            "f19ee6ad128b91db93a43d49bce9ce8b",
            "d9a11e87ba2c716ee6eb03f85cd0605d",
            listOf(
                table(
                    "org.valnoria.ldssa.shared.model.db.featuredstudyplan.featuredstudyplan.FeaturedStudyPlanEntity",
                    "CREATE TABLE IF NOT EXISTS `FeaturedStudyPlan` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `planType` TEXT NOT NULL, `categoryCode` TEXT DEFAULT NULL, `lang` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `uri` TEXT NOT NULL, `position` INTEGER NOT NULL, `availableStartDateTime` TEXT, `availableStartTimeZoneId` TEXT, `availableEndDateTime` TEXT, `availableEndTimeZoneId` TEXT, `scheduleEndDate` TEXT, `scheduleDurationDays` INTEGER, `imageAssetId` TEXT, PRIMARY KEY(`id`))",
                ),
            ),
        )

        // The schemas below are read from each database's entities, insert adapters and
        // migrations; their hashes are the MD5 of their CREATE statements, as for SEARCH_TERMS.
        private val GL = Schema(
            20,
            "d7593a8b572fd2fd0c29fb1f3a63c9bb",
            "d7593a8b572fd2fd0c29fb1f3a63c9bb",
            listOf(
                table(
                    "org.valnoria.ldssa.shared.model.db.gl.bannernotified.BannerNotified",
                    "CREATE TABLE IF NOT EXISTS `BannerNotified` (`bannerId` TEXT NOT NULL, `created` TEXT NOT NULL, PRIMARY KEY(`bannerId`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudio",
                    "CREATE TABLE IF NOT EXISTS `DownloadedAudio` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `audioId` TEXT NOT NULL, `audioType` TEXT NOT NULL, `title` TEXT NOT NULL, `size` INTEGER NOT NULL, `lastAccessed` TEXT, PRIMARY KEY(`id`))",
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedAudio_audioId` ON `DownloadedAudio` (`audioId`)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.gl.downloadeditem.DownloadedItem",
                    "CREATE TABLE IF NOT EXISTS `DownloadedItem` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `itemId` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL, `installedVersion` TEXT, `ftsIndexed` INTEGER NOT NULL, `lastAccessed` TEXT, `ftsIndexable` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedItem_itemId` ON `DownloadedItem` (`itemId`)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.gl.downloadedvideo.DownloadedVideo",
                    "CREATE TABLE IF NOT EXISTS `DownloadedVideo` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `videoId` TEXT NOT NULL, `title` TEXT NOT NULL, `size` INTEGER NOT NULL, `lastAccessed` TEXT, PRIMARY KEY(`id`))",
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedVideo_videoId` ON `DownloadedVideo` (`videoId`)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.gl.downloadedpdf.DownloadedPdf",
                    "CREATE TABLE IF NOT EXISTS `DownloadedPdf` (`itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `locale` TEXT NOT NULL, `installedVersion` TEXT, `type` TEXT NOT NULL DEFAULT 'PDF', PRIMARY KEY(`itemId`, `subitemId`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.gl.downloadedmusicxml.DownloadedMusicXml",
                    "CREATE TABLE IF NOT EXISTS `DownloadedMusicXml` (`itemId` TEXT NOT NULL, `locale` TEXT NOT NULL, `installedVersion` TEXT, PRIMARY KEY(`itemId`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.gl.downloadedcatalog.DownloadedCatalog",
                    "CREATE TABLE IF NOT EXISTS `DownloadedCatalog` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `languageName` TEXT NOT NULL, `installedVersion` TEXT, PRIMARY KEY(`id`))",
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadedCatalog_locale` ON `DownloadedCatalog` (`locale`)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.gl.downloadqueueitem.DownloadQueueItem",
                    "CREATE TABLE IF NOT EXISTS `DownloadQueueItem` (`id` TEXT NOT NULL, `androidDownloadId` INTEGER, `mediaType` TEXT NOT NULL, `processingDownloadedItem` INTEGER NOT NULL, `title` TEXT NOT NULL, `locale` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `version` TEXT, `videoId` TEXT, `audioId` TEXT, `audioType` TEXT NOT NULL, `sourceUri` TEXT NOT NULL, `catalogName` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL, PRIMARY KEY(`id`))",
                    "CREATE INDEX IF NOT EXISTS `index_DownloadQueueItem_androidDownloadId` ON `DownloadQueueItem` (`androidDownloadId`)",
                    "CREATE INDEX IF NOT EXISTS `index_DownloadQueueItem_locale` ON `DownloadQueueItem` (`locale`)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.gl.mediaplaybackposition.MediaPlaybackPosition",
                    "CREATE TABLE IF NOT EXISTS `MediaPlaybackPosition` (`id` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `type` TEXT NOT NULL, `mediaId` TEXT NOT NULL, `playbackPosition` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_MediaPlaybackPosition_itemId_subitemId_type_mediaId` ON `MediaPlaybackPosition` (`itemId`, `subitemId`, `type`, `mediaId`)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.gl.rolecatalog.RoleCatalog",
                    "CREATE TABLE IF NOT EXISTS `RoleCatalog` (`id` TEXT NOT NULL, `locale` TEXT NOT NULL, `name` TEXT NOT NULL, `baseUrl` TEXT NOT NULL, `catalogItemSourceType` TEXT NOT NULL, `version` TEXT, `installed` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_RoleCatalog_locale_name` ON `RoleCatalog` (`locale`, `name`)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.gl.forcecatalogversion.ForceCatalogVersion",
                    "CREATE TABLE IF NOT EXISTS `ForceCatalogVersion` (`locale` TEXT NOT NULL, `roleCatalogName` TEXT NOT NULL, `forceVersion` TEXT, PRIMARY KEY(`locale`, `roleCatalogName`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.gl.ftsremovequeue.FtsRemoveQueue",
                    "CREATE TABLE IF NOT EXISTS `FtsRemoveQueue` (`itemId` TEXT NOT NULL, `locale` TEXT NOT NULL, PRIMARY KEY(`itemId`, `locale`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.gl.searchrank.SearchRank",
                    "CREATE TABLE IF NOT EXISTS `SearchRank` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `created` TEXT NOT NULL, `lastModified` TEXT NOT NULL, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.gl.searchrankdetail.SearchRankDetail",
                    "CREATE TABLE IF NOT EXISTS `SearchRankDetail` (`searchRankId` TEXT NOT NULL, `contentTextWeight` INTEGER NOT NULL, `itemTitleWeight` INTEGER NOT NULL, `subitemTitleWeight` INTEGER NOT NULL, `speakerNameWeight` INTEGER NOT NULL, `speakerNameBoost` INTEGER NOT NULL, `scripturesBoost` INTEGER NOT NULL, `conferenceBoost` INTEGER NOT NULL, `handbookBoost` INTEGER NOT NULL, `magazinesBoost` INTEGER NOT NULL, `videosBoost` INTEGER NOT NULL, `otherBoost` INTEGER NOT NULL, PRIMARY KEY(`searchRankId`), FOREIGN KEY(`searchRankId`) REFERENCES `SearchRank`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditem.ComeFollowMeCardItemEntity",
                    "CREATE TABLE IF NOT EXISTS `ComeFollowMeCardItem` (`comeFollowMeCardItemId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `title` TEXT, `subtitle` TEXT, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `imageAssetId` TEXT, PRIMARY KEY(`comeFollowMeCardItemId`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditemref.ComeFollowMeCardItemRefEntity",
                    "CREATE TABLE IF NOT EXISTS `ComeFollowMeCardItemRef` (`comeFollowMeCardItemRefId` TEXT NOT NULL, `comeFollowMeCardItemId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, `startParagraphAid` TEXT NOT NULL, `endParagraphAid` TEXT NOT NULL, `imageAssetId` TEXT, PRIMARY KEY(`comeFollowMeCardItemRefId`), FOREIGN KEY(`comeFollowMeCardItemId`) REFERENCES `ComeFollowMeCardItem`(`comeFollowMeCardItemId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
                ),
            ),
        )

        /**
         * Version 2. Banner's name column declares DEFAULT '', which the parser drops, and
         * BannerButton's three-column key gives bannerId, lang and buttonNumber the positions 1, 2
         * and 3.
         */
        private val BANNER = Schema(
            2,
            "5b78091985ffb21e6b984a40074a36e6",
            "5b78091985ffb21e6b984a40074a36e6",
            listOf(
                table(
                    "org.valnoria.ldssa.shared.model.db.banner.banner.BannerEntity",
                    "CREATE TABLE IF NOT EXISTS `Banner` (`id` TEXT NOT NULL, `name` TEXT NOT NULL DEFAULT '', `type` TEXT NOT NULL, `notifyOnStreamStart` INTEGER NOT NULL, `notifyOnEventStart` INTEGER NOT NULL, `notifyOnBannerStart` INTEGER NOT NULL, `button2Type` TEXT, `showOnHomePage` INTEGER NOT NULL, `position` INTEGER, `streamStartDateTime` TEXT, `streamStartTimeZoneId` TEXT, `eventStartDateTime` TEXT, `eventStartTimeZoneId` TEXT, `bannerStartDateTime` TEXT NOT NULL, `bannerStartTimeZoneId` TEXT, `bannerEndDateTime` TEXT NOT NULL, `bannerEndTimeZoneId` TEXT, `itemUri` TEXT, `hlsStreamUrl` TEXT, `dashStreamUrl` TEXT, `alternativeWatchUrl` TEXT, `button1Uri` TEXT, `button1Url` TEXT, `button2Uri` TEXT, `button2Url` TEXT, `colorTheme` TEXT NOT NULL, `squareImageAssetId` TEXT NOT NULL, `landscapeImageAssetId` TEXT NOT NULL, `androidPackageName` TEXT, `androidLink` TEXT, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.banner.bannertext.BannerTextEntity",
                    "CREATE TABLE IF NOT EXISTS `BannerText` (`bannerId` TEXT NOT NULL, `lang` TEXT NOT NULL, `supertitleText` TEXT, `titleText` TEXT NOT NULL, `subtitleText` TEXT, PRIMARY KEY(`bannerId`, `lang`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.banner.bannerbutton.BannerButtonEntity",
                    "CREATE TABLE IF NOT EXISTS `BannerButton` (`bannerId` TEXT NOT NULL, `lang` TEXT NOT NULL, `buttonNumber` INTEGER NOT NULL, `buttonText` TEXT NOT NULL, `shareText` TEXT, `shareUrl` TEXT, `uri` TEXT, `url` TEXT, `youTubeId` TEXT, PRIMARY KEY(`bannerId`, `lang`, `buttonNumber`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.banner.bannercollection.BannerCollectionEntity",
                    "CREATE TABLE IF NOT EXISTS `BannerCollection` (`bannerId` TEXT NOT NULL, `collectionUri` TEXT NOT NULL, PRIMARY KEY(`bannerId`, `collectionUri`))",
                ),
            ),
        )

        /**
         * Version 1, four tables, three of them with indices. HelpTipOfWeek gets two non-unique
         * single-column indices, on startDate and on endDate, which createAllTables creates right
         * after the table.
         */
        private val HELP_TIPS = Schema(
            1,
            "fd5697536cf21529be6c5952cc3f045d",
            "fd5697536cf21529be6c5952cc3f045d",
            listOf(
                table(
                    "org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionEntity",
                    "CREATE TABLE IF NOT EXISTS `HelpTipCollection` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `position` INTEGER NOT NULL, `bannerImageAssetId` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.helptips.helptip.HelpTipEntity",
                    "CREATE TABLE IF NOT EXISTS `HelpTip` (`id` TEXT NOT NULL, `tipCollectionId` TEXT NOT NULL, `rootId` TEXT, `appVersion` TEXT, `title` TEXT NOT NULL, `position` INTEGER NOT NULL, `description` TEXT, `searchableText` TEXT, `hlsDistributionUrl` TEXT, `videoDistributionUrl` TEXT, `thumbnailImageAssetId` TEXT, PRIMARY KEY(`id`))",
                    "CREATE INDEX IF NOT EXISTS `index_HelpTip_tipCollectionId` ON `HelpTip` (`tipCollectionId`)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.helptips.helptipbutton.HelpTipButtonEntity",
                    "CREATE TABLE IF NOT EXISTS `HelpTipButton` (`id` TEXT NOT NULL, `helpTipId` TEXT NOT NULL, `text` TEXT, `link` TEXT, PRIMARY KEY(`id`))",
                    "CREATE INDEX IF NOT EXISTS `index_HelpTipButton_helpTipId` ON `HelpTipButton` (`helpTipId`)",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.helptips.tipofweek.HelpTipOfWeekEntity",
                    "CREATE TABLE IF NOT EXISTS `HelpTipOfWeek` (`rootId` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, PRIMARY KEY(`rootId`))",
                    "CREATE INDEX IF NOT EXISTS `index_HelpTipOfWeek_startDate` ON `HelpTipOfWeek` (`startDate`)",
                    "CREATE INDEX IF NOT EXISTS `index_HelpTipOfWeek_endDate` ON `HelpTipOfWeek` (`endDate`)",
                ),
            ),
        )

        /**
         * Keyed on startDate alone, so no two rows can share a start date; endDate has a
         * non-unique index.
         */
        private val IMAGE_OF_THE_WEEK = Schema(
            1,
            "9b34adeb5890a2ab23cbf24f9e5fdf6e",
            "9b34adeb5890a2ab23cbf24f9e5fdf6e",
            listOf(
                table(
                    "org.valnoria.ldssa.shared.model.db.imageoftheweek.imageoftheweek.ImageOfTheWeekEntity",
                    "CREATE TABLE IF NOT EXISTS `ImageOfTheWeek` (`title` TEXT NOT NULL, `artist` TEXT, `imageAssetId` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `uri` TEXT, PRIMARY KEY(`startDate`))",
                    "CREATE INDEX IF NOT EXISTS `index_ImageOfTheWeek_endDate` ON `ImageOfTheWeek` (`endDate`)",
                ),
            ),
        )

        /**
         * Its one table is named language, a name CATALOG also uses with other columns. Which of
         * the two is created and checked depends only on the database class that schemaOf matches.
         */
        private val LANGUAGE = Schema(
            2,
            "b8fcc15f34a784d6eb82ae34dc54402f",
            "b8fcc15f34a784d6eb82ae34dc54402f",
            listOf(
                table(
                    "org.valnoria.ldssa.shared.model.db.language.language.Language",
                    "CREATE TABLE IF NOT EXISTS `language` (`id` INTEGER NOT NULL, `nativeName` TEXT NOT NULL, `lds_language_code` TEXT, `iso639_3` TEXT, `bcp47` TEXT, PRIMARY KEY(`id`))",
                ),
            ),
        )

        // Content files are downloaded whole; only the tables an older file may lack are created
        // here, and the file's identity hash is set to this one before it is opened.
        private val CONTENT = Schema(
            1,
            "93853020189569dc8104ab8317d5536a",
            "93853020189569dc8104ab8317d5536a",
            listOf(
                table(
                    "org.valnoria.ldssa.shared.model.db.content.associatedimage.AssociatedImage",
                    "CREATE TABLE IF NOT EXISTS `AssociatedImage` (`id` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `paragraphId` TEXT NOT NULL, `imageRenditions` TEXT, `imageAssetId` TEXT, `title` TEXT, PRIMARY KEY(`id`, `subitemId`, `paragraphId`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.content.associatedvideo.AssociatedVideo",
                    "CREATE TABLE IF NOT EXISTS `AssociatedVideo` (`id` TEXT NOT NULL, `subitemId` TEXT NOT NULL, `paragraphId` TEXT NOT NULL, `hlsUrl` TEXT, `duration` INTEGER, `captionUrl` TEXT, `description` TEXT, `stillImageRenditions` TEXT, `thumbnailImageRenditions` TEXT, `title` TEXT, `videoRenditions` TEXT, `keywords` TEXT, `stillImageAssetId` TEXT, `thumbnailImageAssetId` TEXT, PRIMARY KEY(`id`, `subitemId`, `paragraphId`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.content.associatedtext.AssociatedText",
                    "CREATE TABLE IF NOT EXISTS `AssociatedText` (`subitemId` TEXT NOT NULL, `paragraphId` TEXT NOT NULL, `uri` TEXT NOT NULL, `text` TEXT, PRIMARY KEY(`subitemId`, `paragraphId`, `uri`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.content.topic.Topic",
                    "CREATE TABLE IF NOT EXISTS `Topic` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `topicId` TEXT, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.content.topicsubitem.TopicSubitem",
                    "CREATE TABLE IF NOT EXISTS `TopicSubitem` (`topicId` INTEGER NOT NULL, `subitemId` TEXT NOT NULL, PRIMARY KEY(`topicId`, `subitemId`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.content.subitemmedia.SubitemMedia",
                    "CREATE TABLE IF NOT EXISTS `SubitemMedia` (`subitemId` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `position` INTEGER NOT NULL, `restriction` TEXT NOT NULL, PRIMARY KEY(`subitemId`, `mediaType`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.content.category.Category",
                    "CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.content.categorysubitem.CategorySubitem",
                    "CREATE TABLE IF NOT EXISTS `CategorySubitem` (`categoryId` INTEGER NOT NULL, `subitemId` TEXT NOT NULL, PRIMARY KEY(`categoryId`, `subitemId`))",
                ),
                table(
                    "org.valnoria.ldssa.shared.model.db.content.navitem.NavItemDb",
                    "CREATE TABLE IF NOT EXISTS `NavItemDb` (`id` INTEGER NOT NULL, `imageAssetId` TEXT, `renditions` TEXT, PRIMARY KEY(`id`))",
                ),
                ftsTable("org.valnoria.ldssa.shared.model.db.content.contentfts.ContentFts", "CREATE VIRTUAL TABLE IF NOT EXISTS `contentFts` USING FTS4(`itemId` TEXT)"),
                ftsTable("org.valnoria.ldssa.shared.model.db.content.imagefts.ImageFts", "CREATE VIRTUAL TABLE IF NOT EXISTS `imageFts` USING FTS4(`id` TEXT)"),
            ),
        )

        /**
         * One content table and an external-content FTS4 table over it that uses the unicode61
         * tokenizer. The four triggers copy each insert, update and delete on SearchContent into
         * SearchContentFts, and onPreMigrate and onPostMigrate drop and recreate them around
         * migrations. SearchContent's three-column key includes navItemSubtitle, which is declared
         * without NOT NULL.
         */
        private val SEARCH = Schema(
            1,
            "617db21519778130a10222f9d2d3bc7a",
            "617db21519778130a10222f9d2d3bc7a",
            listOf(
                table(
                    "org.valnoria.ldssa.shared.model.db.search.searchcontent.SearchContent",
                    "CREATE TABLE IF NOT EXISTS `SearchContent` (`subitemId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `title` TEXT NOT NULL, `navItemSubtitle` TEXT, `itemTitle` TEXT NOT NULL, `libraryItemTitle` TEXT NOT NULL, `searchPrimaryCategoryId` INTEGER NOT NULL, `searchSubCategoryId` INTEGER, `html` TEXT NOT NULL, PRIMARY KEY(`itemId`, `subitemId`, `navItemSubtitle`))",
                ),
                ftsTable("org.valnoria.ldssa.shared.model.db.search.searchcontentfts.SearchContentFts", "CREATE VIRTUAL TABLE IF NOT EXISTS `SearchContentFts` USING FTS4(`subitemId` TEXT, `itemId` TEXT, `title` TEXT, `navItemSubtitle` TEXT, `itemTitle` TEXT, `libraryItemTitle` TEXT, `searchPrimaryCategoryId` INTEGER, `searchSubCategoryId` INTEGER, `html` TEXT, tokenize=unicode61, content=`SearchContent`)"),
            ),
            triggers = listOf(
                "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_SearchContentFts_BEFORE_UPDATE BEFORE UPDATE ON `SearchContent` BEGIN DELETE FROM `SearchContentFts` WHERE `docid`=OLD.`rowid`; END",
                "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_SearchContentFts_BEFORE_DELETE BEFORE DELETE ON `SearchContent` BEGIN DELETE FROM `SearchContentFts` WHERE `docid`=OLD.`rowid`; END",
                "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_SearchContentFts_AFTER_UPDATE AFTER UPDATE ON `SearchContent` BEGIN INSERT INTO `SearchContentFts`(`docid`, `subitemId`, `itemId`, `title`, `navItemSubtitle`, `itemTitle`, `libraryItemTitle`, `searchPrimaryCategoryId`, `searchSubCategoryId`, `html`) VALUES (NEW.`rowid`, NEW.`subitemId`, NEW.`itemId`, NEW.`title`, NEW.`navItemSubtitle`, NEW.`itemTitle`, NEW.`libraryItemTitle`, NEW.`searchPrimaryCategoryId`, NEW.`searchSubCategoryId`, NEW.`html`); END",
                "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_SearchContentFts_AFTER_INSERT AFTER INSERT ON `SearchContent` BEGIN INSERT INTO `SearchContentFts`(`docid`, `subitemId`, `itemId`, `title`, `navItemSubtitle`, `itemTitle`, `libraryItemTitle`, `searchPrimaryCategoryId`, `searchSubCategoryId`, `html`) VALUES (NEW.`rowid`, NEW.`subitemId`, NEW.`itemId`, NEW.`title`, NEW.`navItemSubtitle`, NEW.`itemTitle`, NEW.`libraryItemTitle`, NEW.`searchPrimaryCategoryId`, NEW.`searchSubCategoryId`, NEW.`html`); END",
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
            "org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase_Impl" -> USER_DATA
            "org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabase_Impl" -> CATALOG
            "org.valnoria.ldssa.shared.model.db.featuredstudyplan.FeaturedStudyPlanDatabase_Impl" -> FEATURED_STUDY_PLAN
            "org.valnoria.ldssa.shared.model.db.gl.GlDatabase_Impl" -> GL
            "org.valnoria.ldssa.shared.model.db.banner.BannerDatabase_Impl" -> BANNER
            "org.valnoria.ldssa.shared.model.db.helptips.HelpTipsDatabase_Impl" -> HELP_TIPS
            "org.valnoria.ldssa.shared.model.db.imageoftheweek.ImageOfTheWeekDatabase_Impl" -> IMAGE_OF_THE_WEEK
            "org.valnoria.ldssa.shared.model.db.language.LanguageDatabase_Impl" -> LANGUAGE
            "org.valnoria.ldssa.shared.model.db.content.ContentDatabase_Impl" -> CONTENT
            "org.valnoria.ldssa.shared.model.db.search.SearchDatabase_Impl" -> SEARCH
            else -> throw IllegalArgumentException("No open delegate for ${database.javaClass.name}")
        }
    }
}
