/*
 * Room implementation of GlDatabase that hands out one DAO per accessor, registers the same
 * sixteen tables for change tracking and clearing, and supplies the open delegate and migrations
 * Room uses when opening the database. Each DAO lives in a Lazy field and is built on the first
 * accessor call with this database as its argument, and later calls return that same instance. The
 * two table lists must stay in step, so a table added to one belongs in the other.
 * createAutoMigrations receives its spec map from Room, and getRequiredAutoMigrationSpecClasses
 * declares that none is needed.
 */
package org.valnoria.ldssa.shared.model.db.gl

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.work.impl.WorkDatabase_ImplOpenDelegate
import androidx.work.impl.WorkDatabase_AutoMigration_Impl

import kotlin.reflect.KClass

import org.valnoria.ldssa.shared.model.db.gl.bannernotified.BannerNotifiedDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditem.ComeFollowMeCardItemDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditemref.ComeFollowMeCardItemRefDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudioDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.downloadedcatalog.DownloadedCatalogDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.downloadeditem.DownloadedItemDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.downloadedmusicxml.DownloadedMusicXmlDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.downloadedpdf.DownloadedPdfDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.downloadedvideo.DownloadedVideoDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.downloadqueueitem.DownloadQueueItemDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.forcecatalogversion.ForceCatalogVersionDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.ftsremovequeue.FtsRemoveQueueDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.mediaplaybackposition.MediaPlaybackPositionDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration2
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaCollectionDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.rolecatalog.RoleCatalogDao_Impl

/**
 * The class extends GlDatabase and overrides each DAO accessor with the concrete _Impl type.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ClassName", "LocalVariableName")
public class GlDatabase_Impl : GlDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still construct exactly one
   * BannerNotifiedDao_Impl. Every other DAO field below follows the same pattern.
   */
  val _bannerNotifiedDao: Lazy<BannerNotifiedDao_Impl> = lazy {
    BannerNotifiedDao_Impl(this)
  }

  val _downloadedAudioDao: Lazy<DownloadedAudioDao_Impl> = lazy {
    DownloadedAudioDao_Impl(this)
  }

  val _downloadedItemDao: Lazy<DownloadedItemDao_Impl> = lazy {
    DownloadedItemDao_Impl(this)
  }

  val _downloadedVideoDao: Lazy<DownloadedVideoDao_Impl> = lazy {
    DownloadedVideoDao_Impl(this)
  }

  val _downloadedPdfDao: Lazy<DownloadedPdfDao_Impl> = lazy {
    DownloadedPdfDao_Impl(this)
  }

  val _downloadedMusicXmlDao: Lazy<DownloadedMusicXmlDao_Impl> = lazy {
    DownloadedMusicXmlDao_Impl(this)
  }

  val _downloadedCatalogDao: Lazy<DownloadedCatalogDao_Impl> = lazy {
    DownloadedCatalogDao_Impl(this)
  }

  val _downloadQueueItemDao: Lazy<DownloadQueueItemDao_Impl> = lazy {
    DownloadQueueItemDao_Impl(this)
  }

  val _mediaPlaybackPositionDao: Lazy<MediaPlaybackPositionDao_Impl> = lazy {
    MediaPlaybackPositionDao_Impl(this)
  }

  val _roleCatalogDao: Lazy<RoleCatalogDao_Impl> = lazy {
    RoleCatalogDao_Impl(this)
  }

  val _downloadedMediaCollectionDao: Lazy<DownloadedMediaCollectionDao_Impl> = lazy {
    DownloadedMediaCollectionDao_Impl(this)
  }

  val _forceCatalogVersionDao: Lazy<ForceCatalogVersionDao_Impl> = lazy {
    ForceCatalogVersionDao_Impl(this)
  }

  val _ftsRemoveQueueDao: Lazy<FtsRemoveQueueDao_Impl> = lazy {
    FtsRemoveQueueDao_Impl(this)
  }

  val _comeFollowMeCardItemDao: Lazy<ComeFollowMeCardItemDao_Impl> = lazy {
    ComeFollowMeCardItemDao_Impl(this)
  }

  val _comeFollowMeCardItemRefDao: Lazy<ComeFollowMeCardItemRefDao_Impl> = lazy {
    ComeFollowMeCardItemRefDao_Impl(this)
  }

  /**
   * The two empty maps mean no shadow tables and no view-to-table links. Observers are notified
   * only for writes to the sixteen named tables, which include SearchRank and SearchRankDetail
   * even though this class has no accessor for them.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(), mutableMapOf(), "BannerNotified", "DownloadedAudio", "DownloadedItem",
      "DownloadedVideo", "DownloadedPdf", "DownloadedMusicXml", "DownloadedCatalog",
      "DownloadQueueItem", "MediaPlaybackPosition", "RoleCatalog", "ForceCatalogVersion",
      "FtsRemoveQueue", "SearchRank", "SearchRankDetail", "ComeFollowMeCardItem",
      "ComeFollowMeCardItemRef")

  /**
   * The false argument tells performClear that there are no foreign keys to handle. The table list
   * matches the invalidation tracker's list entry for entry and in the same order.
   */
  override fun clearAllTables(): Unit = performClear(false, "BannerNotified", "DownloadedAudio",
      "DownloadedItem", "DownloadedVideo", "DownloadedPdf", "DownloadedMusicXml", "DownloadedCatalog",
      "DownloadQueueItem", "MediaPlaybackPosition", "RoleCatalog", "ForceCatalogVersion", "FtsRemoveQueue",
      "SearchRank", "SearchRankDetail", "ComeFollowMeCardItem", "ComeFollowMeCardItemRef")

  /**
   * Room calls the returned delegate while opening the database, and it receives this database
   * instance.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate =
      WorkDatabase_ImplOpenDelegate(this)

  /**
   * Reading .value triggers construction on the first call only, and every later call returns the
   * cached DAO.
   */
  public override fun bannerNotifiedDao(): BannerNotifiedDao_Impl = _bannerNotifiedDao.value

  public override fun downloadedAudioDao(): DownloadedAudioDao_Impl = _downloadedAudioDao.value

  public override fun downloadedItemDao(): DownloadedItemDao_Impl = _downloadedItemDao.value

  public override fun downloadedVideoDao(): DownloadedVideoDao_Impl = _downloadedVideoDao.value

  public override fun downloadedPdfDao(): DownloadedPdfDao_Impl = _downloadedPdfDao.value

  public override fun downloadedMusicXmlDao(): DownloadedMusicXmlDao_Impl = _downloadedMusicXmlDao.value

  public override fun downloadedCatalogDao(): DownloadedCatalogDao_Impl = _downloadedCatalogDao.value

  public override fun downloadQueueItemDao(): DownloadQueueItemDao_Impl = _downloadQueueItemDao.value

  /**
   * The accessor keeps the same lazy, single-instance behaviour as the ones above.
   */
  public override fun mediaPlaybackPositionDao(): MediaPlaybackPositionDao_Impl =
      _mediaPlaybackPositionDao.value

  public override fun roleCatalogDao(): RoleCatalogDao_Impl = _roleCatalogDao.value

  public override fun downloadedMediaCollectionDao(): DownloadedMediaCollectionDao_Impl =
      _downloadedMediaCollectionDao.value

  public override fun forceCatalogVersionDao(): ForceCatalogVersionDao_Impl = _forceCatalogVersionDao.value

  public override fun ftsRemoveQueueDao(): FtsRemoveQueueDao_Impl = _ftsRemoveQueueDao.value

  public override fun comeFollowMeCardItemDao(): ComeFollowMeCardItemDao_Impl =
      _comeFollowMeCardItemDao.value

  public override fun comeFollowMeCardItemRefDao(): ComeFollowMeCardItemRefDao_Impl =
      _comeFollowMeCardItemRefDao.value

  /**
   * Room compares this map against the converters supplied when the database is built. Every DAO
   * is mapped to an empty list, so none requires a type converter.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(BannerNotifiedDao_Impl::class, emptyList())
    _typeConvertersMap.put(DownloadedAudioDao_Impl::class, emptyList())
    _typeConvertersMap.put(DownloadedItemDao_Impl::class, emptyList())
    _typeConvertersMap.put(DownloadedVideoDao_Impl::class, emptyList())
    _typeConvertersMap.put(DownloadedPdfDao_Impl::class, emptyList())
    _typeConvertersMap.put(DownloadedMusicXmlDao_Impl::class,
        emptyList())
    _typeConvertersMap.put(DownloadedCatalogDao_Impl::class,
        emptyList())
    _typeConvertersMap.put(DownloadQueueItemDao_Impl::class,
        emptyList())
    _typeConvertersMap.put(MediaPlaybackPositionDao_Impl::class,
        emptyList())
    _typeConvertersMap.put(RoleCatalogDao_Impl::class, emptyList())
    _typeConvertersMap.put(DownloadedMediaCollectionDao_Impl::class,
        emptyList())
    _typeConvertersMap.put(ForceCatalogVersionDao_Impl::class,
        emptyList())
    _typeConvertersMap.put(FtsRemoveQueueDao_Impl::class, emptyList())
    _typeConvertersMap.put(ComeFollowMeCardItemDao_Impl::class,
        emptyList())
    _typeConvertersMap.put(ComeFollowMeCardItemRefDao_Impl::class,
        emptyList())
    return _typeConvertersMap
  }

  /**
   * The set is empty, so Room is told that no AutoMigrationSpec class has to be supplied.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The autoMigrationSpecs argument is not read, because every migration here is built without a
   * spec. Room chooses among the returned migrations by their version ranges when upgrading.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // The five migrations are added in a fixed order, and two of them come from
    // GlDatabaseMigration2 while three come from WorkDatabase_AutoMigration_Impl.
    _autoMigrations.add(GlDatabaseMigration2(11, 12, 4))
    _autoMigrations.add(WorkDatabase_AutoMigration_Impl(2))
    _autoMigrations.add(WorkDatabase_AutoMigration_Impl(3))
    _autoMigrations.add(WorkDatabase_AutoMigration_Impl(4))
    _autoMigrations.add(GlDatabaseMigration2(17, 18, 5))
    return _autoMigrations
  }
}
