/*
 * Room database implementation holding the single `language` table at schema version 9.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates that table,
 * then passes it to the configured SQLite open-helper factory. The invalidation tracker watches
 * the same table, and clearAllTables empties it inside a transaction. languageDao() hands out one
 * lazily built LanguageDao_Impl bound to this database. There are no auto-migrations, no
 * auto-migration specs and no required type converters.
 */
package org.valnoria.ldssa.model.db.language

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.valnoria.ldssa.model.db.language.language.LanguageDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION", "ACTUAL_TYPE_ALIAS")
public class LanguageDatabase_Impl : LanguageDatabase() {
  /**
   * Built on the first languageDao() call and then reused, so every caller shares one DAO bound to
   * this database.
   */
  private val _languageDao: Lazy<LanguageDao_Impl> = lazy {
    LanguageDao_Impl(this)
  }

  public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 9 is the schema version, and the first hash passed after the delegate is the same one
    // createAllTables writes into room_master_table.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(configuration, object :
        RoomOpenHelper.Delegate(9) {
      public override fun createAllTables(connection: SupportSQLiteDatabase) {
        // Columns, types and nullability here must match onValidateSchema below, or opening an
        // existing file fails validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `language` (`id` INTEGER NOT NULL, `bcp47` TEXT, `iso6393` TEXT, `language_code` TEXT, `native_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_language_iso6393` ON `language` (`iso6393`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Records the schema identity hash; it must equal the first hash handed to RoomOpenHelper.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e79c0429255b3413e61070630a68751')")
      }

      public override fun dropAllTables(connection: SupportSQLiteDatabase) {
        connection.execSQL("DROP TABLE IF EXISTS `language`")
      }

      public override fun onCreate(connection: SupportSQLiteDatabase) {
      }

      public override fun onOpen(connection: SupportSQLiteDatabase) {
        // Starts change tracking on every open so observers of `language` hear about writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SupportSQLiteDatabase) {
        // Clears FTS sync triggers before any migration alters tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(connection: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Each column gives name, SQL type, not-null flag, primary-key position (1 for id, 0 for
        // the rest) and no default.
        val _columnsLanguage: MutableMap<String, TableInfo.Column> = mutableMapOf(
          "id" to TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
          "bcp47" to TableInfo.Column("bcp47", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
          "iso6393" to TableInfo.Column("iso6393", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
          "language_code" to TableInfo.Column("language_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
          "native_name" to TableInfo.Column("native_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        )
        val _foreignKeysLanguage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLanguage: MutableSet<TableInfo.Index> = mutableSetOf(TableInfo.Index("index_language_iso6393", false, listOf("iso6393"), listOf("ASC")))
        val _infoLanguage: TableInfo = TableInfo("language", _columnsLanguage, _foreignKeysLanguage, _indicesLanguage)
        // Reads the live definition of `language` from the open file to compare with the expected
        // one.
        val _existingLanguage: TableInfo = TableInfo.read(connection, "language")
        // Any difference in columns, foreign keys or indices, such as a missing
        // index_language_iso6393, fails validation with a message showing both definitions.
        if (!_infoLanguage.equals(_existingLanguage)) {
          return RoomOpenHelper.ValidationResult(false, """
              |language(org.valnoria.ldssa.model.db.language.language.Language).
              | Expected:
              |""".trimMargin() + _infoLanguage + """
              |
              | Found:
              |""".trimMargin() + _existingLanguage)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "9e79c0429255b3413e61070630a68751", "bfd37652867849d9e21b1afec9c9c0a8")
    // Builds the helper config from the database name and callback; the configuration must carry
    // an open-helper factory.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = configuration.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only `language` is tracked; there are no shadow tables or views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "language")
  }

  public override fun clearAllTables() {
    // Throws if called on the main thread, since the delete blocks on disk.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // delete back.
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `language`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    // The DAO is listed with an empty list, so it requires no type converter instances.
    _typeConvertersMap.put(LanguageDao_Impl::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so only migrations from the configuration apply.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  public override fun languageDao(): LanguageDao_Impl = _languageDao.value
}
