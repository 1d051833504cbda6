/*
 * Sets up the banner Room database. It hands out one lazily created DAO for each of the four
 * banner DAO types, supplies the open delegate and one auto-migration, and names the four banner
 * tables for clearing and change tracking. clearAllTables and the invalidation tracker list the
 * same four tables, so a new table has to be added to both. A new DAO also needs its own lazy
 * field, an accessor and a type-converter entry.
 */
package org.valnoria.ldssa.shared.model.db.banner

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.work.impl.WorkDatabase_ImplOpenDelegate
import kotlin.reflect.KClass
import org.valnoria.ldssa.shared.model.db.banner.banner.BannerDao_Impl
import org.valnoria.ldssa.shared.model.db.banner.bannerbutton.BannerButtonDao_Impl
import org.valnoria.ldssa.shared.model.db.banner.bannercollection.BannerCollectionDao_Impl
import org.valnoria.ldssa.shared.model.db.banner.bannertext.BannerTextDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration2

public class BannerDatabase_Impl : BannerDatabase() {
  public val _bannerDao: Lazy<BannerDao_Impl>

  public val _bannerTextDao: Lazy<BannerTextDao_Impl>

  public val _bannerButtonDao: Lazy<BannerButtonDao_Impl>

  public val _bannerCollectionDao: Lazy<BannerCollectionDao_Impl>

  init {
    // Kotlin's default lazy is synchronized, so each DAO is built once on first access with this
    // database passed in, and that instance is reused afterwards.
    this._bannerDao = lazy { BannerDao_Impl(this) }
    this._bannerTextDao = lazy { BannerTextDao_Impl(this) }
    this._bannerButtonDao = lazy { BannerButtonDao_Impl(this) }
    this._bannerCollectionDao = lazy { BannerCollectionDao_Impl(this) }
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = WorkDatabase_ImplOpenDelegate(this)
    return _openDelegate
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    _autoMigrations.add(GlDatabaseMigration2(1, 2, 2))
    return _autoMigrations
  }

  override fun clearAllTables(): Unit = performClear(false, "Banner", "BannerText", "BannerButton", "BannerCollection")

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because the database declares no shadow tables and no views, so only the
    // four named tables are observed.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Banner", "BannerText", "BannerButton", "BannerCollection")
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migration spec classes are required, so an empty set is returned.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    // Every DAO maps to an empty list, so none of them needs a type converter class, and
    // LinkedHashMap keeps the DAOs in insertion order.
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>().apply {
      put(BannerDao_Impl::class, listOf<KClass<*>>())
      put(BannerTextDao_Impl::class, listOf<KClass<*>>())
      put(BannerButtonDao_Impl::class, listOf<KClass<*>>())
      put(BannerCollectionDao_Impl::class, listOf<KClass<*>>())
    }
    return _typeConvertersMap
  }

  public override fun bannerDao(): BannerDao_Impl = _bannerDao.value

  public override fun bannerTextDao(): BannerTextDao_Impl = _bannerTextDao.value

  public override fun bannerButtonDao(): BannerButtonDao_Impl = _bannerButtonDao.value

  public override fun bannerCollectionDao(): BannerCollectionDao_Impl = _bannerCollectionDao.value
}
