/*
 * Connects UnitProgramDatabase to Room. It builds the SQLite open helper from the configuration
 * Room supplies and names the seven tables that invalidation tracking watches. It also reports one
 * automatic migration and states that neither migration specs nor type converters are needed. Each
 * DAO accessor returns one instance per database object, which is built on first request and
 * handed this database.
 */
package org.valnoria.ldssa.model.db.unitprogram

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.`WorkDatabase_Impl$1`
import org.valnoria.ldssa.model.db.DefaultContentMigration
import org.valnoria.ldssa.model.db.unitprogram.change.UnitProgramChangeDao_Impl
import org.valnoria.ldssa.model.db.unitprogram.item.UnitProgramItemDao_Impl
import org.valnoria.ldssa.model.db.unitprogram.subitem.UnitProgramSubitemDao_Impl
import org.valnoria.ldssa.model.db.unitprogram.syncstatus.UnitProgramSyncStatusDao_Impl
import org.valnoria.ldssa.model.db.unitprogram.unitinfo.UnitInfoDao_Impl
import org.valnoria.ldssa.model.db.unitprogram.unitsuborginfo.UnitSubOrgInfoDao_Impl
import org.valnoria.ldssa.model.db.unitprogram.unitsuborgpermission.UnitSubOrgPermissionDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class UnitProgramDatabase_Impl : UnitProgramDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still build only one DAO per
   * database; the six fields below follow the same pattern.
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

  /**
   * Writes to any of the seven listed tables notify observers of those tables; the empty maps mean
   * no shadow tables or views are mapped onto them.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "UnitProgramChange",
        "UnitProgramItem", "UnitProgramSubitem", "UnitInfo", "UnitSubOrgInfo", "UnitSubOrgPermission",
        "UnitProgramSyncStatus")
  }

  /**
   * The helper is only built here and is not opened, so schema checks run when the database is
   * first opened.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Room wraps the schema delegate, checking the identity and legacy hashes on open
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, `WorkDatabase_Impl$1`(this, 13, false),
        "03c4574f4a0d7b267e92332c8ff0b049", "d7ce2daf863cd794cf99af27d1f7b6be")
    // The !! throws a NullPointerException if the configuration has no open-helper factory; a null
    // config.name gives an in-memory database under the SupportSQLite contract.
    val _openHelper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build())
    return _openHelper
  }

  /**
   * The autoMigrationSpecs argument is ignored because the one migration returned needs no spec
   * instance.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration>
      = mutableListOf(DefaultContentMigration(1, 2, 25))

  /**
   * An empty set tells Room that no AutoMigrationSpec instances must be provided when the database
   * is built.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = mutableSetOf()

  /**
   * Each of the seven DAO classes maps to an empty list, declaring that none of them needs a
   * registered type converter.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = mutableMapOf<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(UnitProgramChangeDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(UnitProgramItemDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(UnitProgramSubitemDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(UnitInfoDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(UnitSubOrgInfoDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(UnitSubOrgPermissionDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(UnitProgramSyncStatusDao_Impl::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * This and the six accessors below return the lazily created DAO, so repeated calls return the
   * same object.
   */
  override fun unitInfoDao(): UnitInfoDao_Impl = _unitInfoDao.value

  override fun unitProgramChangeDao(): UnitProgramChangeDao_Impl = _unitProgramChangeDao.value

  override fun unitProgramItemDao(): UnitProgramItemDao_Impl = _unitProgramItemDao.value

  override fun unitProgramSubitemDao(): UnitProgramSubitemDao_Impl = _unitProgramSubitemDao.value

  override fun unitProgramSyncStatusDao(): UnitProgramSyncStatusDao_Impl = _unitProgramSyncStatusDao.value

  override fun unitSubOrgInfoDao(): UnitSubOrgInfoDao_Impl = _unitSubOrgInfoDao.value

  override fun unitSubOrgPermissionDao(): UnitSubOrgPermissionDao_Impl = _unitSubOrgPermissionDao.value
}
