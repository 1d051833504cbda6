/*
 * Implements the Room database for help tips. It creates, drops and validates four tables
 * (HelpTipCollection, HelpTip, HelpTipButton and HelpTipOfWeek) and hands out one lazily built DAO
 * per table. Room calls createOpenHelper when the database opens. The delegate built there creates
 * tables in a fresh file, turns on foreign keys on every open, and checks the on-disk schema
 * against the expected TableInfo before use. HelpTip rows point to a collection, while buttons and
 * week entries point to a tip, so parent rows must exist first for inserts to pass the key checks.
 */
package org.valnoria.ldssa.model.db.helptips

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.valnoria.ldssa.model.db.helptips.helptip.HelpTipDao_Impl
import org.valnoria.ldssa.model.db.helptips.helptipbutton.HelpTipButtonDao_Impl
import org.valnoria.ldssa.model.db.helptips.tipcollection.HelpTipCollectionDao_Impl
import org.valnoria.ldssa.model.db.helptips.tipofweek.HelpTipOfWeekDao_Impl

/**
 * Concrete database class; each DAO accessor below returns a single instance owned by this
 * database.
 */
@Suppress("ktlint:standard:class-naming")
class HelpTipsDatabase_Impl : HelpTipsDatabase() {
    /**
     * Each DAO is built from this database on first access and is reused afterwards; Kotlin's
     * default lazy synchronizes that first build, so concurrent callers get the same object.
     */
    private val _helpTipCollectionDao: Lazy<HelpTipCollectionDao_Impl> =
        lazy { HelpTipCollectionDao_Impl(this) }

    private val _helpTipDao: Lazy<HelpTipDao_Impl> =
        lazy { HelpTipDao_Impl(this) }

    private val _helpTipButtonDao: Lazy<HelpTipButtonDao_Impl> =
        lazy { HelpTipButtonDao_Impl(this) }

    private val _helpTipOfWeekDao: Lazy<HelpTipOfWeekDao_Impl> =
        lazy { HelpTipOfWeekDao_Impl(this) }

    /**
     * Registers the four table names with the tracker, so observers learn when a write touches any
     * of them; the two empty maps mean no shadow tables and no views are tracked.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this,
            emptyMap(),
            emptyMap(),
            "HelpTipCollection",
            "HelpTip",
            "HelpTipButton",
            "HelpTipOfWeek",
        )

    /**
     * Wraps the schema delegate in a RoomOpenHelper and passes it to the configured open helper
     * factory; the resulting helper runs the create, open, migrate and validate callbacks on its
     * connection.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: SupportSQLiteOpenHelper.Callback =
            RoomOpenHelper(
                config,
                object : RoomOpenHelper.Delegate(8) {
                    // Runs only on a new, empty file. Parent tables are created before the tables
                    // that reference them, and every foreign-key column gets its own index.
                    override fun createAllTables(connection: SupportSQLiteDatabase) {
                        connection.execSQL("CREATE TABLE IF NOT EXISTS `HelpTipCollection` (`id` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
                        // Once foreign keys are enforced, tipCollectionId must match an existing
                        // HelpTipCollection.id. Under NO ACTION, deleting or changing that
                        // collection id is rejected while tips still refer to it; nothing
                        // cascades.
                        connection.execSQL("CREATE TABLE IF NOT EXISTS `HelpTip` (`id` TEXT NOT NULL, `tipCollectionId` TEXT NOT NULL, `rootId` TEXT NOT NULL, `appVersion` TEXT, `title` TEXT NOT NULL, `description` TEXT, `searchableText` TEXT, `hlsDistributionUrl` TEXT, `videoDistributionUrl` TEXT, `thumbnailImageAssetId` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`tipCollectionId`) REFERENCES `HelpTipCollection`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_HelpTip_tipCollectionId` ON `HelpTip` (`tipCollectionId`)")
                        connection.execSQL("CREATE TABLE IF NOT EXISTS `HelpTipButton` (`id` TEXT NOT NULL, `helpTipId` TEXT NOT NULL, `text` TEXT NOT NULL, `actionLabel` TEXT NOT NULL, `actionType` TEXT NOT NULL, `actionUri` TEXT, `actionPopupContent` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`helpTipId`) REFERENCES `HelpTip`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_HelpTipButton_helpTipId` ON `HelpTipButton` (`helpTipId`)")
                        // weekNumber is the key, so each week holds at most one tip, while one tip
                        // may be chosen for many weeks.
                        connection.execSQL("CREATE TABLE IF NOT EXISTS `HelpTipOfWeek` (`weekNumber` INTEGER NOT NULL, `helpTipId` TEXT NOT NULL, PRIMARY KEY(`weekNumber`), FOREIGN KEY(`helpTipId`) REFERENCES `HelpTip`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_HelpTipOfWeek_helpTipId` ON `HelpTipOfWeek` (`helpTipId`)")
                        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                        // Row 42 holds the identity hash that Room reads on later opens and
                        // compares with the hash passed to RoomOpenHelper below; INSERT OR REPLACE
                        // lets a recreate overwrite an existing row instead of failing.
                        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ea98d6442e7f792a9a002777ee84e7b')")
                    }

                    // Used for destructive recreation. Only the four entity tables are dropped;
                    // room_master_table stays, because createAllTables replaces its row.
                    override fun dropAllTables(connection: SupportSQLiteDatabase) {
                        connection.execSQL("DROP TABLE IF EXISTS `HelpTipCollection`")
                        connection.execSQL("DROP TABLE IF EXISTS `HelpTip`")
                        connection.execSQL("DROP TABLE IF EXISTS `HelpTipButton`")
                        connection.execSQL("DROP TABLE IF EXISTS `HelpTipOfWeek`")
                    }

                    override fun onCreate(connection: SupportSQLiteDatabase) {
                    }

                    override fun onOpen(connection: SupportSQLiteDatabase) {
                        connection.execSQL("PRAGMA foreign_keys = ON")
                        internalInitInvalidationTracker(connection)
                    }

                    // Removes any FTS sync triggers before migrations change tables; no FTS table
                    // is declared in this schema.
                    override fun onPreMigrate(connection: SupportSQLiteDatabase) {
                        dropFtsSyncTriggers(connection)
                    }

                    override fun onPostMigrate(connection: SupportSQLiteDatabase) {
                    }

                    // Checks the tables in the order HelpTipCollection, HelpTip, HelpTipButton,
                    // HelpTipOfWeek and returns on the first mismatch, so a failure report names
                    // only one table. Each expected TableInfo is compared with the structure read
                    // from the live file.
                    override fun onValidateSchema(connection: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                        // Column arguments are name, SQLite type, not-null flag, position within
                        // the primary key (1 for id, 0 for other columns), default value (none
                        // here) and origin.
                        val _columnsHelpTipCollection: MutableMap<String, TableInfo.Column> =
                            mutableMapOf(
                                "id" to TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                                "sortOrder" to TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                                "name" to TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                            )
                        // HelpTipCollection is only a parent, so no foreign keys or indices are
                        // expected on it.
                        val _foreignKeysHelpTipCollection: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                        val _indicesHelpTipCollection: MutableSet<TableInfo.Index> = mutableSetOf()
                        val _infoHelpTipCollection: TableInfo =
                            TableInfo(
                                "HelpTipCollection",
                                _columnsHelpTipCollection,
                                _foreignKeysHelpTipCollection,
                                _indicesHelpTipCollection,
                            )
                        val _existingHelpTipCollection: TableInfo =
                            read(connection, "HelpTipCollection")
                        // TableInfo equality compares columns, foreign keys and indices, so a
                        // changed null flag or a missing index on disk is enough to fail.
                        if (!_infoHelpTipCollection.equals(_existingHelpTipCollection)) {
                            // An invalid result stops Room from opening the database, and this
                            // message shows the expected and found structures of the failing
                            // table.
                            return RoomOpenHelper.ValidationResult(
                                false,
                                "HelpTipCollection(org.valnoria.ldssa.model.db.helptips.tipcollection.HelpTipCollectionEntity).\n" +
                                        " Expected:\n" + _infoHelpTipCollection + "\n" +
                                        " Found:\n" + _existingHelpTipCollection,
                            )
                        }
                        // Not-null flags mirror HelpTipEntity's nullability: appVersion is String?
                        // there, so it is listed with false, while title is String and is listed
                        // with true.
                        val _columnsHelpTip: MutableMap<String, TableInfo.Column> =
                            mutableMapOf(
                                "id" to TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                                "tipCollectionId" to TableInfo.Column("tipCollectionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                                "rootId" to TableInfo.Column("rootId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                                "appVersion" to TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                                "title" to TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                                "description" to TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                                "searchableText" to TableInfo.Column("searchableText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                                "hlsDistributionUrl" to TableInfo.Column("hlsDistributionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                                "videoDistributionUrl" to TableInfo.Column("videoDistributionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                                "thumbnailImageAssetId" to TableInfo.Column("thumbnailImageAssetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                                "position" to TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                            )
                        val _foreignKeysHelpTip: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                        // Mirrors the FOREIGN KEY clause in the CREATE statement: tipCollectionId
                        // references HelpTipCollection.id with NO ACTION on update and on delete.
                        _foreignKeysHelpTip.add(TableInfo.ForeignKey("HelpTipCollection", "NO ACTION", "NO ACTION", listOf("tipCollectionId"), listOf("id")))
                        val _indicesHelpTip: MutableSet<TableInfo.Index> = mutableSetOf()
                        // A non-unique ascending index, matching index_HelpTip_tipCollectionId
                        // from createAllTables; a different name or order would fail the
                        // comparison.
                        _indicesHelpTip.add(TableInfo.Index("index_HelpTip_tipCollectionId", false, listOf("tipCollectionId"), listOf("ASC")))
                        val _infoHelpTip: TableInfo =
                            TableInfo(
                                "HelpTip",
                                _columnsHelpTip,
                                _foreignKeysHelpTip,
                                _indicesHelpTip,
                            )
                        val _existingHelpTip: TableInfo = read(connection, "HelpTip")
                        if (!_infoHelpTip.equals(_existingHelpTip)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                "HelpTip(org.valnoria.ldssa.model.db.helptips.helptip.HelpTipEntity).\n" +
                                        " Expected:\n" + _infoHelpTip + "\n" +
                                        " Found:\n" + _existingHelpTip,
                            )
                        }
                        val _columnsHelpTipButton: MutableMap<String, TableInfo.Column> =
                            mutableMapOf(
                                "id" to TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                                "helpTipId" to TableInfo.Column("helpTipId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                                "text" to TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                                "actionLabel" to TableInfo.Column("actionLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                                "actionType" to TableInfo.Column("actionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                                "actionUri" to TableInfo.Column("actionUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                                "actionPopupContent" to TableInfo.Column("actionPopupContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                                "position" to TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                            )
                        val _foreignKeysHelpTipButton: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                        // Buttons reference HelpTip.id through helpTipId, matching the CREATE
                        // statement for HelpTipButton.
                        _foreignKeysHelpTipButton.add(TableInfo.ForeignKey("HelpTip", "NO ACTION", "NO ACTION", listOf("helpTipId"), listOf("id")))
                        val _indicesHelpTipButton: MutableSet<TableInfo.Index> = mutableSetOf()
                        _indicesHelpTipButton.add(TableInfo.Index("index_HelpTipButton_helpTipId", false, listOf("helpTipId"), listOf("ASC")))
                        val _infoHelpTipButton: TableInfo =
                            TableInfo(
                                "HelpTipButton",
                                _columnsHelpTipButton,
                                _foreignKeysHelpTipButton,
                                _indicesHelpTipButton,
                            )
                        val _existingHelpTipButton: TableInfo = read(connection, "HelpTipButton")
                        if (!_infoHelpTipButton.equals(_existingHelpTipButton)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                "HelpTipButton(org.valnoria.ldssa.model.db.helptips.helptipbutton.HelpTipButtonEntity).\n" +
                                        " Expected:\n" + _infoHelpTipButton + "\n" +
                                        " Found:\n" + _existingHelpTipButton,
                            )
                        }
                        // HelpTipOfWeek's primary key is weekNumber (position 1); helpTipId is an
                        // ordinary not-null column.
                        val _columnsHelpTipOfWeek: MutableMap<String, TableInfo.Column> =
                            mutableMapOf(
                                "weekNumber" to TableInfo.Column("weekNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                                "helpTipId" to TableInfo.Column("helpTipId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                            )
                        val _foreignKeysHelpTipOfWeek: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                        // Week entries reference HelpTip.id, so a tip chosen for any week cannot
                        // be deleted while that entry remains.
                        _foreignKeysHelpTipOfWeek.add(TableInfo.ForeignKey("HelpTip", "NO ACTION", "NO ACTION", listOf("helpTipId"), listOf("id")))
                        val _indicesHelpTipOfWeek: MutableSet<TableInfo.Index> = mutableSetOf()
                        _indicesHelpTipOfWeek.add(TableInfo.Index("index_HelpTipOfWeek_helpTipId", false, listOf("helpTipId"), listOf("ASC")))
                        val _infoHelpTipOfWeek: TableInfo =
                            TableInfo(
                                "HelpTipOfWeek",
                                _columnsHelpTipOfWeek,
                                _foreignKeysHelpTipOfWeek,
                                _indicesHelpTipOfWeek,
                            )
                        val _existingHelpTipOfWeek: TableInfo = read(connection, "HelpTipOfWeek")
                        if (!_infoHelpTipOfWeek.equals(_existingHelpTipOfWeek)) {
                            return RoomOpenHelper.ValidationResult(
                                false,
                                "HelpTipOfWeek(org.valnoria.ldssa.model.db.helptips.tipofweek.HelpTipOfWeekEntity).\n" +
                                        " Expected:\n" + _infoHelpTipOfWeek + "\n" +
                                        " Found:\n" + _existingHelpTipOfWeek,
                            )
                        }
                        // All four tables matched, so Room may use the file as it is.
                        return RoomOpenHelper.ValidationResult(true, null)
                    }
                },
                "6ea98d6442e7f792a9a002777ee84e7b",
                "b1655fb1da4ecc19428c5c586f891be0",
            )
        // Carries the database name and the callback above; the helper created from it applies the
        // callback when it opens the file.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build()
        // The factory comes from the builder's openHelperFactory call; the !! throws if the
        // configuration has none.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
        return _helper
    }

    /**
     * Maps each DAO to the type converters it needs; every list is empty, so Room looks for no
     * converters.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        mapOf(
            HelpTipCollectionDao_Impl::class.java to emptyList(),
            HelpTipDao_Impl::class.java to emptyList(),
            HelpTipButtonDao_Impl::class.java to emptyList(),
            HelpTipOfWeekDao_Impl::class.java to emptyList(),
        )

    /**
     * No auto-migration specs or auto-migrations exist, so upgrades rely on migrations added in
     * the builder or on the destructive fallback.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    /**
     * Each accessor returns the DAO held by its lazy field, building it on the first call.
     */
    override fun helpTipCollectionDao(): HelpTipCollectionDao_Impl = _helpTipCollectionDao.value

    override fun helpTipDao(): HelpTipDao_Impl = _helpTipDao.value

    override fun helpTipButtonDao(): HelpTipButtonDao_Impl = _helpTipButtonDao.value

    override fun helpTipOfWeekDao(): HelpTipOfWeekDao_Impl = _helpTipOfWeekDao.value
}
