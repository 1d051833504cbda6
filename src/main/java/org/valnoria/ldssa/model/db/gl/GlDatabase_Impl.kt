/*
 * Implements a Room database, supplying its open helper, its table-change tracker, its
 * type-converter and auto-migration metadata, and its DAOs. Room's builder creates this class and
 * calls the protected factory methods while setting up the database, before callers reach any DAO.
 * Each DAO is built lazily on the first call to its accessor and receives this database, so every
 * DAO works through the same database instance. Migration and converter metadata is rebuilt on
 * each call rather than cached.
 */
package org.valnoria.ldssa.model.db.gl

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.AutoMigration_19_20
import androidx.work.impl.`WorkDatabase_Impl$1`
import androidx.work.impl.model.`WorkTagDao_Impl$1`
import com.google.android.gms.iid.zzae
import org.valnoria.ldssa.model.db.DefaultContentMigration
import org.valnoria.ldssa.model.db.gl.bannernotified.BannerNotifiedDao_Impl
import org.valnoria.ldssa.model.db.gl.comefollowmecarditem.ComeFollowMeCardItemDao_Impl
import org.valnoria.ldssa.model.db.gl.comefollowmecarditemref.ComeFollowMeCardItemRefDao_Impl
import org.valnoria.ldssa.model.db.gl.downloadedaudio.DownloadedAudioDao_Impl
import org.valnoria.ldssa.model.db.gl.downloadedcatalog.DownloadedCatalogDao_Impl
import org.valnoria.ldssa.model.db.gl.downloadeditem.DownloadedItemDao_Impl
import org.valnoria.ldssa.model.db.gl.downloadedmusicxml.DownloadedMusicXmlDao_Impl
import org.valnoria.ldssa.model.db.gl.downloadedpdf.DownloadedPdfDao_Impl
import org.valnoria.ldssa.model.db.gl.downloadedvideo.DownloadedVideoDao_Impl
import org.valnoria.ldssa.model.db.gl.downloadqueueitem.DownloadQueueItemDao_Impl
import org.valnoria.ldssa.model.db.gl.forcecatalogversion.ForceCatalogVersionDao_Impl
import org.valnoria.ldssa.model.db.gl.ftsremovequeue.FtsRemoveQueueDao_Impl
import org.valnoria.ldssa.model.db.gl.mediaplaybackposition.MediaPlaybackPositionDao_Impl
import org.valnoria.ldssa.model.db.gl.other.DownloadedMediaCollectionDao_Impl
import org.valnoria.ldssa.model.db.gl.rolecatalog.RoleCatalogDao_Impl
import org.valnoria.ldssa.model.db.gl.searchrank.UnitProgramSubitemStatement

/**
 * Overrides the abstract DAO accessors of GlDatabase; Room's builder locates and instantiates this
 * class, so it needs no direct construction by app code.
 */
internal class GlDatabase_Impl : GlDatabase() {
  /**
   * Kotlin's lazy defaults to synchronized initialization, so concurrent first calls to an
   * accessor still create exactly one DAO; passing this binds the DAO to this database instance,
   * and every DAO field below follows the same pattern.
   */
  private val _bannerNotifiedDao: Lazy<BannerNotifiedDao_Impl> = lazy {
    BannerNotifiedDao_Impl(this)
  }
  private val _downloadedAudioDao: Lazy<DownloadedAudioDao_Impl> = lazy {
    DownloadedAudioDao_Impl(this)
  }
  private val _downloadedItemDao: Lazy<DownloadedItemDao_Impl> = lazy {
    DownloadedItemDao_Impl(this)
  }
  private val _downloadedVideoDao: Lazy<DownloadedVideoDao_Impl> = lazy {
    DownloadedVideoDao_Impl(this)
  }
  private val _downloadedPdfDao: Lazy<DownloadedPdfDao_Impl> = lazy {
    DownloadedPdfDao_Impl(this)
  }
  private val _downloadedMusicXmlDao: Lazy<DownloadedMusicXmlDao_Impl> = lazy {
    DownloadedMusicXmlDao_Impl(this)
  }
  private val _downloadedCatalogDao: Lazy<DownloadedCatalogDao_Impl> = lazy {
    DownloadedCatalogDao_Impl(this)
  }
  private val _downloadQueueItemDao: Lazy<DownloadQueueItemDao_Impl> = lazy {
    DownloadQueueItemDao_Impl(this)
  }
  private val _mediaPlaybackPositionDao: Lazy<MediaPlaybackPositionDao_Impl> = lazy {
    MediaPlaybackPositionDao_Impl(this)
  }
  private val _roleCatalogDao: Lazy<RoleCatalogDao_Impl> = lazy {
    RoleCatalogDao_Impl(this)
  }
  private val _downloadedMediaCollectionDao: Lazy<DownloadedMediaCollectionDao_Impl> = lazy {
    DownloadedMediaCollectionDao_Impl(this)
  }
  private val _forceCatalogVersionDao: Lazy<ForceCatalogVersionDao_Impl> = lazy {
    ForceCatalogVersionDao_Impl(this)
  }
  private val _ftsRemoveQueueDao: Lazy<FtsRemoveQueueDao_Impl> = lazy {
    FtsRemoveQueueDao_Impl(this)
  }

  // Created with their statements but never read.
  private val _searchRankDao: Lazy<zzae> = lazy {
    val dao = zzae(1)
    `WorkTagDao_Impl$1`(this, 27)
    UnitProgramSubitemStatement(this, 0)
    UnitProgramSubitemStatement(this, 5)
    dao
  }
  private val _searchRankDetailDao: Lazy<AutoMigration_19_20> = lazy {
    val dao = AutoMigration_19_20(1)
    `WorkTagDao_Impl$1`(this, 28)
    dao
  }
  private val _comeFollowMeCardItemDao: Lazy<ComeFollowMeCardItemDao_Impl> = lazy {
    ComeFollowMeCardItemDao_Impl(this)
  }
  private val _comeFollowMeCardItemRefDao: Lazy<ComeFollowMeCardItemRefDao_Impl> = lazy {
    ComeFollowMeCardItemRefDao_Impl(this)
  }
  /**
   * Requires config.sqliteOpenHelperFactory to be set, since the !! throws NullPointerException
   * when it is null. RoomOpenHelper gets the schema callback and two hash strings that Room
   * compares with what the database file records, so a schema change without new hashes makes
   * opening fail. The two false flags leave the no-backup directory and data loss on recovery
   * turned off.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
      config.sqliteOpenHelperFactory!!.create(
          SupportSQLiteOpenHelper.Configuration(config.context, config.name, RoomOpenHelper(config,
          `WorkDatabase_Impl$1`(this), "4668c12e62d087810bf49177a45372e8",
          "5785be2c10b119a2b46ff1d337f854e5"), false, false))

  /**
   * Lists the tables whose changes can be observed; the names must match the SQL table names,
   * since the tracker resolves them by name, and a table left out here gets no change
   * notifications. The two empty maps register no shadow tables and no view-to-table dependencies.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, mapOf(), mapOf(), "BannerNotified", "DownloadedAudio",
      "DownloadedItem", "DownloadedVideo", "DownloadedPdf", "DownloadedMusicXml",
      "DownloadedCatalog", "DownloadQueueItem", "MediaPlaybackPosition", "RoleCatalog",
      "ForceCatalogVersion", "FtsRemoveQueue", "SearchRank", "SearchRankDetail",
      "ComeFollowMeCardItem", "ComeFollowMeCardItemRef")

  /**
   * Maps each DAO class to the converters it needs; every list is empty, so Room has no converter
   * to demand for any of the 17 keys. A new HashMap is built on each call.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(BannerNotifiedDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(DownloadedAudioDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(DownloadedItemDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(DownloadedVideoDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(DownloadedPdfDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(DownloadedMusicXmlDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(DownloadedCatalogDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(DownloadQueueItemDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(MediaPlaybackPositionDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(RoleCatalogDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(DownloadedMediaCollectionDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(ForceCatalogVersionDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(FtsRemoveQueueDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(zzae::class.java, emptyList())
    _typeConvertersMap.put(AutoMigration_19_20::class.java, emptyList())
    _typeConvertersMap.put(ComeFollowMeCardItemDao_Impl::class.java, emptyList())
    _typeConvertersMap.put(ComeFollowMeCardItemRefDao_Impl::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns a fresh empty set, so the builder expects no AutoMigrationSpec instances and none need
   * to be supplied.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Builds a new list of five migrations on each call; the autoMigrationSpecs argument is not
   * read, which matches the empty set of required specs. Room adds each one only where the builder
   * holds no migration for the same start and end versions.
   */
  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // Order in this list does not set the order of execution; on upgrade Room chains migrations by
    // their start and end versions.
    _autoMigrations.add(DefaultContentMigration(11, 12, 4))
    _autoMigrations.add(DefaultContentMigration(5))
    _autoMigrations.add(DefaultContentMigration(6))
    _autoMigrations.add(DefaultContentMigration(7))
    _autoMigrations.add(DefaultContentMigration(17, 18, 8))
    return _autoMigrations
  }

  /**
   * The first call to an accessor constructs its DAO, and later calls return that same instance
   * for as long as this database object lives.
   */
  public override fun bannerNotifiedDao(): BannerNotifiedDao_Impl = _bannerNotifiedDao.value

  public override fun downloadedAudioDao(): DownloadedAudioDao_Impl = _downloadedAudioDao.value

  public override fun downloadedItemDao(): DownloadedItemDao_Impl = _downloadedItemDao.value

  public override fun downloadedVideoDao(): DownloadedVideoDao_Impl = _downloadedVideoDao.value

  public override fun downloadedPdfDao(): DownloadedPdfDao_Impl = _downloadedPdfDao.value

  public override fun downloadedMusicXmlDao(): DownloadedMusicXmlDao_Impl = _downloadedMusicXmlDao.value

  public override fun downloadedCatalogDao(): DownloadedCatalogDao_Impl = _downloadedCatalogDao.value

  public override fun downloadQueueItemDao(): DownloadQueueItemDao_Impl = _downloadQueueItemDao.value

  public override fun mediaPlaybackPositionDao(): MediaPlaybackPositionDao_Impl =
      _mediaPlaybackPositionDao.value

  public override fun roleCatalogDao(): RoleCatalogDao_Impl = _roleCatalogDao.value

  public override fun downloadedMediaCollectionDao(): DownloadedMediaCollectionDao_Impl =
      _downloadedMediaCollectionDao.value

  public override fun forceCatalogVersionDao(): ForceCatalogVersionDao_Impl =
      _forceCatalogVersionDao.value

  public override fun ftsRemoveQueueDao(): FtsRemoveQueueDao_Impl = _ftsRemoveQueueDao.value

  public override fun comeFollowMeCardItemDao(): ComeFollowMeCardItemDao_Impl =
      _comeFollowMeCardItemDao.value

  /**
   * Like every accessor above, this hands out one shared instance, and nothing in this class
   * closes or replaces it.
   */
  public override fun comeFollowMeCardItemRefDao(): ComeFollowMeCardItemRefDao_Impl =
      _comeFollowMeCardItemRefDao.value
}
