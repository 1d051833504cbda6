/*
 * Concrete help tip database serving four tables: HelpTipCollection, HelpTip, HelpTipButton and
 * HelpTipOfWeek. The invalidation tracker and the clear step list those tables. Each table has a
 * DAO that is created lazily with this database as its argument, then reused for the life of this
 * object. No auto migrations or specs are declared, and every DAO is registered as needing no type
 * converters.
 */
package org.valnoria.ldssa.shared.model.db.helptips

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.work.impl.WorkDatabase_ImplOpenDelegate
import kotlin.reflect.KClass
import org.valnoria.ldssa.shared.model.db.helptips.helptip.HelpTipDao_Impl
import org.valnoria.ldssa.shared.model.db.helptips.helptipbutton.HelpTipButtonDao_Impl
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionDao_Impl
import org.valnoria.ldssa.shared.model.db.helptips.tipofweek.HelpTipOfWeekDao_Impl

@Suppress("UNCHECKED_CAST", "LocalVariableName", "ClassName")
public class HelpTipsDatabase_Impl : HelpTipsDatabase() {
  /**
   * The default lazy is synchronized, so even concurrent first calls get one DAO instance, which
   * later calls reuse.
   */
  val _helpTipCollectionDao: Lazy<HelpTipCollectionDao_Impl> = lazy {
    HelpTipCollectionDao_Impl(this)
  }

  val _helpTipDao: Lazy<HelpTipDao_Impl> = lazy {
    HelpTipDao_Impl(this)
  }

  val _helpTipButtonDao: Lazy<HelpTipButtonDao_Impl> = lazy {
    HelpTipButtonDao_Impl(this)
  }

  val _helpTipOfWeekDao: Lazy<HelpTipOfWeekDao_Impl> = lazy {
    HelpTipOfWeekDao_Impl(this)
  }

  /**
   * Both maps stay empty, so no shadow tables or views are tracked; only the four named tables are
   * watched.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "HelpTipCollection", "HelpTip",
        "HelpTipButton", "HelpTipOfWeek")
  }

  /**
   * Uses the same four table names as the tracker. A new table must be added to both lists, or it
   * will be missed when clearing or invalidating.
   */
  override fun clearAllTables(): Unit = performClear(false, "HelpTipCollection", "HelpTip", "HelpTipButton", "HelpTipOfWeek")

  override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = WorkDatabase_ImplOpenDelegate(this)
    return _openDelegate
  }

  /**
   * Every DAO maps to an empty list, meaning none declares a required type converter class.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(HelpTipCollectionDao_Impl::class, emptyList())
    _typeConvertersMap.put(HelpTipDao_Impl::class, emptyList())
    _typeConvertersMap.put(HelpTipButtonDao_Impl::class, emptyList())
    _typeConvertersMap.put(HelpTipOfWeekDao_Impl::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * A fresh empty set each call: no auto migration specs are required.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Ignores the given specs and always returns an empty list, so no auto migrations run.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Reading value creates the DAO on the first call and returns the cached one afterwards.
   */
  override fun helpTipCollectionDao(): HelpTipCollectionDao_Impl = _helpTipCollectionDao.value

  override fun helpTipDao(): HelpTipDao_Impl = _helpTipDao.value

  override fun helpTipButtonDao(): HelpTipButtonDao_Impl = _helpTipButtonDao.value

  override fun helpTipOfWeekDao(): HelpTipOfWeekDao_Impl = _helpTipOfWeekDao.value
}
