/*
 * Builds the Room database for a single table, VerseOfTheDay, keyed by locale and date.
 * createOpenHelper wraps a RoomOpenHelper delegate at schema version 1. The delegate creates the
 * table and its two indices, stores the identity hash, and checks the on-disk layout against the
 * expected one. On open it also records the database and starts invalidation tracking before
 * passing each event to registered callbacks. The DAO is built lazily on first request and shared
 * after that, and no auto migrations or type converters are declared.
 */
package org.valnoria.ldssa.model.db.verseoftheday

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.valnoria.ldssa.model.db.verseoftheday.verseoftheday.VerseOfTheDayDao_Impl
import java.util.HashMap
import java.util.HashSet

class VerseOfTheDayDatabase_Impl : VerseOfTheDayDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to verseOfTheDayDao still
     * build only one DAO.
     */
    @JvmField
    val _verseOfTheDayDao: Lazy<VerseOfTheDayDao_Impl> = lazy {
        VerseOfTheDayDao_Impl(this)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // No FTS shadow tables and no views are mapped, so the tracker only watches writes to
        // VerseOfTheDay.
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, shadowTablesMap, viewTables, "VerseOfTheDay")
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(1) {
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    // The composite primary key allows one row per locale per date, which is why
                    // the DAO's INSERT OR REPLACE overwrites rather than duplicates.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `VerseOfTheDay` (`locale` TEXT NOT NULL, `date` TEXT NOT NULL, `title` TEXT, `uri` TEXT, `text` TEXT, PRIMARY KEY(`locale`, `date`))")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_VerseOfTheDay_date` ON `VerseOfTheDay` (`date`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_VerseOfTheDay_locale` ON `VerseOfTheDay` (`locale`)")
                    db.execSQL(RoomMasterTable.CREATE_QUERY)
                    // The stored hash has to equal the identity hash passed to RoomOpenHelper
                    // below, or Room treats the on-disk schema as different on the next open.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '142af3e4244572727297627b8e6b0ce3')")
                }

                // Callbacks hear about the destructive migration only after the table is dropped.
                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `VerseOfTheDay`")
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.onDestructiveMigration(db)
                        }
                    }
                }

                override fun onCreate(db: SupportSQLiteDatabase) {
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.onCreate(db)
                        }
                    }
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    // The database is recorded and invalidation tracking set up before user
                    // callbacks run, so any observer they register starts on a ready tracker.
                    mDatabase = db
                    internalInitInvalidationTracker(db)
                    val _callbacks = mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.onOpen(db)
                        }
                    }
                }

                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    // Drops any FTS sync triggers before a migration runs.
                    dropFtsSyncTriggers(db)
                }

                override fun onPostMigrate(db: SupportSQLiteDatabase) {}

                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // The fourth argument is the primary-key position: 1 for locale and 2 for
                    // date, matching PRIMARY KEY(locale, date), and 0 for non-key columns; only
                    // the key columns are NOT NULL.
                    val _columnsVerseOfTheDay: HashMap<String, TableInfo.Column> =
                        hashMapOf(
                            "locale" to TableInfo.Column("locale", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                            "date" to TableInfo.Column("date", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY),
                            "title" to TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                            "uri" to TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                            "text" to TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                        )
                    val _foreignKeysVerseOfTheDay: HashSet<TableInfo.ForeignKey> = hashSetOf()
                    val _indicesVerseOfTheDay: HashSet<TableInfo.Index> = hashSetOf(
                        TableInfo.Index("index_VerseOfTheDay_date", false, listOf("date"), listOf("ASC")),
                        TableInfo.Index("index_VerseOfTheDay_locale", false, listOf("locale"), listOf("ASC")),
                    )
                    val _infoVerseOfTheDay: TableInfo =
                        TableInfo("VerseOfTheDay", _columnsVerseOfTheDay, _foreignKeysVerseOfTheDay, _indicesVerseOfTheDay)
                    // TableInfo equality covers columns, foreign keys and indices, so a missing
                    // index counts as a mismatch just as a changed column type does.
                    val _existingVerseOfTheDay: TableInfo = TableInfo.read(db, "VerseOfTheDay")
                    if (!_infoVerseOfTheDay.equals(_existingVerseOfTheDay)) {
                        // trimMargin strips the leading margins, the newlines become spaces and
                        // any remaining pipes are removed, giving a one-line message of expected
                        // versus found.
                        return RoomOpenHelper.ValidationResult(
                            false,
                            ("""
                                    |VerseOfTheDay(org.valnoria.ldssa.model.db.verseoftheday.verseoftheday.VerseOfTheDayEntity).
                                    | Expected:
                                    |""" + _infoVerseOfTheDay + """
                                    |
                                    | Found:
                                    |""" + _existingVerseOfTheDay).trimMargin().replace('\n', ' ').replace("|", ""),
                        )
                    }
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            },
            "142af3e4244572727297627b8e6b0ce3",
            "4a85ee616cab02c29aa7e644922bfda1",
        )
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        // The non-null assertion throws if the configuration carries no SQLite open helper
        // factory.
        val _helper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
        return _helper
    }

    /**
     * The list is empty because this database declares no auto migrations.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = mutableMapOf<Class<*>, List<Class<*>>>()
        // The DAO is registered with an empty converter list, because it converts dates itself
        // with ISO_LOCAL_DATE.
        _typeConvertersMap[VerseOfTheDayDao_Impl::class.java] = emptyList()
        return _typeConvertersMap
    }

    override fun verseOfTheDayDao(): VerseOfTheDayDao_Impl {
        return _verseOfTheDayDao.value
    }
}
