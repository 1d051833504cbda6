/*
 * Room database implementation for the SearchTermLanguage and SearchTerm tables. It hands out one
 * DAO of each kind, created on first request and reused after that. It also tells Room which
 * tables to watch for changes and which to clear, and it supplies the open delegate and the
 * migration list Room uses when opening the database.
 */
package org.valnoria.ldssa.shared.model.db.searchterms

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.work.impl.WorkDatabase_ImplOpenDelegate
import kotlin.reflect.KClass
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration2
import org.valnoria.ldssa.shared.model.db.searchterms.language.SearchTermLanguageDao_Impl
import org.valnoria.ldssa.shared.model.db.searchterms.term.SearchTermDao_Impl

public class SearchTermsDatabase_Impl : SearchTermsDatabase() {
  /**
   * lazy creates the DAO on first access and returns that same instance afterwards; the default
   * lazy is synchronized across threads.
   */
  private val _searchTermLanguageDao: Lazy<SearchTermLanguageDao_Impl> =
      lazy { SearchTermLanguageDao_Impl(this) }

  private val _searchTermDao: Lazy<SearchTermDao_Impl> = lazy { SearchTermDao_Impl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = WorkDatabase_ImplOpenDelegate(this)
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty: no shadow tables and no views are tracked, only the two table names
    // passed below.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf() 
    val _tables: MutableMap<String, Set<String>> = mutableMapOf() 
    return InvalidationTracker(this, _shadowTablesMap, _tables, "SearchTermLanguage", "SearchTerm")
  }

  protected override
      fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO is listed with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(SearchTermLanguageDao_Impl::class, emptyList<KClass<*>>())
    _typeConvertersMap.put(SearchTermDao_Impl::class, emptyList<KClass<*>>())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // Returned empty, so no auto-migration spec has to be provided.
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // The specs argument is not read, and the list always holds exactly one migration.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(GlDatabaseMigration2(1, 2, 21))
    return _autoMigrations
  }

  public override fun clearAllTables() {
    // false tells Room the tables need no foreign-key handling during the clear, and both tables
    // are emptied.
    super.performClear(false, "SearchTermLanguage", "SearchTerm")
  }

  public override fun searchTermLanguageDao(): SearchTermLanguageDao_Impl = _searchTermLanguageDao.value

  public override fun searchTermDao(): SearchTermDao_Impl = _searchTermDao.value
}
