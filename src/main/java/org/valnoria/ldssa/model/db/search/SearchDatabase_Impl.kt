/*
 * Concrete SearchDatabase that creates its two DAOs on demand and sets Room up for the
 * SearchContent tables. Invalidation tracking covers SearchContent and its full-text table
 * SearchContentFts. The open helper is built from the configuration's factory with a
 * RoomOpenHelper callback and two schema hash strings. No auto-migrations are supplied, and
 * neither DAO needs type converters.
 */
package org.valnoria.ldssa.model.db.search

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.`WorkDatabase_Impl$1`
import org.valnoria.ldssa.model.db.search.searchcontent.SearchContentDao_Impl
import org.valnoria.ldssa.model.db.search.subitemsearchresult.SubitemSearchResultDao_Impl

class SearchDatabase_Impl : SearchDatabase() {
  /**
   * Kotlin's default lazy builds the DAO once on first access, so every later call shares that
   * instance.
   */
  private val _subitemSearchResultDao: Lazy<SubitemSearchResultDao_Impl> = lazy {
    SubitemSearchResultDao_Impl(this)
  }

  private val _searchContentDao: Lazy<SearchContentDao_Impl> = lazy {
    SearchContentDao_Impl(this)
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    // Maps the full-text table SearchContentFts to SearchContent, so InvalidationTracker treats
    // writes to either one as changes to the same content.
    val _shadowTablesMap = HashMap<String, String>(1)
    _shadowTablesMap["SearchContentFts"] = "SearchContent"
    val _viewTables = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchContent",
        "SearchContentFts")
  }

  /**
   * The !! throws if the configuration has no sqliteOpenHelperFactory; the two strings are passed
   * to RoomOpenHelper as the schema identity hashes.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
      config.sqliteOpenHelperFactory!!.create(
      SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(RoomOpenHelper(config, `WorkDatabase_Impl$1`(this, 11, false), "a834f3d127c452dddbd75a410cb38c65", "87e1ddff4065e24daa9b9dcdd77a843c")).build())

  /**
   * Returns an empty list, so upgrades get no auto-migrations from this class.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = ArrayList<Migration>()

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()

  /**
   * Each DAO is listed with an empty list, meaning neither needs any type converter.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap[SubitemSearchResultDao_Impl::class.java] = emptyList()
    _typeConvertersMap[SearchContentDao_Impl::class.java] = emptyList()
    return _typeConvertersMap
  }

  /**
   * Returns the lazily created instance, so repeated calls give the same DAO object.
   */
  public override fun searchContentDao(): SearchContentDao_Impl = _searchContentDao.value

  public override fun subitemSearchResultDao(): SubitemSearchResultDao_Impl = _subitemSearchResultDao.value
}
