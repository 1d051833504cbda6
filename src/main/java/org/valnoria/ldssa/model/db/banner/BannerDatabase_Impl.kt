/*
 * Implements BannerDatabase over four tables: Banner, BannerText, BannerButton and
 * BannerCollection. createOpenHelper sets up the SQLite helper, and createInvalidationTracker
 * watches the same four table names so that observers are told of changes. clearAllTables empties
 * those tables together and then compacts the file. Each DAO accessor hands out a single object
 * per database instance, built on first use, and every DAO is constructed with this database.
 */
package org.valnoria.ldssa.model.db.banner

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.valnoria.ldssa.model.db.DefaultContentMigration
import org.valnoria.ldssa.model.db.banner.banner.BannerDao_Impl
import org.valnoria.ldssa.model.db.banner.bannerbutton.BannerButtonDao_Impl
import org.valnoria.ldssa.model.db.banner.bannercollection.BannerCollectionDao_Impl
import org.valnoria.ldssa.model.db.banner.bannertext.BannerTextDao_Impl

internal class BannerDatabase_Impl : BannerDatabase() {
  /**
   * lazy uses synchronized initialization by default, so concurrent first calls still create only
   * one DAO.
   */
  private val _bannerDao: Lazy<BannerDao_Impl> = lazy {
    BannerDao_Impl(this)
  }

  private val _bannerTextDao: Lazy<BannerTextDao_Impl> = lazy {
    BannerTextDao_Impl(this)
  }

  private val _bannerButtonDao: Lazy<BannerButtonDao_Impl> = lazy {
    BannerButtonDao_Impl(this)
  }

  private val _bannerCollectionDao: Lazy<BannerCollectionDao_Impl> = lazy {
    BannerCollectionDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper takes the two strings as its expected identity hash and legacy hash, to be
    // compared against the hash stored in an existing file.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, OpenCallback(this, 3, false), "1e56f17e65f6b990ca2769c1166f7bd8", "a98c81b3b9f803e2d1d39f30762d827c")
    val _helperConfiguration: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The !! throws NullPointerException if the configuration carries no open-helper factory.
    return config.sqliteOpenHelperFactory!!.create(_helperConfiguration)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // With both maps empty, no shadow tables or views are mapped, so only the four listed tables
    // are tracked.
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Banner","BannerText","BannerButton","BannerCollection")
  }

  public override fun clearAllTables() {
    // This throws when called on the main thread, since the deletes, checkpoint and VACUUM below
    // block on disk I/O.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      // All four deletes share one transaction, so if any of them throws, none is kept.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Banner`")
      _db.execSQL("DELETE FROM `BannerText`")
      _db.execSQL("DELETE FROM `BannerButton`")
      _db.execSQL("DELETE FROM `BannerCollection`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // This runs in finally, so the checkpoint happens even after a failed delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while an enclosing transaction on
      // this connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Every DAO maps to an empty list, so the database need not supply any type-converter instances
   * for them.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: MutableMap<Class<out Any>, List<Class<out Any>>> = HashMap()
    _typeConvertersMap[BannerDao_Impl::class.java] = emptyList()
    _typeConvertersMap[BannerTextDao_Impl::class.java] = emptyList()
    _typeConvertersMap[BannerButtonDao_Impl::class.java] = emptyList()
    _typeConvertersMap[BannerCollectionDao_Impl::class.java] = emptyList()
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // This is the only auto migration registered here.
    _autoMigrations.add(DefaultContentMigration(1,2,2))
    return _autoMigrations
  }

  /**
   * Repeated calls return the same instance.
   */
  public override fun bannerDao(): BannerDao_Impl = _bannerDao.value

  public override fun bannerTextDao(): BannerTextDao_Impl = _bannerTextDao.value

  public override fun bannerButtonDao(): BannerButtonDao_Impl = _bannerButtonDao.value

  public override fun bannerCollectionDao(): BannerCollectionDao_Impl = _bannerCollectionDao.value
}
