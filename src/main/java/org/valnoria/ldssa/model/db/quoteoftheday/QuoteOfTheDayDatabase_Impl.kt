/*
 * Room database implementation holding the single QuoteOfTheDay table at schema version 10.
 * createOpenHelper wraps a delegate that creates, drops and validates that table, then hands it to
 * the configured SQLite open-helper factory. The invalidation tracker watches QuoteOfTheDay, and
 * clearAllTables deletes all its rows in one transaction. Unlike a database with no migrations,
 * getAutoMigrations returns one DefaultContentMigration. quoteOfTheDayDao() returns one lazily
 * built DAO shared by all callers.
 */
package org.valnoria.ldssa.model.db.quoteoftheday

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.valnoria.ldssa.model.db.DefaultContentMigration
import org.valnoria.ldssa.model.db.quoteoftheday.quoteoftheday.QuoteOfTheDayDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION", "ACTUAL_TYPE_ALIAS")
public class QuoteOfTheDayDatabase_Impl : QuoteOfTheDayDatabase() {
  /**
   * Created on the first quoteOfTheDayDao() call and reused afterwards, so every caller gets the
   * same instance.
   */
  private val _quoteOfTheDayDao: Lazy<QuoteOfTheDayDao_Impl> = lazy {
    QuoteOfTheDayDao_Impl(this)
  }

  public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 10 is the schema version; the first hash given after the delegate equals the one stored
    // in room_master_table by createAllTables.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(configuration, object :
        RoomOpenHelper.Delegate(10) {
      public override fun createAllTables(connection: SupportSQLiteDatabase) {
        // id is an autoincrementing key, so inserted rows get fresh ids; siteId is the only
        // nullable column, and both dates are stored as INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QuoteOfTheDay` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `quoteText` TEXT NOT NULL, `quoteAnnotationTitle` TEXT NOT NULL, `quoteAnnotationUri` TEXT NOT NULL, `copyright` TEXT NOT NULL, `siteId` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the schema identity hash, which must match the first hash passed to
        // RoomOpenHelper.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f85796f8ef4702c7db3f05fb2256edc6')")
      }

      public override fun dropAllTables(connection: SupportSQLiteDatabase) {
        connection.execSQL("DROP TABLE IF EXISTS `QuoteOfTheDay`")
      }

      public override fun onCreate(connection: SupportSQLiteDatabase) {
      }

      public override fun onOpen(connection: SupportSQLiteDatabase) {
        // Starts change tracking on each open so observers of QuoteOfTheDay are told about writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SupportSQLiteDatabase) {
        // Removes FTS sync triggers before migrations run and change tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(connection: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Expected columns with name, SQL type, not-null flag and primary-key position; id alone
        // has position 1, and siteId alone allows null.
        val _columnsQuoteOfTheDay: MutableMap<String, TableInfo.Column> = mutableMapOf(
          "id" to TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
          "startDate" to TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
          "endDate" to TableInfo.Column("endDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
          "quoteText" to TableInfo.Column("quoteText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
          "quoteAnnotationTitle" to TableInfo.Column("quoteAnnotationTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
          "quoteAnnotationUri" to TableInfo.Column("quoteAnnotationUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
          "copyright" to TableInfo.Column("copyright", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
          "siteId" to TableInfo.Column("siteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        )
        val _foreignKeysQuoteOfTheDay: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQuoteOfTheDay: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQuoteOfTheDay: TableInfo = TableInfo("QuoteOfTheDay", _columnsQuoteOfTheDay, _foreignKeysQuoteOfTheDay, _indicesQuoteOfTheDay)
        // Reads the actual QuoteOfTheDay definition from the open file for comparison.
        val _existingQuoteOfTheDay: TableInfo = TableInfo.read(connection, "QuoteOfTheDay")
        // Any difference, for example siteId marked NOT NULL in the file, fails validation and
        // reports the expected and found definitions.
        if (!_infoQuoteOfTheDay.equals(_existingQuoteOfTheDay)) {
          return RoomOpenHelper.ValidationResult(false, """
              |QuoteOfTheDay(org.valnoria.ldssa.model.db.quoteoftheday.quoteoftheday.QuoteOfTheDayEntity).
              | Expected:
              |""".trimMargin() + _infoQuoteOfTheDay + """
              |
              | Found:
              |""".trimMargin() + _existingQuoteOfTheDay)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "f85796f8ef4702c7db3f05fb2256edc6", "0dcc8d4d81b4cd17790379576ec32f12")
    // Builds the helper config from the database name and callback; the configuration must supply
    // an open-helper factory.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = configuration.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // QuoteOfTheDay is the only tracked table; no shadow tables or views are mapped.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "QuoteOfTheDay")
  }

  public override fun clearAllTables() {
    // Throws when called on the main thread, since the delete blocks on disk.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    // If the delete fails, setTransactionSuccessful never runs, so endTransaction rolls the whole
    // clear back.
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `QuoteOfTheDay`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    // The DAO appears with an empty list, so it needs no type converter instances.
    _typeConvertersMap.put(QuoteOfTheDayDao_Impl::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // No auto-migration specs are required, so the set stays empty.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    // The single migration this database contributes, built from DefaultContentMigration with the
    // arguments 1, 2 and 24.
    _autoMigrations.add(DefaultContentMigration(1, 2, 24))
    return _autoMigrations
  }

  /**
   * Returns the shared lazily built DAO, creating it on the first call.
   */
  public override fun quoteOfTheDayDao(): QuoteOfTheDayDao_Impl = _quoteOfTheDayDao.value
}
