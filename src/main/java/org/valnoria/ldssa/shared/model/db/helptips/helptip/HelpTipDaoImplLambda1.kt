/*
 * Maps an integer selector to one fixed SQL statement on a SQLite connection and returns that
 * statement's outcome as Any?, so a caller must know which selector it passed in order to cast the
 * result. Selectors 0, 1, 12 to 16, 20, 22, 23, 25, 26, 28 and every unmatched value run a single
 * write step and return Unit. The others read rows and convert each column into a domain wrapper
 * or entity, returning a list, a nullable Long or an Int. Each branch prepares its own statement
 * and closes it in a finally block, so no state is held between calls and one instance may be
 * invoked many times. Enum columns go through converters on other DAO implementations, and date
 * and time columns are parsed from stored text.
 */
package org.valnoria.ldssa.shared.model.db.helptips.helptip

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.shared.model.db.gl.downloadeditem.DownloadedItem
import org.valnoria.ldssa.shared.model.db.gl.downloadeditem.DownloadedItemDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.downloadedvideo.DownloadedVideo
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaCollection
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaCollectionDao_Impl
import org.valnoria.ldssa.shared.model.db.imageoftheweek.imageoftheweek.ImageOfTheWeekEntity
import org.valnoria.ldssa.shared.model.db.language.language.Language
import org.valnoria.ldssa.shared.model.db.language.language.LanguageIdLocale
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramEntityStatus
import org.valnoria.ldssa.shared.model.db.unitprogram.item.UnitProgramItem
import org.valnoria.ldssa.shared.model.db.unitprogram.item.UnitProgramItemDao_Impl
import org.valnoria.ldssa.shared.model.domain.AndroidDownloadId
import org.valnoria.ldssa.shared.model.domain.DownloadedItemId
import org.valnoria.ldssa.shared.model.domain.DownloadedVideoId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LangBcp47
import org.valnoria.ldssa.shared.model.domain.LanguageId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubOrgId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType

// Runs one of several DAO queries on a connection, chosen by [classId]
@OptIn(ExperimentalTime::class)
class HelpTipDaoImplLambda1(
  val classId: Int,
) : Function1<SQLiteConnection, Any?> {

  /**
   * Accepts an owner argument that is not kept. The resulting object behaves exactly like one
   * built from classId alone, so two instances with the same classId run the same statement.
   */
  constructor(owner: Any?, classId: Int) : this(classId)

  /**
   * Always selects branch 4, the lookup of locale and item pairs whose catalogItemSourceType
   * equals the stored form of CatalogItemSourceType.SECURE. The dao argument only chooses this
   * overload.
   */
  constructor(dao: DownloadedItemDao_Impl) : this(4) {
    val type = CatalogItemSourceType.UNKNOWN
  }

  /**
   * Dispatches on classId without a range check. Values 0 to 28 pick their own branch, and any
   * other Int, negative values included, falls to the last branch. Each branch returns a different
   * type, and nothing here checks that the caller expects that type.
   */
  public override fun invoke(connection: SQLiteConnection): Any? = when (classId) {
    0 -> {
      val _stmt: SQLiteStatement = connection.prepare("DELETE FROM HelpTip")
      try {
        // A write yields no row, so the Boolean from step() is ignored and the branch returns Unit
        // however many HelpTip rows were removed, zero included.
        _stmt.step()
      } finally {
        // Closing in finally releases the prepared statement even when step() throws, so a failed
        // write does not leave the statement open on the connection.
        _stmt.close()
      }
      Unit
    }
    1 -> {
      // Marks every DownloadedItem as not indexed, because the statement has no WHERE clause.
      // Afterwards branch 5 returns every row whose ftsIndexable is 1.
      val _stmt: SQLiteStatement = connection.prepare("UPDATE DownloadedItem SET ftsIndexed = 0")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    2 -> {
      // Reads all DownloadedItem rows in whatever order SQLite returns them. An empty table yields
      // an empty list, not null.
      val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM DownloadedItem")
      try {
        // Column positions are looked up by name once before the loop, so SELECT * keeps working
        // if the table's columns are reordered. A missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfCatalogItemSourceType: Int = getColumnIndexOrThrow(_stmt,
                "catalogItemSourceType")
        val _columnIndexOfInstalledVersion: Int = getColumnIndexOrThrow(_stmt, "installedVersion")
        val _columnIndexOfFtsIndexed: Int = getColumnIndexOrThrow(_stmt, "ftsIndexed")
        val _columnIndexOfLastAccessed: Int = getColumnIndexOrThrow(_stmt, "lastAccessed")
        val _columnIndexOfFtsIndexable: Int = getColumnIndexOrThrow(_stmt, "ftsIndexable")
        val _result: MutableList<DownloadedItem> = mutableListOf()
        // step() returns true while a row is available, so the loop ends after the last row. Each
        // pass builds and appends one item.
        while (_stmt.step()) {
          val _item: DownloadedItem
          val _tmpId: DownloadedItemId?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfId)
          }
          // The wrapper is built through let only when the text is non-null, so the check below
          // catches exactly the case of a NULL column.
          _tmpId = _tmp?.let { DownloadedItemId(it) }
          if (_tmpId == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.DownloadedItemId', but it was NULL.")
          }
          val _tmpLocale: LocaleIso3?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfLocale)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLocale)
          }
          _tmpLocale = _tmp_1?.let{ LocaleIso3(it) }
          if (_tmpLocale == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
          }
          val _tmpItemId: ItemId?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfItemId)
          }
          _tmpItemId = _tmp_2?.let { ItemId(it) }
          if (_tmpItemId == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
          }
          val _tmpCatalogItemSourceType: CatalogItemSourceType
          // catalogItemSourceType is read without a NULL check and handed to the converter on
          // DownloadedItemDao_Impl. What happens for NULL or unrecognised text depends on that
          // converter.
          _tmpCatalogItemSourceType = DownloadedItemDao_Impl.__CatalogItemSourceType_stringToEnum(_stmt.getText(_columnIndexOfCatalogItemSourceType))
          val _tmpInstalledVersion: String?
          if (_stmt.isNull(_columnIndexOfInstalledVersion)) {
            _tmpInstalledVersion = null
          } else {
            _tmpInstalledVersion = _stmt.getText(_columnIndexOfInstalledVersion)
          }
          val _tmpFtsIndexed: Boolean
          val _tmp_3: Int
          // Booleans are stored as integers, and any non-zero value reads as true: 1 and 2 both
          // give true and 0 gives false. SQLite reports a NULL integer column as 0, so NULL
          // becomes false.
          _tmp_3 = _stmt.getLong(_columnIndexOfFtsIndexed).toInt()
          _tmpFtsIndexed = _tmp_3 != 0
          val _tmpLastAccessed: Instant?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfLastAccessed)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLastAccessed)
          }
          // lastAccessed is optional. NULL, empty or whitespace-only text gives null. Any other
          // text must be a valid ISO-8601 instant, or Instant.parse throws and the whole read
          // fails.
          _tmpLastAccessed = if (_tmp_4 != null && _tmp_4.isNotBlank()) Instant.parse(_tmp_4) else null
          val _tmpFtsIndexable: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfFtsIndexable).toInt()
          _tmpFtsIndexable = _tmp_5 != 0
          // Named arguments tie each value to its field, so the order of the constructor
          // parameters does not matter here.
          _item =
              DownloadedItem(id=_tmpId,locale=_tmpLocale,itemId=_tmpItemId,catalogItemSourceType=_tmpCatalogItemSourceType,installedVersion=_tmpInstalledVersion,ftsIndexed=_tmpFtsIndexed,lastAccessed=_tmpLastAccessed,ftsIndexable=_tmpFtsIndexable)
          _result.add(_item)
        }
        // The list is the value of the try block and therefore the return of invoke. The finally
        // close runs after the list is complete.
        _result
      } finally {
        _stmt.close()
      }
    }
    3 -> {
      // Uses the same row mapping as branch 2 but keeps only rows whose installedVersion is set.
      // For these rows _tmpInstalledVersion below is never null.
      val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM DownloadedItem WHERE installedVersion IS NOT NULL")
      try {
        // The name lookup and per-row conversion that follow match branch 2, including the
        // required id, locale and itemId.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfCatalogItemSourceType: Int = getColumnIndexOrThrow(_stmt,
                "catalogItemSourceType")
        val _columnIndexOfInstalledVersion: Int = getColumnIndexOrThrow(_stmt, "installedVersion")
        val _columnIndexOfFtsIndexed: Int = getColumnIndexOrThrow(_stmt, "ftsIndexed")
        val _columnIndexOfLastAccessed: Int = getColumnIndexOrThrow(_stmt, "lastAccessed")
        val _columnIndexOfFtsIndexable: Int = getColumnIndexOrThrow(_stmt, "ftsIndexable")
        val _result: MutableList<DownloadedItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadedItem
          val _tmpId: DownloadedItemId?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfId)
          }
          _tmpId = _tmp?.let { DownloadedItemId(it) }
          if (_tmpId == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.DownloadedItemId', but it was NULL.")
          }
          val _tmpLocale: LocaleIso3?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfLocale)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLocale)
          }
          _tmpLocale = _tmp_1?.let{ LocaleIso3(it) }
          if (_tmpLocale == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
          }
          val _tmpItemId: ItemId?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfItemId)
          }
          _tmpItemId = _tmp_2?.let { ItemId(it) }
          if (_tmpItemId == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
          }
          val _tmpCatalogItemSourceType: CatalogItemSourceType
          _tmpCatalogItemSourceType = DownloadedItemDao_Impl.__CatalogItemSourceType_stringToEnum(_stmt.getText(_columnIndexOfCatalogItemSourceType))
          val _tmpInstalledVersion: String?
          if (_stmt.isNull(_columnIndexOfInstalledVersion)) {
            _tmpInstalledVersion = null
          } else {
            _tmpInstalledVersion = _stmt.getText(_columnIndexOfInstalledVersion)
          }
          val _tmpFtsIndexed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfFtsIndexed).toInt()
          _tmpFtsIndexed = _tmp_3 != 0
          val _tmpLastAccessed: Instant?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfLastAccessed)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLastAccessed)
          }
          _tmpLastAccessed = if (_tmp_4 != null && _tmp_4.isNotBlank()) Instant.parse(_tmp_4) else null
          val _tmpFtsIndexable: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfFtsIndexable).toInt()
          _tmpFtsIndexable = _tmp_5 != 0
          _item =
              DownloadedItem(id=_tmpId,locale=_tmpLocale,itemId=_tmpItemId,catalogItemSourceType=_tmpCatalogItemSourceType,installedVersion=_tmpInstalledVersion,ftsIndexed=_tmpFtsIndexed,lastAccessed=_tmpLastAccessed,ftsIndexable=_tmpFtsIndexable)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    4 -> {
      // The fixed enum value is turned into text by the DownloadedItemDao_Impl converter, the
      // counterpart of the stringToEnum call used when reading rows. The SQL comparison therefore
      // sees the stored text form, and this branch takes no input.
      val _tmp: String = DownloadedItemDao_Impl.__CatalogItemSourceType_enumToString(CatalogItemSourceType.SECURE)
      val _stmt: SQLiteStatement = connection.prepare("SELECT locale, itemId FROM DownloadedItem WHERE catalogItemSourceType = ?")
      try {
        // SQLite bind indexes start at 1, so the single placeholder is index 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, _tmp)
        val _result: MutableList<LocaleAndItemId> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocaleAndItemId
          val _tmpLocale: LocaleIso3?
          val _tmp_1: String?
          if (_stmt.isNull(0)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(0)
          }
          _tmpLocale = _tmp_1?.let{ LocaleIso3(it) }
          if (_tmpLocale == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
          }
          val _tmpItemId: ItemId?
          val _tmp_2: String?
          if (_stmt.isNull(1)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(1)
          }
          _tmpItemId = _tmp_2?.let { ItemId(it) }
          if (_tmpItemId == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
          }
          // Both fields are required. A NULL locale or itemId throws before the pair is added, so
          // no partial pair reaches the list.
          _item =
              LocaleAndItemId(itemId=_tmpItemId,locale=_tmpLocale)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    5 -> {
      // Returns items still waiting for full-text indexing, those with ftsIndexed 0 and
      // ftsIndexable 1. A row with ftsIndexable 0 never appears, even right after branch 1 resets
      // ftsIndexed.
      val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM DownloadedItem WHERE ftsIndexed = 0 AND ftsIndexable = 1")
      try {
        // Columns are resolved by name and rows are converted exactly as in branch 2.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfCatalogItemSourceType: Int = getColumnIndexOrThrow(_stmt,
                "catalogItemSourceType")
        val _columnIndexOfInstalledVersion: Int = getColumnIndexOrThrow(_stmt, "installedVersion")
        val _columnIndexOfFtsIndexed: Int = getColumnIndexOrThrow(_stmt, "ftsIndexed")
        val _columnIndexOfLastAccessed: Int = getColumnIndexOrThrow(_stmt, "lastAccessed")
        val _columnIndexOfFtsIndexable: Int = getColumnIndexOrThrow(_stmt, "ftsIndexable")
        val _result: MutableList<DownloadedItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadedItem
          val _tmpId: DownloadedItemId?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfId)
          }
          _tmpId = _tmp?.let { DownloadedItemId(it) }
          if (_tmpId == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.DownloadedItemId', but it was NULL.")
          }
          val _tmpLocale: LocaleIso3?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfLocale)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLocale)
          }
          _tmpLocale = _tmp_1?.let{ LocaleIso3(it) }
          if (_tmpLocale == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
          }
          val _tmpItemId: ItemId?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfItemId)
          }
          _tmpItemId = _tmp_2?.let { ItemId(it) }
          if (_tmpItemId == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
          }
          val _tmpCatalogItemSourceType: CatalogItemSourceType
          _tmpCatalogItemSourceType = DownloadedItemDao_Impl.__CatalogItemSourceType_stringToEnum(_stmt.getText(_columnIndexOfCatalogItemSourceType))
          val _tmpInstalledVersion: String?
          if (_stmt.isNull(_columnIndexOfInstalledVersion)) {
            _tmpInstalledVersion = null
          } else {
            _tmpInstalledVersion = _stmt.getText(_columnIndexOfInstalledVersion)
          }
          val _tmpFtsIndexed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfFtsIndexed).toInt()
          _tmpFtsIndexed = _tmp_3 != 0
          val _tmpLastAccessed: Instant?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfLastAccessed)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfLastAccessed)
          }
          _tmpLastAccessed = if (_tmp_4 != null && _tmp_4.isNotBlank()) Instant.parse(_tmp_4) else null
          val _tmpFtsIndexable: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfFtsIndexable).toInt()
          _tmpFtsIndexable = _tmp_5 != 0
          _item =
              DownloadedItem(id=_tmpId,locale=_tmpLocale,itemId=_tmpItemId,catalogItemSourceType=_tmpCatalogItemSourceType,installedVersion=_tmpInstalledVersion,ftsIndexed=_tmpFtsIndexed,lastAccessed=_tmpLastAccessed,ftsIndexable=_tmpFtsIndexable)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    6 -> {
      // SUM skips NULL sizes and gives NULL when there is nothing to add. With no downloaded
      // videos the result is therefore null rather than 0, and sizes 100 and 250 give 350.
      val _stmt: SQLiteStatement = connection.prepare("SELECT SUM(size) AS TOTAL_SIZE FROM DownloadedVideo")
      try {
        val _result: Long?
        if (_stmt.step()) {
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    7 -> {
      // Reads every DownloadedVideo row. id, locale, itemId, subitemId and videoId are all
      // required, and a NULL in any one of them throws.
      val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM DownloadedVideo")
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitemId")
        val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "videoId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfLastAccessed: Int = getColumnIndexOrThrow(_stmt, "lastAccessed")
        val _result: MutableList<DownloadedVideo> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadedVideo
          val _tmpId: DownloadedVideoId?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfId)
          }
          _tmpId = _tmp?.let { DownloadedVideoId(it) }
          if (_tmpId == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.DownloadedVideoId', but it was NULL.")
          }
          val _tmpLocale: LocaleIso3?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfLocale)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLocale)
          }
          _tmpLocale = _tmp_1?.let{ LocaleIso3(it) }
          if (_tmpLocale == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
          }
          val _tmpItemId: ItemId?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfItemId)
          }
          _tmpItemId = _tmp_2?.let { ItemId(it) }
          if (_tmpItemId == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
          }
          val _tmpSubitemId: SubitemId?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfSubitemId)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfSubitemId)
          }
          _tmpSubitemId = _tmp_3?.let { SubitemId(it) }
          if (_tmpSubitemId == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
          }
          val _tmpVideoId: VideoAssetId?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfVideoId)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfVideoId)
          }
          // Unlike id or subitemId, videoId also treats empty or whitespace-only text as missing,
          // so such a row throws the same error as a NULL.
          _tmpVideoId = if (_tmp_4 != null && _tmp_4.isNotBlank()) VideoAssetId(_tmp_4) else null
          if (_tmpVideoId == null) {
            error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.VideoAssetId', but it was NULL.")
          }
          val _tmpTitle: String
          // title and size are read without a NULL check. For size, SQLite reports a NULL integer
          // as 0.
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSize: Long
          _tmpSize = _stmt.getLong(_columnIndexOfSize)
          val _tmpLastAccessed: Instant?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfLastAccessed)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLastAccessed)
          }
          // Video lastAccessed uses the same blank-as-null parsing as downloaded items, so a
          // malformed non-blank value makes Instant.parse throw.
          _tmpLastAccessed = if (_tmp_5 != null && _tmp_5.isNotBlank()) Instant.parse(_tmp_5) else null
          _item =
              DownloadedVideo(id=_tmpId,locale=_tmpLocale,itemId=_tmpItemId,subitemId=_tmpSubitemId,videoId=_tmpVideoId,title=_tmpTitle,size=_tmpSize,lastAccessed=_tmpLastAccessed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    8 -> {
      // count(1) counts every row and gives 0 on an empty table. toInt keeps only the low 32 bits,
      // so a count above Int.MAX_VALUE would wrap.
      val _stmt: SQLiteStatement = connection.prepare("SELECT count(1) FROM DownloadedVideo")
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    9 -> {
      // Returns the androidDownloadId of every DownloadQueueItem row. Duplicates are kept because
      // there is no DISTINCT, and a NULL id throws.
      val _stmt: SQLiteStatement = connection.prepare("SELECT androidDownloadId FROM DownloadQueueItem")
      try {
        val _result: MutableList<AndroidDownloadId> = mutableListOf()
        while (_stmt.step()) {
          val _item: AndroidDownloadId?
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          // The Long is wrapped as read, so the list keeps the query's row order and count.
          _item = _tmp?.let { AndroidDownloadId(it) }
          if (_item == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AndroidDownloadId', but it was NULL.")
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    10 -> {
      // DISTINCT returns each locale in FtsRemoveQueue once, however many rows share it. For
      // example, three rows for one locale and one row for another yield two entries.
      val _stmt: SQLiteStatement = connection.prepare("SELECT DISTINCT locale FROM FtsRemoveQueue")
      try {
        val _result: MutableList<LocaleIso3> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocaleIso3?
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _item = _tmp?.let{ LocaleIso3(it) }
          if (_item == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    11 -> {
      // UNION ALL keeps rows that are identical in every column before the outer sum. Audio
      // grouped with audioType 'DEFAULT' and a video group for the same itemId with the same
      // count, size and locale are therefore both counted. For example, 2 audio files totalling
      // 500 and 2 videos totalling 500 yield itemCount 4 and totalSize 1000. Groups merge in the
      // outer GROUP BY: 3 audio files at 300 plus 2 videos at 500 give 5
      // and 800.
      val _stmt: SQLiteStatement = connection.prepare("""
            SELECT
                itemId,
                SUM(itemCount) AS itemCount,
                SUM(totalSize) AS totalSize,
                title,
                audioType,
                locale
            FROM (
                SELECT
                    DownloadedAudio.itemId AS itemId,
                    COUNT(*) AS itemCount,
                    SUM(DownloadedAudio.size) AS totalSize,
                    '' AS title,
                    DownloadedAudio.audioType AS audioType,
                    DownloadedAudio.locale AS locale
                FROM DownloadedAudio
                GROUP BY itemId, audioType
                UNION ALL
                SELECT
                    DownloadedVideo.itemId AS itemId,
                    COUNT(*) AS itemCount,
                    SUM(DownloadedVideo.size) AS totalSize,
                    '' AS title,
                    'DEFAULT' AS audioType,
                    DownloadedVideo.locale AS locale
                FROM DownloadedVideo
                GROUP BY itemId
            )
            WHERE itemCount > 0
            GROUP BY itemId, audioType
        """.trimIndent())
      try {
        // Positions are fixed to the outer SELECT order, itemId through locale as 0 to 5, and are
        // not looked up by name. Reordering that SELECT means renumbering these values.
        val _columnIndexOfItemId: Int = 0
        val _columnIndexOfItemCount: Int = 1
        val _columnIndexOfTotalSize: Int = 2
        val _columnIndexOfTitle: Int = 3
        val _columnIndexOfAudioType: Int = 4
        val _columnIndexOfLocale: Int = 5
        val _result: MutableList<DownloadedMediaCollection> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadedMediaCollection
          val _tmpItemId: ItemId?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfItemId)
          }
          _tmpItemId = _tmp?.let { ItemId(it) }
          if (_tmpItemId == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
          }
          val _tmpItemCount: Long
          // itemCount and totalSize are read as Long without NULL checks. A group whose sizes are
          // all NULL sums to NULL, which reads as 0.
          _tmpItemCount = _stmt.getLong(_columnIndexOfItemCount)
          val _tmpTotalSize: Long
          _tmpTotalSize = _stmt.getLong(_columnIndexOfTotalSize)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpAudioType: AudioPlaybackVoiceType
          // audioType is either a stored audio value or the literal 'DEFAULT' from the video half
          // of the query. Both go through the AudioPlaybackVoiceType converter on
          // DownloadedMediaCollectionDao_Impl.
          _tmpAudioType = DownloadedMediaCollectionDao_Impl.__AudioPlaybackVoiceType_stringToEnum(_stmt.getText(_columnIndexOfAudioType))
          val _tmpLocale: LocaleIso3?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfLocale)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLocale)
          }
          // locale is neither grouped nor aggregated in the outer query, so SQLite takes it from
          // one row of each group. Unlike most branches, a NULL locale gives a null field instead
          // of an error.
          _tmpLocale = _tmp_1?.let{ LocaleIso3(it) }
          _item =
              DownloadedMediaCollection(itemId=_tmpItemId,itemCount=_tmpItemCount,totalSize=_tmpTotalSize,title=_tmpTitle,audioType=_tmpAudioType,locale=_tmpLocale)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    12 -> {
      // Deletes every RoleCatalog row. Like the other delete branches it has no WHERE clause and
      // returns Unit whatever the number of rows removed.
      val _stmt: SQLiteStatement = connection.prepare("DELETE FROM RoleCatalog")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    13 -> {
      // Branches 13 to 16 each empty a single table with their own statement, so clearing several
      // of these tables takes one call per selector.
      val _stmt: SQLiteStatement = connection.prepare("DELETE FROM HelpTipButton")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    14 -> {
      val _stmt: SQLiteStatement = connection.prepare("DELETE FROM HelpTipCollection")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    15 -> {
      val _stmt: SQLiteStatement = connection.prepare("DELETE FROM HelpTipOfWeek")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    16 -> {
      val _stmt: SQLiteStatement = connection.prepare("DELETE FROM ImageOfTheWeek")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    17 -> {
      // Returns at most 10 rows with the newest startDate first. The ordering compares stored
      // text, and the ISO dates that LocalDate.parse accepts below sort in date order as text for
      // four-digit years.
      val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM ImageOfTheWeek ORDER BY startDate DESC LIMIT ?")
      try {
        var _argIndex: Int = 1
        // The limit is bound as the constant 10, so callers cannot change it. A table of 25 rows
        // returns its 10 latest, and a table of 4 rows returns all 4.
        _stmt.bindLong(_argIndex, 10)
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfArtist: Int = getColumnIndexOrThrow(_stmt, "artist")
        val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _result: MutableList<ImageOfTheWeekEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ImageOfTheWeekEntity
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpArtist: String?
          if (_stmt.isNull(_columnIndexOfArtist)) {
            _tmpArtist = null
          } else {
            _tmpArtist = _stmt.getText(_columnIndexOfArtist)
          }
          val _tmpImageAssetId: ImageAssetId?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfImageAssetId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfImageAssetId)
          }
          // imageAssetId, startDate and endDate are required: NULL or blank text makes the row
          // throw. A non-blank date that is not in ISO form makes LocalDate.parse throw.
          _tmpImageAssetId = if (_tmp != null && _tmp.isNotBlank()) ImageAssetId(_tmp) else null
          if (_tmpImageAssetId == null) {
            error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.ImageAssetId', but it was NULL.")
          }
          val _tmpStartDate: LocalDate?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfStartDate)
          }
          _tmpStartDate = if (_tmp_1 != null && _tmp_1.isNotBlank()) LocalDate.parse(_tmp_1) else null
          if (_tmpStartDate == null) {
            error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
          }
          val _tmpEndDate: LocalDate?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfEndDate)
          }
          _tmpEndDate = if (_tmp_2 != null && _tmp_2.isNotBlank()) LocalDate.parse(_tmp_2) else null
          if (_tmpEndDate == null) {
            error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
          }
          val _tmpUri: String?
          if (_stmt.isNull(_columnIndexOfUri)) {
            _tmpUri = null
          } else {
            _tmpUri = _stmt.getText(_columnIndexOfUri)
          }
          // artist and uri stay null when their columns are NULL. Every other field has passed its
          // check by this point.
          _item =
              ImageOfTheWeekEntity(title=_tmpTitle,artist=_tmpArtist,imageAssetId=_tmpImageAssetId,startDate=_tmpStartDate,endDate=_tmpEndDate,uri=_tmpUri)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    18 -> {
      val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM language")
      try {
        // Reads every language row. Only id is required here, while lds_language_code, iso639_3
        // and bcp47 may be NULL.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNativeName: Int = getColumnIndexOrThrow(_stmt, "nativeName")
        val _columnIndexOfLdsLanguageCode: Int = getColumnIndexOrThrow(_stmt, "lds_language_code")
        val _columnIndexOfIso6393: Int = getColumnIndexOrThrow(_stmt, "iso639_3")
        val _columnIndexOfBcp47: Int = getColumnIndexOrThrow(_stmt, "bcp47")
        val _result: MutableList<Language> = mutableListOf()
        while (_stmt.step()) {
          val _item: Language
          val _tmpId: LanguageId?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfId)
          }
          // The id column is an integer, so it is read with getLong and wrapped in LanguageId. A
          // NULL id throws.
          _tmpId = _tmp?.let { LanguageId(it) }
          if (_tmpId == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LanguageId', but it was NULL.")
          }
          val _tmpNativeName: String
          // nativeName is read without a NULL check.
          _tmpNativeName = _stmt.getText(_columnIndexOfNativeName)
          val _tmpLdsLanguageCode: String?
          if (_stmt.isNull(_columnIndexOfLdsLanguageCode)) {
            _tmpLdsLanguageCode = null
          } else {
            _tmpLdsLanguageCode = _stmt.getText(_columnIndexOfLdsLanguageCode)
          }
          val _tmpIso6393: LocaleIso3?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfIso6393)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfIso6393)
          }
          // A NULL iso639_3 gives a null field here, whereas branch 21 reads the same column as a
          // required locale and throws on NULL.
          _tmpIso6393 = _tmp_1?.let{ LocaleIso3(it) }
          val _tmpBcp47: LangBcp47?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfBcp47)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfBcp47)
          }
          _tmpBcp47 = _tmp_2?.let{ LangBcp47(it) }
          _item =
              Language(id=_tmpId,nativeName=_tmpNativeName,ldsLanguageCode=_tmpLdsLanguageCode,iso6393=_tmpIso6393,bcp47=_tmpBcp47)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    19 -> {
      // Counts and narrows to Int the same way as branch 8, applied to the language table, so 0
      // means the table is empty.
      val _stmt: SQLiteStatement = connection.prepare("SELECT count(1) FROM language")
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    20 -> {
      // Deletes all language rows. If nothing is inserted in between, branch 19 on the same
      // connection then returns 0.
      val _stmt: SQLiteStatement = connection.prepare("DELETE FROM language")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    21 -> {
      // The aliases do not affect reading, because values are read by position, languageId at 0
      // and locale at 1. Only the column order matters.
      val _stmt: SQLiteStatement = connection.prepare("SELECT id AS languageId, iso639_3 AS locale FROM language")
      try {
        val _result: MutableList<LanguageIdLocale> = mutableListOf()
        while (_stmt.step()) {
          val _item: LanguageIdLocale
          val _tmpLanguageId: LanguageId?
          val _tmp: Long?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0)
          }
          _tmpLanguageId = _tmp?.let { LanguageId(it) }
          if (_tmpLanguageId == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LanguageId', but it was NULL.")
          }
          val _tmpLocale: LocaleIso3?
          val _tmp_1: String?
          if (_stmt.isNull(1)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(1)
          }
          // Both values are required here. A language without iso639_3 stops the whole list with
          // an error.
          _tmpLocale = _tmp_1?.let{ LocaleIso3(it) }
          if (_tmpLocale == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
          }
          _item =
              LanguageIdLocale(languageId=_tmpLanguageId,locale=_tmpLocale)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    22 -> {
      // Branches 22 and 23 empty PublicationSlug and SongSlug respectively, one table per
      // selector.
      val _stmt: SQLiteStatement = connection.prepare("DELETE FROM PublicationSlug")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    23 -> {
      val _stmt: SQLiteStatement = connection.prepare("DELETE FROM SongSlug")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    24 -> {
      // Returns each itemId present in SearchContent once. A NULL itemId throws rather than being
      // skipped.
      val _stmt: SQLiteStatement = connection.prepare("SELECT DISTINCT itemId FROM SearchContent")
      try {
        val _result: MutableList<ItemId> = mutableListOf()
        while (_stmt.step()) {
          val _item: ItemId?
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _item = _tmp?.let { ItemId(it) }
          if (_item == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    25 -> {
      val _stmt: SQLiteStatement = connection.prepare("DELETE FROM SearchTermLanguage")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    26 -> {
      val _stmt: SQLiteStatement = connection.prepare("DELETE FROM UnitProgramChange")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    27 -> {
      // Returns only UnitProgramItem rows with dirty = 1. A row with dirty 2 is not matched,
      // although the mapping below would read it as true.
      val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM UnitProgramItem WHERE dirty = 1")
      try {
        // The 19 columns of SELECT * are resolved by name before the first row, and a missing one
        // throws immediately.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_stmt, "unitNumber")
        val _columnIndexOfSubOrgId: Int = getColumnIndexOrThrow(_stmt, "subOrgId")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfPresiding: Int = getColumnIndexOrThrow(_stmt, "presiding")
        val _columnIndexOfConducting: Int = getColumnIndexOrThrow(_stmt, "conducting")
        val _columnIndexOfAccompanist: Int = getColumnIndexOrThrow(_stmt, "accompanist")
        val _columnIndexOfChorister: Int = getColumnIndexOrThrow(_stmt, "chorister")
        val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
        val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
        val _result: MutableList<UnitProgramItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: UnitProgramItem
          val _tmpId: UnitProgramItemId
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfId)
          }
          // Each required wrapper goes through a separate nullable temporary and is assigned in
          // the else branch, so the non-null local is set exactly once after the check. As
          // elsewhere, NULL throws.
          val _tmp_1: UnitProgramItemId? = _tmp?.let { UnitProgramItemId(it) }
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.UnitProgramItemId', but it was NULL.")
          } else {
            _tmpId = _tmp_1
          }
          val _tmpUnitNumber: UnitNumber
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfUnitNumber)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfUnitNumber)
          }
          val _tmp_3: UnitNumber? = _tmp_2?.let { UnitNumber(it) }
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.UnitNumber', but it was NULL.")
          } else {
            _tmpUnitNumber = _tmp_3
          }
          val _tmpSubOrgId: UnitProgramSubOrgId
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfSubOrgId)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfSubOrgId)
          }
          val _tmp_5: UnitProgramSubOrgId? = _tmp_4?.let { UnitProgramSubOrgId(it) }
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.UnitProgramSubOrgId', but it was NULL.")
          } else {
            _tmpSubOrgId = _tmp_5
          }
          val _tmpStartDate: LocalDate?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfStartDate)
          }
          // startDate is required and endDate is optional. Both treat blank text as missing, so a
          // blank startDate throws and a blank endDate becomes null.
          _tmpStartDate = if (_tmp_6 != null && _tmp_6.isNotBlank()) LocalDate.parse(_tmp_6) else null
          if (_tmpStartDate == null) {
            error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
          }
          val _tmpEndDate: LocalDate?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfEndDate)
          }
          _tmpEndDate = if (_tmp_7 != null && _tmp_7.isNotBlank()) LocalDate.parse(_tmp_7) else null
          val _tmpType: UnitProgramItemType
          // type is read without a NULL check and converted by the UnitProgramItemType converter
          // on UnitProgramItemDao_Impl.
          _tmpType = UnitProgramItemDao_Impl.__UnitProgramItemType_stringToEnum(_stmt.getText(_columnIndexOfType))
          val _tmpStartTime: LocalTime?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfStartTime)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfStartTime)
          }
          // startTime is optional. Non-blank text must be a valid ISO local time, or
          // LocalTime.parse throws.
          _tmpStartTime = if (_tmp_8 != null && _tmp_8.isNotBlank()) LocalTime.parse(_tmp_8) else null
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpPresiding: String?
          if (_stmt.isNull(_columnIndexOfPresiding)) {
            _tmpPresiding = null
          } else {
            _tmpPresiding = _stmt.getText(_columnIndexOfPresiding)
          }
          val _tmpConducting: String?
          if (_stmt.isNull(_columnIndexOfConducting)) {
            _tmpConducting = null
          } else {
            _tmpConducting = _stmt.getText(_columnIndexOfConducting)
          }
          val _tmpAccompanist: String?
          if (_stmt.isNull(_columnIndexOfAccompanist)) {
            _tmpAccompanist = null
          } else {
            _tmpAccompanist = _stmt.getText(_columnIndexOfAccompanist)
          }
          val _tmpChorister: String?
          if (_stmt.isNull(_columnIndexOfChorister)) {
            _tmpChorister = null
          } else {
            _tmpChorister = _stmt.getText(_columnIndexOfChorister)
          }
          val _tmpCreated: Instant?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfCreated)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfCreated)
          }
          // created is optional while lastModified is required. A NULL or blank lastModified
          // throws after created has already been parsed, and the row is lost.
          _tmpCreated = if (_tmp_9 != null && _tmp_9.isNotBlank()) Instant.parse(_tmp_9) else null
          val _tmpLastModified: Instant?
          val _tmp_10: String?
          if (_stmt.isNull(_columnIndexOfLastModified)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfLastModified)
          }
          _tmpLastModified = if (_tmp_10 != null && _tmp_10.isNotBlank()) Instant.parse(_tmp_10) else null
          if (_tmpLastModified == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          }
          val _tmpStatus: UnitProgramEntityStatus
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfStatus).toInt()
          // status maps 0 to ACTIVE and every other value, such as 1 or 2, to DELETED. A NULL
          // status reads as 0 and so as ACTIVE.
          _tmpStatus = if (_tmp_11 == 0) UnitProgramEntityStatus.ACTIVE else UnitProgramEntityStatus.DELETED
          val _tmpDirty: Boolean
          val _tmp_12: Int
          // dirty and syncedToServer follow the rule that non-zero means true. The query filters
          // on dirty = 1, so dirty is true for every row returned.
          _tmp_12 = _stmt.getLong(_columnIndexOfDirty).toInt()
          _tmpDirty = _tmp_12 != 0
          val _tmpSyncedToServer: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
          _tmpSyncedToServer = _tmp_13 != 0
          _item =
              UnitProgramItem(id=_tmpId,unitNumber=_tmpUnitNumber,subOrgId=_tmpSubOrgId,startDate=_tmpStartDate,endDate=_tmpEndDate,type=_tmpType,startTime=_tmpStartTime,title=_tmpTitle,description=_tmpDescription,location=_tmpLocation,presiding=_tmpPresiding,conducting=_tmpConducting,accompanist=_tmpAccompanist,chorister=_tmpChorister,created=_tmpCreated,lastModified=_tmpLastModified,status=_tmpStatus,dirty=_tmpDirty,syncedToServer=_tmpSyncedToServer)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    28 -> {
      // Deletes all UnitProgramItem rows, dirty ones included. Rows that branch 27 would have
      // returned are gone after this runs.
      val _stmt: SQLiteStatement = connection.prepare("DELETE FROM UnitProgramItem")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    else -> {
      // Reached for classId 29 and for any value not matched above, so an unmatched selector
      // deletes all UnitProgramSubitem rows and returns Unit rather than failing.
      val _stmt: SQLiteStatement = connection.prepare("DELETE FROM UnitProgramSubitem")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
  }
}
