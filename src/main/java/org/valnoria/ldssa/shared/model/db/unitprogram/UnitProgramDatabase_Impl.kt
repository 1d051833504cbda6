/*
 * Room database implementation that hands out one DAO per table, each built lazily on first
 * request and bound to this database instance. The invalidation tracker is told about all eight
 * tables, so queries watching any of them are notified when their rows change. clearAllTables
 * empties the same eight tables. No DAO declares a type converter, no auto-migration spec is
 * required, and createAutoMigrations returns two GlDatabaseMigration2 instances. Schema creation
 * and opening are left to the delegate returned by createOpenDelegate.
 */
package org.valnoria.ldssa.shared.model.db.unitprogram

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.work.impl.WorkDatabase_ImplOpenDelegate

import kotlin.reflect.KClass

import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration2
import org.valnoria.ldssa.shared.model.db.unitprogram.change.UnitProgramChangeDao_Impl
import org.valnoria.ldssa.shared.model.db.unitprogram.item.UnitProgramItemDao_Impl
import org.valnoria.ldssa.shared.model.db.unitprogram.mediafilenotification.MediaFileNotificationDao_Impl
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitemDao_Impl
import org.valnoria.ldssa.shared.model.db.unitprogram.syncstatus.UnitProgramSyncStatusDao_Impl
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfoDao_Impl
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitSubOrgInfoDao_Impl
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitSubOrgPermissionDao_Impl

/**
 * Concrete implementation of the abstract Room database class.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "ktlint:standard:max-line-length", "ktlint:standard:property-naming"])
internal class UnitProgramDatabase_Impl : UnitProgramDatabase() {
  /**
   * Each DAO is created on the first call to its accessor below and then reused. Kotlin's default
   * lazy mode is synchronized, so concurrent first calls still get a single instance.
   */
  private val _unitProgramChangeDao: Lazy<UnitProgramChangeDao_Impl> = lazy {
    UnitProgramChangeDao_Impl(this)
  }

  private val _unitProgramItemDao: Lazy<UnitProgramItemDao_Impl> = lazy {
    UnitProgramItemDao_Impl(this)
  }

  private val _unitProgramSubitemDao: Lazy<UnitProgramSubitemDao_Impl> = lazy {
    UnitProgramSubitemDao_Impl(this)
  }

  private val _unitInfoDao: Lazy<UnitInfoDao_Impl> = lazy {
    UnitInfoDao_Impl(this)
  }

  private val _unitSubOrgInfoDao: Lazy<UnitSubOrgInfoDao_Impl> = lazy {
    UnitSubOrgInfoDao_Impl(this)
  }

  private val _unitSubOrgPermissionDao: Lazy<UnitSubOrgPermissionDao_Impl> = lazy {
    UnitSubOrgPermissionDao_Impl(this)
  }

  private val _unitProgramSyncStatusDao: Lazy<UnitProgramSyncStatusDao_Impl> = lazy {
    UnitProgramSyncStatusDao_Impl(this)
  }

  private val _mediaFileNotificationDao: Lazy<MediaFileNotificationDao_Impl> = lazy {
    MediaFileNotificationDao_Impl(this)
  }

  /**
   * Schema creation, validation and open callbacks are handled by WorkDatabase_ImplOpenDelegate.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate = WorkDatabase_ImplOpenDelegate(this)

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty, meaning no shadow tables and no views feed into the tracked table
    // names.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only the tables named here report changes to observers; a table left out would not refresh
    // queries that watch it.
    return InvalidationTracker(
      this,
      _shadowTablesMap,
      _viewTables,
      "UnitProgramChange",
      "UnitProgramItem",
      "UnitProgramSubitem",
      "UnitInfo",
      "UnitSubOrgInfo",
      "UnitSubOrgPermission",
      "UnitProgramSyncStatus",
      "MediaFileNotification",
    )
  }

  /**
   * Passing true tells Room the schema has foreign keys, so key checks are turned off while all
   * eight tables are emptied. A table left out of this list keeps its rows.
   */
  public override fun clearAllTables() {
    performClear(true, "UnitProgramChange", "UnitProgramItem", "UnitProgramSubitem", "UnitInfo", "UnitSubOrgInfo", "UnitSubOrgPermission", "UnitProgramSyncStatus", "MediaFileNotification")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Each DAO class maps to an empty list, so Room requires no type converters to be supplied
    // when the database is built.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(UnitProgramChangeDao_Impl::class, emptyList())
    _typeConvertersMap.put(UnitProgramItemDao_Impl::class, emptyList())
    _typeConvertersMap.put(UnitProgramSubitemDao_Impl::class, emptyList())
    _typeConvertersMap.put(UnitInfoDao_Impl::class, emptyList())
    _typeConvertersMap.put(UnitSubOrgInfoDao_Impl::class, emptyList())
    _typeConvertersMap.put(UnitSubOrgPermissionDao_Impl::class, emptyList())
    _typeConvertersMap.put(UnitProgramSyncStatusDao_Impl::class, emptyList())
    _typeConvertersMap.put(MediaFileNotificationDao_Impl::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // The set is empty: no auto-migration spec instances need to be supplied.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns the migrations in version order and ignores autoMigrationSpecs. The arguments are
   * passed as they stand.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // A new list is built on every call, so callers never share or change one another's copy.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(GlDatabaseMigration2(1, 2, 22))
    _autoMigrations.add(GlDatabaseMigration2(2, 3, 30))
    return _autoMigrations
  }

  /**
   * Each accessor returns that DAO's single lazily created instance; calling one does not create
   * any of the others.
   */
  public override fun unitProgramChangeDao(): UnitProgramChangeDao_Impl = _unitProgramChangeDao.value

  public override fun unitProgramItemDao(): UnitProgramItemDao_Impl = _unitProgramItemDao.value

  public override fun unitProgramSubitemDao(): UnitProgramSubitemDao_Impl = _unitProgramSubitemDao.value

  public override fun unitInfoDao(): UnitInfoDao_Impl = _unitInfoDao.value

  public override fun unitSubOrgInfoDao(): UnitSubOrgInfoDao_Impl = _unitSubOrgInfoDao.value

  public override fun unitSubOrgPermissionDao(): UnitSubOrgPermissionDao_Impl = _unitSubOrgPermissionDao.value

  public override fun unitProgramSyncStatusDao(): UnitProgramSyncStatusDao_Impl = _unitProgramSyncStatusDao.value

  public override fun mediaFileNotificationDao(): MediaFileNotificationDao_Impl = _mediaFileNotificationDao.value
}
