/*
 * Bundles many small database operations into one function object that takes a SQLiteConnection
 * and returns that operation's result. The integer classId chosen at construction picks a branch
 * of invoke, and the stored values first and second supply that branch's inputs. An insert branch
 * gets a DAO implementation and an entity and calls that DAO's insert adapter. A query or update
 * branch gets parameters, binds them into a prepared statement, reads rows by column index and
 * closes the statement in a finally block. Selectors 15 and 16 hand off to two private helpers
 * that each read one DownloadQueueItem row, and any selector outside 0 to 28 falls to the last
 * branch.
 */
package org.valnoria.ldssa.shared.model.db.content.navitem

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valdaza.mobile.commons.serializer.DataValueStringClass
import org.valnoria.ldssa.shared.model.db.featuredstudyplan.featuredstudyplan.FeaturedStudyPlanDao_Impl
import org.valnoria.ldssa.shared.model.db.featuredstudyplan.featuredstudyplan.FeaturedStudyPlanEntity
import org.valnoria.ldssa.shared.model.db.gl.bannernotified.BannerNotified
import org.valnoria.ldssa.shared.model.db.gl.bannernotified.BannerNotifiedDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditem.ComeFollowMeCardItemDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditem.ComeFollowMeCardItemEntity
import org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditemref.ComeFollowMeCardItemRefDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditemref.ComeFollowMeCardItemRefEntity
import org.valnoria.ldssa.shared.model.db.gl.downloadedcatalog.DownloadedCatalog
import org.valnoria.ldssa.shared.model.db.gl.downloadedcatalog.DownloadedCatalogDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.downloadeditem.DownloadedItem
import org.valnoria.ldssa.shared.model.db.gl.downloadeditem.DownloadedItemDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.downloadedmusicxml.DownloadedMusicXml
import org.valnoria.ldssa.shared.model.db.gl.downloadedmusicxml.DownloadedMusicXmlDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.downloadedpdf.DownloadedPdf
import org.valnoria.ldssa.shared.model.db.gl.downloadedpdf.DownloadedPdfDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.downloadqueueitem.DownloadQueueItem
import org.valnoria.ldssa.shared.model.db.gl.downloadqueueitem.DownloadQueueItemDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.forcecatalogversion.ForceCatalogVersion
import org.valnoria.ldssa.shared.model.db.gl.forcecatalogversion.ForceCatalogVersionDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.ftsremovequeue.FtsRemoveQueue
import org.valnoria.ldssa.shared.model.db.gl.ftsremovequeue.FtsRemoveQueueDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.mediaplaybackposition.MediaPlaybackPosition
import org.valnoria.ldssa.shared.model.db.gl.mediaplaybackposition.MediaPlaybackPositionDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.rolecatalog.RoleCatalog
import org.valnoria.ldssa.shared.model.db.gl.rolecatalog.RoleCatalogDao_Impl
import org.valnoria.ldssa.shared.model.db.helptips.helptip.HelpTipDao_Impl
import org.valnoria.ldssa.shared.model.db.helptips.helptip.HelpTipEntity
import org.valnoria.ldssa.shared.model.db.helptips.helptipbutton.HelpTipButtonDao_Impl
import org.valnoria.ldssa.shared.model.db.helptips.helptipbutton.HelpTipButtonEntity
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionDao_Impl
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionEntity
import org.valnoria.ldssa.shared.model.db.helptips.tipofweek.HelpTipOfWeekDao_Impl
import org.valnoria.ldssa.shared.model.db.helptips.tipofweek.HelpTipOfWeekEntity
import org.valnoria.ldssa.shared.model.db.imageoftheweek.imageoftheweek.ImageOfTheWeekDao_Impl
import org.valnoria.ldssa.shared.model.db.imageoftheweek.imageoftheweek.ImageOfTheWeekEntity
import org.valnoria.ldssa.shared.model.db.language.language.Language
import org.valnoria.ldssa.shared.model.db.language.language.LanguageDao_Impl
import org.valnoria.ldssa.shared.model.db.quoteoftheday.quoteoftheday.QuoteOfTheDayDao_Impl
import org.valnoria.ldssa.shared.model.db.quoteoftheday.quoteoftheday.QuoteOfTheDayEntity
import org.valnoria.ldssa.shared.model.db.sacredmusic.publicationslug.SacredMusicPublicationSlugDao_Impl
import org.valnoria.ldssa.shared.model.db.sacredmusic.publicationslug.SacredMusicPublicationSlugEntity
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.domain.AndroidDownloadId
import org.valnoria.ldssa.shared.model.domain.DownloadQueueItemId
import org.valnoria.ldssa.shared.model.domain.FeaturedStudyPlanId
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.HelpTipId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavSectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.FeaturedStudyPlanType
import org.valnoria.ldssa.shared.model.domain.type.FeaturedType

/**
 * Connection callbacks of several DAOs; [classId] selects the callback, [first] and [second] are its captured values.
 */
class DaoConnectionLambda(
    val classId: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

  /**
   * Stores i as the selector, type as first and dvsc as second. Cases 15 and 16 are the only
   * branches that cast first to ItemMediaType, so this form fits only those selectors. The impl
   * argument is not stored.
   */
  constructor(
      impl: DownloadQueueItemDao_Impl,
      type: ItemMediaType,
      dvsc: DataValueStringClass?,
      i: Int
  ) : this(i, type, dvsc)

  /**
   * Fixes the selector at 10, so invoke maps subitem ids to installed versions for this item's
   * PDFs of the given type.
   */
  constructor(id: ItemId?, impl: DownloadedPdfDao_Impl, type: SubitemMediaType) : this(10, id, type)

  /**
   * Fixes the selector at 1 and stores the uri suffix as first and the section id as second, the
   * order that case 1 casts them back in.
   */
  constructor(id: NavSectionId, s: String) : this(1, s, id)

  /**
   * Reads the first DownloadQueueItem row that matches both the media type and the video id, or
   * returns null when no row matches. Only one step is taken, so if several rows match, the rest
   * are ignored, and with no ORDER BY the returned row is whichever SQLite yields first.
   */
  private fun queryVideoDownloadQueueItem(
          connection: SQLiteConnection,
          mediaType: ItemMediaType,
          videoId: VideoAssetId?
  ): DownloadQueueItem? {
    // A null videoId is bound as NULL, and in SQL `videoId = NULL` is never true, so a null id
    // finds no row and the method returns null.
    val _sql: String = "SELECT * FROM DownloadQueueItem WHERE mediaType = ? AND videoId = ?"
    val _stmt = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The enum is stored as text, so it is written with the DAO's shared enum-to-string mapping;
      // the matching string-to-enum mapping reads it back below, and the two must stay in step or
      // lookups will miss.
      _stmt.bindText(_argIndex, DownloadQueueItemDao_Impl.__ItemMediaType_enumToString(mediaType))
      _argIndex = 2
      val _tmpvideoId: String? = videoId?.value
      if (_tmpvideoId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpvideoId)
      }
      // Column indexes are resolved by name once before stepping. getColumnIndexOrThrow throws if
      // the result lacks a named column, so a renamed column fails here before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAndroidDownloadId: Int = getColumnIndexOrThrow(_stmt, "androidDownloadId")
      val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "mediaType")
      val _columnIndexOfProcessingDownloadedItem: Int = getColumnIndexOrThrow(_stmt,
              "processingDownloadedItem")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
      val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
      val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitemId")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "videoId")
      val _columnIndexOfAudioId: Int = getColumnIndexOrThrow(_stmt, "audioId")
      val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audioType")
      val _columnIndexOfSourceUri: Int = getColumnIndexOrThrow(_stmt, "sourceUri")
      val _columnIndexOfCatalogName: Int = getColumnIndexOrThrow(_stmt, "catalogName")
      val _columnIndexOfCatalogItemSourceType: Int = getColumnIndexOrThrow(_stmt, "catalogItemSourceType")
      // Stays null unless the single step below finds a row.
      val _result: DownloadQueueItem?
      if (_stmt.step()) {
        // Required keys are first read as nullable text and then checked. A NULL in id, locale,
        // itemId or subitemId throws IllegalStateException instead of building an item with a
        // missing key.
        val _tmpId: DownloadQueueItemId?
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfId)
        }
        _tmpId = _tmp?.let { DownloadQueueItemId(it) }
        if (_tmpId == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.DownloadQueueItemId', but it was NULL.")
        }
        val _tmpAndroidDownloadId: AndroidDownloadId?
        val _tmp_1: Long?
        if (_stmt.isNull(_columnIndexOfAndroidDownloadId)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfAndroidDownloadId)
        }
        // Unlike the keys around it, a NULL androidDownloadId is kept as null and does not throw.
        _tmpAndroidDownloadId = _tmp_1?.let { AndroidDownloadId(it) }
        val _tmpMediaType: ItemMediaType
        _tmpMediaType = DownloadQueueItemDao_Impl.__ItemMediaType_stringToEnum(_stmt.getText(_columnIndexOfMediaType))
        val _tmpProcessingDownloadedItem: Boolean
        val _tmp_2: Int
        // The flag is stored as an integer: 0 reads as false, and any other value, such as 1 or
        // -1, reads as true.
        _tmp_2 = _stmt.getLong(_columnIndexOfProcessingDownloadedItem).toInt()
        _tmpProcessingDownloadedItem = _tmp_2 != 0
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpLocale: LocaleIso3?
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfLocale)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfLocale)
        }
        _tmpLocale = _tmp_3?.let { LocaleIso3(it) }
        if (_tmpLocale == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
        }
        val _tmpItemId: ItemId?
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfItemId)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfItemId)
        }
        _tmpItemId = _tmp_4?.let { ItemId(it) }
        if (_tmpItemId == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
        }
        val _tmpSubitemId: SubitemId?
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfSubitemId)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfSubitemId)
        }
        _tmpSubitemId = _tmp_5?.let { SubitemId(it) }
        if (_tmpSubitemId == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
        }
        val _tmpVersion: String?
        if (_stmt.isNull(_columnIndexOfVersion)) {
          _tmpVersion = null
        } else {
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        }
        val _tmpVideoId_1: VideoAssetId?
        val _tmp_6: String?
        if (_stmt.isNull(_columnIndexOfVideoId)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfVideoId)
        }
        // Blank text is treated like NULL, so a stored "   " gives a null VideoAssetId rather than
        // an id made of spaces.
        _tmpVideoId_1 = if (_tmp_6 == null || _tmp_6.isBlank()) {
          null
        } else {
          VideoAssetId(_tmp_6)
        }
        val _tmpAudioId: AudioAssetId?
        val _tmp_7: String?
        if (_stmt.isNull(_columnIndexOfAudioId)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfAudioId)
        }
        // Same blank-to-null rule as the video id, applied to the audio column.
        _tmpAudioId = if (_tmp_7 == null || _tmp_7.isBlank()) {
          null
        } else {
          AudioAssetId(_tmp_7)
        }
        val _tmpAudioType: AudioPlaybackVoiceType
        // audioType, sourceUri, catalogName and catalogItemSourceType are read directly, without
        // the isNull check used for the nullable columns above.
        _tmpAudioType = DownloadQueueItemDao_Impl.__AudioPlaybackVoiceType_stringToEnum(_stmt.getText(_columnIndexOfAudioType))
        val _tmpSourceUri: String
        _tmpSourceUri = _stmt.getText(_columnIndexOfSourceUri)
        val _tmpCatalogName: String
        _tmpCatalogName = _stmt.getText(_columnIndexOfCatalogName)
        val _tmpCatalogItemSourceType: CatalogItemSourceType
        _tmpCatalogItemSourceType = DownloadQueueItemDao_Impl.__CatalogItemSourceType_stringToEnum(_stmt.getText(_columnIndexOfCatalogItemSourceType))
        // The arguments follow the DownloadQueueItem constructor order. The read order above does
        // not matter, because each value is fetched by its own resolved index.
        _result = DownloadQueueItem(_tmpId,_tmpAndroidDownloadId,_tmpMediaType,_tmpProcessingDownloadedItem,_tmpTitle,_tmpLocale,_tmpItemId,_tmpSubitemId,_tmpVersion,_tmpVideoId_1,_tmpAudioId,_tmpAudioType,_tmpSourceUri,_tmpCatalogName,_tmpCatalogItemSourceType)
      } else {
        _result = null
      }
      // The return sits inside try, so the finally block below still closes the statement before
      // the value reaches the caller.
      return _result
    } finally {
      // Closing in finally releases the prepared statement on every path, including the
      // IllegalStateException throws above.
      _stmt.close()
    }
  }

  /**
   * Does the same read as queryVideoDownloadQueueItem but matches on audioId. The row mapping is
   * identical in both helpers, so a column change has to be made in each of them.
   */
  private fun queryAudioDownloadQueueItem(
          connection: SQLiteConnection,
          mediaType: ItemMediaType,
          audioId: AudioAssetId?
  ): DownloadQueueItem? {
    // As with the video lookup, a null audioId binds NULL and therefore matches no row, so the
    // method returns null.
    val _sql: String = "SELECT * FROM DownloadQueueItem WHERE mediaType = ? AND audioId = ?"
    val _stmt = connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, DownloadQueueItemDao_Impl.__ItemMediaType_enumToString(mediaType))
      _argIndex = 2
      // The wrapped id is unwrapped to its text value for binding, and a null wrapper becomes a
      // NULL parameter.
      val _tmpaudioId: String? = audioId?.value
      if (_tmpaudioId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpaudioId)
      }
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAndroidDownloadId: Int = getColumnIndexOrThrow(_stmt, "androidDownloadId")
      val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "mediaType")
      val _columnIndexOfProcessingDownloadedItem: Int = getColumnIndexOrThrow(_stmt,
              "processingDownloadedItem")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
      val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
      val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitemId")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
      val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "videoId")
      val _columnIndexOfAudioId: Int = getColumnIndexOrThrow(_stmt, "audioId")
      val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audioType")
      val _columnIndexOfSourceUri: Int = getColumnIndexOrThrow(_stmt, "sourceUri")
      val _columnIndexOfCatalogName: Int = getColumnIndexOrThrow(_stmt, "catalogName")
      val _columnIndexOfCatalogItemSourceType: Int = getColumnIndexOrThrow(_stmt, "catalogItemSourceType")
      val _result: DownloadQueueItem?
      if (_stmt.step()) {
        // Same required-key checks as in the video helper: a NULL id, locale, itemId or subitemId
        // throws.
        val _tmpId: DownloadQueueItemId?
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfId)
        }
        _tmpId = _tmp?.let { DownloadQueueItemId(it) }
        if (_tmpId == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.DownloadQueueItemId', but it was NULL.")
        }
        val _tmpAndroidDownloadId: AndroidDownloadId?
        val _tmp_1: Long?
        if (_stmt.isNull(_columnIndexOfAndroidDownloadId)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfAndroidDownloadId)
        }
        _tmpAndroidDownloadId = _tmp_1?.let { AndroidDownloadId(it) }
        val _tmpMediaType: ItemMediaType
        _tmpMediaType = DownloadQueueItemDao_Impl.__ItemMediaType_stringToEnum(_stmt.getText(_columnIndexOfMediaType))
        val _tmpProcessingDownloadedItem: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfProcessingDownloadedItem).toInt()
        _tmpProcessingDownloadedItem = _tmp_2 != 0
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpLocale: LocaleIso3?
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfLocale)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfLocale)
        }
        _tmpLocale = _tmp_3?.let { LocaleIso3(it) }
        if (_tmpLocale == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
        }
        val _tmpItemId: ItemId?
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfItemId)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfItemId)
        }
        _tmpItemId = _tmp_4?.let { ItemId(it) }
        if (_tmpItemId == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
        }
        val _tmpSubitemId: SubitemId?
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfSubitemId)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfSubitemId)
        }
        _tmpSubitemId = _tmp_5?.let { SubitemId(it) }
        if (_tmpSubitemId == null) {
          throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
        }
        val _tmpVersion: String?
        if (_stmt.isNull(_columnIndexOfVersion)) {
          _tmpVersion = null
        } else {
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        }
        val _tmpVideoId: VideoAssetId?
        val _tmp_6: String?
        if (_stmt.isNull(_columnIndexOfVideoId)) {
          _tmp_6 = null
        } else {
          _tmp_6 = _stmt.getText(_columnIndexOfVideoId)
        }
        // Blank or NULL video text becomes null here too, so both helpers build the asset ids the
        // same way.
        _tmpVideoId = if (_tmp_6 == null || _tmp_6.isBlank()) {
          null
        } else {
          VideoAssetId(_tmp_6)
        }
        val _tmpAudioId_1: AudioAssetId?
        val _tmp_7: String?
        if (_stmt.isNull(_columnIndexOfAudioId)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfAudioId)
        }
        // A row found by a blank audioId parameter would come back with a null audioId, because
        // blank stored text maps to null.
        _tmpAudioId_1 = if (_tmp_7 == null || _tmp_7.isBlank()) {
          null
        } else {
          AudioAssetId(_tmp_7)
        }
        val _tmpAudioType: AudioPlaybackVoiceType
        _tmpAudioType = DownloadQueueItemDao_Impl.__AudioPlaybackVoiceType_stringToEnum(_stmt.getText(_columnIndexOfAudioType))
        val _tmpSourceUri: String
        _tmpSourceUri = _stmt.getText(_columnIndexOfSourceUri)
        val _tmpCatalogName: String
        _tmpCatalogName = _stmt.getText(_columnIndexOfCatalogName)
        val _tmpCatalogItemSourceType: CatalogItemSourceType
        _tmpCatalogItemSourceType = DownloadQueueItemDao_Impl.__CatalogItemSourceType_stringToEnum(_stmt.getText(_columnIndexOfCatalogItemSourceType))
        // The argument order matches the video helper's constructor call; only the local names of
        // the two asset ids differ.
        _result = DownloadQueueItem(_tmpId,_tmpAndroidDownloadId,_tmpMediaType,_tmpProcessingDownloadedItem,_tmpTitle,_tmpLocale,_tmpItemId,_tmpSubitemId,_tmpVersion,_tmpVideoId,_tmpAudioId_1,_tmpAudioType,_tmpSourceUri,_tmpCatalogName,_tmpCatalogItemSourceType)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The casts inside each branch are unchecked, so a selector paired with values of other types
   * fails with ClassCastException at the first cast. Generic list casts, as in cases 12 and 28,
   * are not checked against their element type at that point.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(o: Any?): Any? {
    // Each branch yields the operation's result as Any?. That is Unit for plain inserts and
    // updates, the insertAndReturnId value for id-returning inserts, and a list, map, entity, id,
    // Int or null for queries.
    return when (classId) {
      // Lists the nav items of one section as search suggestions in position order. The given
      // itemId is selected as a column, so every row carries that same item id back.
      0 -> {
        val itemId = first as ItemId?
        val navSectionId = second as NavSectionId
        val connection = o as SQLiteConnection
        // The first placeholder is the echoed itemId and the second is the section id, so the
        // binding order below must match their order in the SQL text.
        val statement = connection.prepare("\n    SELECT subitem_id AS subitemId,\n       ? AS itemId,\n       title,\n       image_renditions AS imageRenditions,\n       imageAssetId\n    FROM nav_item\n    WHERE nav_section_id = ?\n    ORDER BY position\n    ")
        val list: ArrayList<DbGotoSearchSuggestion>
        try {
          val itemIdValue: String? = itemId?.value
          if (itemIdValue == null) {
            statement.bindNull(1)
          } else {
            statement.bindText(1, itemIdValue)
          }
          // The section id is bound as an integer value, unlike the text ids bound elsewhere.
          statement.bindLong(2, navSectionId.value)
          list = ArrayList()
          while (statement.step()) {
            // Columns are read by position 0 to 4, following the SELECT list rather than names, so
            // reordering the SELECT changes which value lands in which field.
            val subitemIdText = statement.getText(0)
            val itemIdText = statement.getText(1)
            val title = statement.getText(2)
            val renditionsText: String? = if (statement.isNull(3)) null else statement.getText(3)
            // Present renditions text is wrapped as it stands; only NULL gives null here, while
            // blank text is not filtered the way imageAssetId is below.
            val renditions = if (renditionsText == null) null else ImageRenditions(renditionsText)
            val imageAssetIdText: String? = if (statement.isNull(4)) null else statement.getText(4)
            // Blank asset-id text becomes null, so " " produces no ImageAssetId.
            val imageAssetId = if (imageAssetIdText != null && !imageAssetIdText.isBlank()) ImageAssetId(imageAssetIdText) else null
            list.add(DbGotoSearchSuggestion(subitemIdText, itemIdText, title, renditions, imageAssetId))
          }
        } finally {
          statement.close()
        }
        list
      }
      // Finds a subitem in one section whose uri ends in "/" followed by the suffix. For example,
      // suffix "intro" matches ".../chapter/intro" but not ".../chapterintro".
      1 -> {
        val navSectionId = second as NavSectionId
        val uriSuffix = first as String
        val connection = o as SQLiteConnection
        // Because || binds tighter than LIKE, the pattern is '%/' joined with the bound suffix.
        // Any % or _ inside the suffix acts as a LIKE wildcard, and SQLite's LIKE ignores ASCII
        // case by default.
        val statement = connection.prepare("SELECT subitem_id FROM nav_item WHERE nav_section_id = ? AND uri LIKE '%/' || ?")
        var subitemId: SubitemId? = null
        try {
          statement.bindLong(1, navSectionId.value)
          statement.bindText(2, uriSuffix)
          // Only the first matching row is read; with no ORDER BY, which match is returned depends
          // on SQLite's scan order.
          if (statement.step()) {
            val subitemIdText: String? = if (statement.isNull(0)) null else statement.getText(0)
            if (subitemIdText != null) {
              subitemId = SubitemId(subitemIdText)
            }
          }
        } finally {
          statement.close()
        }
        // Stays null when no row matched or when the matched row's subitem_id is NULL.
        subitemId
      }
      // Inserts through the DAO's insert adapter and returns Unit, so the caller gets no row id
      // back.
      2 -> {
        val impl = first as FeaturedStudyPlanDao_Impl
        val entity = second as FeaturedStudyPlanEntity
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfFeaturedStudyPlanEntity.insert(connection, entity)
        Unit
      }
      // Loads one featured study plan by id, or returns null if there is none. A null id binds
      // NULL, which matches no row.
      3 -> {
        val featuredStudyPlanId = first as FeaturedStudyPlanId?
        val connection = o as SQLiteConnection
        val statement = connection.prepare("SELECT * FROM FeaturedStudyPlan WHERE id = ?")
        val entity: FeaturedStudyPlanEntity?
        try {
          val idValue: String? = featuredStudyPlanId?.value
          if (idValue == null) {
            statement.bindNull(1)
          } else {
            statement.bindText(1, idValue)
          }
          // All seventeen column indexes are resolved before stepping, so a missing column throws
          // even when no row would match.
          val columnIndexOfId = getColumnIndexOrThrow(statement, "id")
          val columnIndexOfName = getColumnIndexOrThrow(statement, "name")
          val columnIndexOfType = getColumnIndexOrThrow(statement, "type")
          val columnIndexOfPlanType = getColumnIndexOrThrow(statement, "planType")
          val columnIndexOfCategoryCode = getColumnIndexOrThrow(statement, "categoryCode")
          val columnIndexOfLang = getColumnIndexOrThrow(statement, "lang")
          val columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
          val columnIndexOfDescription = getColumnIndexOrThrow(statement, "description")
          val columnIndexOfUri = getColumnIndexOrThrow(statement, "uri")
          val columnIndexOfPosition = getColumnIndexOrThrow(statement, "position")
          val columnIndexOfAvailableStartDateTime = getColumnIndexOrThrow(statement, "availableStartDateTime")
          val columnIndexOfAvailableStartTimeZoneId = getColumnIndexOrThrow(statement, "availableStartTimeZoneId")
          val columnIndexOfAvailableEndDateTime = getColumnIndexOrThrow(statement, "availableEndDateTime")
          val columnIndexOfAvailableEndTimeZoneId = getColumnIndexOrThrow(statement, "availableEndTimeZoneId")
          val columnIndexOfScheduleEndDate = getColumnIndexOrThrow(statement, "scheduleEndDate")
          val columnIndexOfScheduleDurationDays = getColumnIndexOrThrow(statement, "scheduleDurationDays")
          val columnIndexOfImageAssetId = getColumnIndexOrThrow(statement, "imageAssetId")
          // Steps once: at most one entity is built, which fits a lookup by id.
          if (statement.step()) {
            val idText: String? = if (statement.isNull(columnIndexOfId)) null else statement.getText(columnIndexOfId)
            val planId: FeaturedStudyPlanId? = if (idText != null) FeaturedStudyPlanId(idText) else null
            // A NULL id throws rather than returning a plan without a key; the lang column gets
            // the same treatment below.
            if (planId == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.FeaturedStudyPlanId', but it was NULL.")
            }
            val name = statement.getText(columnIndexOfName)
            val typeText = statement.getText(columnIndexOfType)
            val type: FeaturedType = FeaturedStudyPlanDao_Impl.__FeaturedType_stringToEnum(typeText)
            val planType: FeaturedStudyPlanType = FeaturedStudyPlanDao_Impl.__FeaturedStudyPlanType_stringToEnum(statement.getText(columnIndexOfPlanType))
            val categoryCode: String? = if (statement.isNull(columnIndexOfCategoryCode)) null
                    else statement.getText(columnIndexOfCategoryCode)
            val langText: String? = if (statement.isNull(columnIndexOfLang)) null else statement.getText(columnIndexOfLang)
            val locale: LocaleIso3? = if (langText != null) LocaleIso3(langText) else null
            if (locale == null) {
              throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
            }
            val title = statement.getText(columnIndexOfTitle)
            val description = statement.getText(columnIndexOfDescription)
            val uri = statement.getText(columnIndexOfUri)
            // position is stored as a 64-bit integer and narrowed with toInt, which keeps only the
            // low 32 bits of a larger value.
            val position = statement.getLong(columnIndexOfPosition).toInt()
            val startText: String? = if (statement.isNull(columnIndexOfAvailableStartDateTime)) null
                    else statement.getText(columnIndexOfAvailableStartDateTime)
            // Date-times are stored as text. NULL or blank gives null, and any other text must be
            // valid ISO-8601, or LocalDateTime.parse throws and the whole call fails.
            val availableStartDateTime: LocalDateTime? = if (startText != null && !startText.isBlank())
                    LocalDateTime.parse(startText) else null
            // Time-zone ids are passed through as raw text and are not checked here against any
            // zone list.
            val availableStartTimeZoneId: String? = if (statement.isNull(columnIndexOfAvailableStartTimeZoneId)) null
                    else statement.getText(columnIndexOfAvailableStartTimeZoneId)
            val endText: String? = if (statement.isNull(columnIndexOfAvailableEndDateTime)) null
                    else statement.getText(columnIndexOfAvailableEndDateTime)
            val availableEndDateTime: LocalDateTime? = if (endText != null && !endText.isBlank())
                    LocalDateTime.parse(endText) else null
            val availableEndTimeZoneId: String? = if (statement.isNull(columnIndexOfAvailableEndTimeZoneId)) null
                    else statement.getText(columnIndexOfAvailableEndTimeZoneId)
            val scheduleEndText: String? = if (statement.isNull(columnIndexOfScheduleEndDate)) null
                    else statement.getText(columnIndexOfScheduleEndDate)
            // The schedule end is a date without a time, so it is parsed with LocalDate.parse,
            // which also throws on non-blank text that is not an ISO date.
            val scheduleEndDate: LocalDate? = if (scheduleEndText != null && !scheduleEndText.isBlank())
                    LocalDate.parse(scheduleEndText) else null
            // A NULL duration stays null rather than becoming zero, so callers can tell "not set"
            // apart from 0 days.
            val scheduleDurationDays: Int? = if (statement.isNull(columnIndexOfScheduleDurationDays)) null
                    else statement.getLong(columnIndexOfScheduleDurationDays).toInt()
            val imageAssetIdText: String? = if (statement.isNull(columnIndexOfImageAssetId)) null
                    else statement.getText(columnIndexOfImageAssetId)
            val imageAssetId: ImageAssetId? = if (imageAssetIdText != null && !imageAssetIdText.isBlank())
                    ImageAssetId(imageAssetIdText) else null
            // The arguments follow the FeaturedStudyPlanEntity constructor order, with the wrapped
            // id and locale in place of their raw text.
            entity = FeaturedStudyPlanEntity(planId, name, type, planType, categoryCode, locale, title, description,
                    uri, position, availableStartDateTime, availableStartTimeZoneId, availableEndDateTime,
                    availableEndTimeZoneId, scheduleEndDate, scheduleDurationDays, imageAssetId)
          } else {
            entity = null
          }
        } finally {
          statement.close()
        }
        entity
      }
      // Unlike case 2, this branch returns the insert adapter's insertAndReturnId result, the row
      // id of the inserted row. Cases 5 to 9, 11, 17 and 19 follow the same pattern for their own
      // entity types.
      4 -> {
        val impl = first as BannerNotifiedDao_Impl
        val notified = second as BannerNotified
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfBannerNotified.insertAndReturnId(connection, notified)
      }
      5 -> {
        val impl = first as ComeFollowMeCardItemDao_Impl
        val entity = second as ComeFollowMeCardItemEntity
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfComeFollowMeCardItemEntity.insertAndReturnId(connection, entity)
      }
      6 -> {
        val impl = first as ComeFollowMeCardItemRefDao_Impl
        val entity = second as ComeFollowMeCardItemRefEntity
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfComeFollowMeCardItemRefEntity.insertAndReturnId(connection, entity)
      }
      7 -> {
        val impl = first as DownloadedCatalogDao_Impl
        val catalog = second as DownloadedCatalog
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfDownloadedCatalog.insertAndReturnId(connection, catalog)
      }
      8 -> {
        val impl = first as DownloadedItemDao_Impl
        val item = second as DownloadedItem
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfDownloadedItem.insertAndReturnId(connection, item)
      }
      9 -> {
        val impl = first as DownloadedMusicXmlDao_Impl
        val xml = second as DownloadedMusicXml
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfDownloadedMusicXml.insertAndReturnId(connection, xml)
      }
      // Maps each subitemId to its installedVersion for all PDFs of one item and media type.
      // LinkedHashMap keeps the order in which the rows arrive.
      10 -> {
        val itemId = first as ItemId?
        val type = second as SubitemMediaType
        val connection = o as SQLiteConnection
        val statement = connection.prepare("SELECT subitemId, installedVersion FROM DownloadedPdf WHERE itemId = ? AND type = ?")
        val map: LinkedHashMap<String, String>
        try {
          val itemIdValue: String? = itemId?.value
          if (itemIdValue == null) {
            statement.bindNull(1)
          } else {
            statement.bindText(1, itemIdValue)
          }
          // The media type goes through the PDF DAO's own enum-to-string mapping, so it must match
          // how that DAO stores the type column.
          statement.bindText(2, DownloadedPdfDao_Impl.__SubitemMediaType_enumToString(type))
          val columnIndexOfSubitemId = getColumnIndexOrThrow(statement, "subitemId")
          val columnIndexOfInstalledVersion = getColumnIndexOrThrow(statement, "installedVersion")
          map = LinkedHashMap()
          while (statement.step()) {
            val subitemIdText = statement.getText(columnIndexOfSubitemId)
            // A single NULL installedVersion throws IllegalStateException, and the whole call
            // fails instead of returning a partial map.
            if (statement.isNull(columnIndexOfInstalledVersion)) {
              throw IllegalStateException("The column(s) of the map value object of type 'String' are NULL but the map's value type argument expect it to be NON-NULL")
            }
            val installedVersion = statement.getText(columnIndexOfInstalledVersion)
            // For duplicate subitem ids the first row wins. For example, rows (s1, v1) then (s1,
            // v2) give {s1=v1}.
            if (!map.containsKey(subitemIdText)) {
              map.put(subitemIdText, installedVersion)
            }
          }
        } finally {
          statement.close()
        }
        map
      }
      11 -> {
        val impl = first as DownloadedPdfDao_Impl
        val pdf = second as DownloadedPdf
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfDownloadedPdf.insertAndReturnId(connection, pdf)
      }
      // Passes the whole list to one adapter call, which inserts each element in turn; an empty
      // list inserts nothing.
      12 -> {
        val impl = first as DownloadedPdfDao_Impl
        val list = second as ArrayList<DownloadedPdf>
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfDownloadedPdf.insert(connection, list)
        Unit
      }
      // Sets or clears the system download id of one queue row. A null androidDownloadId writes
      // NULL, and a null queue id matches no row, so nothing changes.
      13 -> {
        val androidDownloadId = first as AndroidDownloadId?
        val downloadQueueItemId = second as DownloadQueueItemId?
        val connection = o as SQLiteConnection
        val statement = connection.prepare("UPDATE DownloadQueueItem SET androidDownloadId = ? WHERE id = ?")
        try {
          val downloadIdValue: Long? = androidDownloadId?.value
          if (downloadIdValue == null) {
            statement.bindNull(1)
          } else {
            statement.bindLong(1, downloadIdValue)
          }
          val queueItemIdValue: String? = downloadQueueItemId?.value
          if (queueItemIdValue == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, queueItemIdValue)
          }
          // One step runs the UPDATE. Its result is not inspected and Unit is returned, so the
          // caller cannot tell whether any row changed.
          statement.step()
        } finally {
          statement.close()
        }
        Unit
      }
      14 -> {
        val impl = first as DownloadQueueItemDao_Impl
        val item = second as DownloadQueueItem
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfDownloadQueueItem.insert(connection, item)
        Unit
      }
      // Looks up a queued item by media type and audio id through the shared helper; first must be
      // an ItemMediaType or the cast throws.
      15 -> {
        val mediaType = first as ItemMediaType
        val audioId = second as AudioAssetId?
        queryAudioDownloadQueueItem(o as SQLiteConnection, mediaType, audioId)
      }
      // The video counterpart of case 15, with the same null and blank rules as
      // queryVideoDownloadQueueItem.
      16 -> {
        val mediaType = first as ItemMediaType
        val videoId = second as VideoAssetId?
        queryVideoDownloadQueueItem(o as SQLiteConnection, mediaType, videoId)
      }
      17 -> {
        val impl = first as ForceCatalogVersionDao_Impl
        val version = second as ForceCatalogVersion
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfForceCatalogVersion.insertAndReturnId(connection, version)
      }
      // Like the other Unit-returning inserts, this discards any row id; cases 20, 21 and 23 to 27
      // follow the same pattern.
      18 -> {
        val impl = first as FtsRemoveQueueDao_Impl
        val queue = second as FtsRemoveQueue
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfFtsRemoveQueue.insert(connection, queue)
        Unit
      }
      19 -> {
        val impl = first as MediaPlaybackPositionDao_Impl
        val position = second as MediaPlaybackPosition
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfMediaPlaybackPosition.insertAndReturnId(connection, position)
      }
      20 -> {
        val impl = first as RoleCatalogDao_Impl
        val catalog = second as RoleCatalog
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfRoleCatalog.insert(connection, catalog)
        Unit
      }
      21 -> {
        val impl = first as HelpTipDao_Impl
        val entity = second as HelpTipEntity
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfHelpTipEntity.insert(connection, entity)
        Unit
      }
      // Returns the tip's position within one collection, or null when no row matches or the
      // matched position is NULL.
      22 -> {
        val helpTipId = first as HelpTipId
        val helpTipCollectionId = second as HelpTipCollectionId
        val connection = o as SQLiteConnection
        val statement = connection.prepare("SELECT position FROM HelpTip WHERE id = ? AND tipCollectionId = ? ")
        try {
          val tipIdValue: String? = helpTipId.value
          if (tipIdValue == null) {
            statement.bindNull(1)
          } else {
            statement.bindText(1, tipIdValue)
          }
          val collectionIdValue: String? = helpTipCollectionId.value
          if (collectionIdValue == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, collectionIdValue)
          }
          // This if expression is the value of the try block, so the Int? is returned after
          // finally has closed the statement. The isNull check keeps a NULL position from being
          // read as 0.
          if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
        } finally {
          statement.close()
        }
      }
      23 -> {
        val impl = first as HelpTipButtonDao_Impl
        val entity = second as HelpTipButtonEntity
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfHelpTipButtonEntity.insert(connection, entity)
        Unit
      }
      24 -> {
        val impl = first as HelpTipCollectionDao_Impl
        val entity = second as HelpTipCollectionEntity
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfHelpTipCollectionEntity.insert(connection, entity)
        Unit
      }
      25 -> {
        val impl = first as HelpTipOfWeekDao_Impl
        val entity = second as HelpTipOfWeekEntity
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfHelpTipOfWeekEntity.insert(connection, entity)
        Unit
      }
      26 -> {
        val impl = first as ImageOfTheWeekDao_Impl
        val entity = second as ImageOfTheWeekEntity
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfImageOfTheWeekEntity.insert(connection, entity)
        Unit
      }
      27 -> {
        val impl = first as LanguageDao_Impl
        val language = second as Language
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfLanguage.insert(connection, language)
        Unit
      }
      // Inserts a whole list of quotes through one adapter call, as case 12 does for PDFs.
      28 -> {
        val impl = first as QuoteOfTheDayDao_Impl
        val list = second as ArrayList<QuoteOfTheDayEntity>
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfQuoteOfTheDayEntity.insert(connection, list)
        Unit
      }
      else -> {
        // Any classId not listed above, including negative values and values over 28, lands here.
        // An unknown selector is therefore treated as a sacred music slug insert and fails at this
        // cast when first holds another type.
        val impl = first as SacredMusicPublicationSlugDao_Impl
        val entity = second as SacredMusicPublicationSlugEntity
        val connection = o as SQLiteConnection
        impl.__insertAdapterOfSacredMusicPublicationSlugEntity.insert(connection, entity)
        Unit
      }
    }
  }
}
