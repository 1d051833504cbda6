/*
 * Turns the rows of one bound SQLite query into typed lists for paging and search screens.
 * TopicRoomQuery holds a RoomRawQuery and a classId, and its invoke runs the one reader that the
 * classId selects. TopicFindAllFlowPagingSource hands an instance to performSuspending with
 * classId 0, 3 or 6, so the block receives an SQLiteConnection. Only classId 1 expects an
 * SQLiteStatement that is already prepared. Each connection reader prepares query.sql, applies the
 * query's binding function, steps through the rows building one object per row, and closes the
 * statement in a finally block. Some readers find columns by name and others by fixed position, so
 * a query's SELECT list must match the reader its classId picks.
 */
package org.valnoria.ldssa.shared.model.db.catalog.topic

import androidx.room.RoomRawQuery
import androidx.room.util.columnIndexOf
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.conferencedirectory.topic.TopicDirectoryItem
import org.valnoria.ldssa.shared.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.ldssa.shared.model.db.search.searchpreviewnote.NoteSearchResult
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.annotation.AnnotationDao_Impl
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AnnotationSetId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SpeakerId
import org.valnoria.ldssa.shared.model.domain.SpeakerNameId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TopicId
import org.valnoria.ldssa.shared.model.domain.TopicNameId
import org.valnoria.ldssa.shared.model.domain.aisearchassistant.AiSearchHistoryListItem
import org.valnoria.ldssa.shared.model.domain.search.OfflineSearchResult
import org.valnoria.ldssa.shared.model.domain.type.SpeakerRankType

/**
 * A callable block that maps the result of query to a list, or to an Int for classId 1. Every
 * reader prepares and closes its own statement, so the same instance can run more than once.
 * classId is fixed at construction and decides both the argument type and the row shape. A
 * mismatch surfaces as a ClassCastException in invoke or as a failed column lookup in a reader.
 */
public class TopicRoomQuery(
  private val query: RoomRawQuery,
  private val classId: Int,
) : (Any) -> Any {
  /**
   * Accepts an AnnotationDao_Impl but keeps nothing of it, so the object behaves exactly like one
   * built from query and classId alone.
   */
  public constructor(query: RoomRawQuery, dao: AnnotationDao_Impl, classId: Int) : this(query, classId)

  /**
   * Reader for classId 0 and 6. It looks up id, name and topicId by name once, before the loop, so
   * a result lacking any of them throws even when it has no rows. Each row must give a non-null id
   * and a non-blank topicId. Otherwise error() throws IllegalStateException and no partial list is
   * returned.
   */
  private fun findAll(_connection: SQLiteConnection): List<Topic> {
    val _stmt: SQLiteStatement = _connection.prepare(query.sql)
    // Binding has to come after prepare and before the first step, because the placeholders in
    // query.sql are filled on this statement only; every reader here keeps that same order.
    query.getBindingFunction().invoke(_stmt)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfTopicId: Int = getColumnIndexOrThrow(_stmt, "topicId")
      val _result: MutableList<Topic> = mutableListOf()
      // step() returns false after the last row, so an empty result gives an empty list rather
      // than an error.
      while (_stmt.step()) {
        val _item: Topic
        val _tmpId: TopicId?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = TopicId(_stmt.getLong(_columnIndexOfId))
        }
        // SQL NULL is first turned into a Kotlin null above, so that this check can reject it with
        // a message naming the expected type.
        if (_tmpId == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.TopicId', but it was NULL.")
        }
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpTopicId: TopicNameId?
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfTopicId)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfTopicId)
        }
        // Blank text counts as missing: a topicId of three spaces becomes null here and then fails
        // the check below, the same as SQL NULL.
        if (_tmp == null || _tmp.isBlank()) {
          _tmpTopicId = null
        } else {
          _tmpTopicId = TopicNameId(_tmp)
        }
        if (_tmpTopicId == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.TopicNameId', but it was NULL.")
        }
        // Arguments are passed as id, name, topicId, the same order as the three lookups above.
        _item = Topic(_tmpId,_tmpName,_tmpTopicId)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing in finally releases the statement whether the loop finishes, error() throws, or a
      // column lookup fails.
      _stmt.close()
    }
  }

  /**
   * Reader for classId 1. Unlike the others, it receives a statement the caller has already
   * prepared. It binds the query's arguments onto that statement and reads column 0 of the first
   * row only. It neither steps further nor closes the statement, which stays with the caller. A
   * COUNT row holding 42 gives 42, and a query that returns no row at all gives 0.
   */
  private fun count(_stmt: SQLiteStatement): Int {
    query.getBindingFunction().invoke(_stmt)
    return if (_stmt.step()) _stmt.getInt(0) else 0
  }

  /**
   * Reader for classId 2. It reads by fixed position, taking column 0 as the thread id, column 1
   * as the text and column 2 as the timestamp text. So the order of the SELECT list matters, not
   * its column names.
   */
  private fun findAiSearchHistoryListItems(_connection: SQLiteConnection): List<AiSearchHistoryListItem> {
    val _stmt: SQLiteStatement = _connection.prepare(query.sql)
    query.getBindingFunction().invoke(_stmt)
    try {
      val _result: MutableList<AiSearchHistoryListItem> = mutableListOf()
      while (_stmt.step()) {
        val _item: AiSearchHistoryListItem
        val _tmpId: AiSearchThreadId?
        val _tmp: String?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(0)
        }
        // A blank id string is still wrapped here, and only SQL NULL is rejected below; the
        // timestamp, by contrast, treats blank text as missing.
        _tmpId = _tmp?.let { AiSearchThreadId(it) }
        if (_tmpId == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AiSearchThreadId', but it was NULL.")
        }
        val _tmpText: String
        _tmpText = _stmt.getText(1)
        val _tmpInstant: Instant?
        val _tmp_1: String?
        if (_stmt.isNull(2)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(2)
        }
        if (_tmp_1 == null || _tmp_1.isBlank()) {
          _tmpInstant = null
        } else {
          // Instant.parse expects ISO-8601 instant text. Any other non-blank text throws while
          // parsing, which ends the whole read with no partial list.
          _tmpInstant = Instant.parse(_tmp_1)
        }
        if (_tmpInstant == null) {
          error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        }
        _item = AiSearchHistoryListItem(_tmpId,_tmpText,_tmpInstant)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reader for classId 3, which the topic directory paging source uses. The four names looked up
   * are the aliases topicNameId, name, subitemId and count from the
   * findAllTopicDirectoryItemsByNameLike query. Renaming an alias there makes this lookup throw
   * before the first row.
   */
  private fun findTopicDirectoryItems(_connection: SQLiteConnection): List<TopicDirectoryItem> {
    val _stmt: SQLiteStatement = _connection.prepare(query.sql)
    query.getBindingFunction().invoke(_stmt)
    try {
      val _columnIndexOfTopicNameId: Int = getColumnIndexOrThrow(_stmt, "topicNameId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitemId")
      val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
      val _result: MutableList<TopicDirectoryItem> = mutableListOf()
      while (_stmt.step()) {
        val _item: TopicDirectoryItem
        val _tmpTopicNameId: TopicNameId?
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfTopicNameId)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfTopicNameId)
        }
        // As in findAll, a blank topicNameId is treated like NULL and rejected by the check below.
        if (_tmp == null || _tmp.isBlank()) {
          _tmpTopicNameId = null
        } else {
          _tmpTopicNameId = TopicNameId(_tmp)
        }
        if (_tmpTopicNameId == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.TopicNameId', but it was NULL.")
        }
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpSubitemId: SubitemId?
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfSubitemId)) {
          _tmp_1 = null
        } else {
          // subitemId is read as text even though it comes from MIN(topic_subitem.subitem_id).
          // SQLite converts a stored integer to its decimal text, so 17 arrives as "17".
          _tmp_1 = _stmt.getText(_columnIndexOfSubitemId)
        }
        // Unlike topicNameId, a blank subitemId is kept. Only SQL NULL is rejected below, which
        // MIN gives when every subitem_id in a group is NULL.
        _tmpSubitemId = _tmp_1?.let { SubitemId(it) }
        if (_tmpSubitemId == null) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
        }
        val _tmpCount: Int
        // count(...) comes back as a 64-bit integer and is narrowed to Int. A topic with 3 joined
        // topic_subitem rows whose subitem_id is non-null gives 3.
        _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
        _item = TopicDirectoryItem(_tmpTopicNameId,_tmpName,_tmpSubitemId,_tmpCount)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reader for classId 4 and 5, using fixed positions 0 to 8. It has no error() check. The id,
   * renditions, image asset id, column 5 text and speaker name id may all come out null.
   */
  private fun findSpeakerDirectoryItems(_connection: SQLiteConnection): List<SpeakerDirectoryItem> {
    val _stmt: SQLiteStatement = _connection.prepare(query.sql)
    query.getBindingFunction().invoke(_stmt)
    try {
      val _result: MutableList<SpeakerDirectoryItem> = mutableListOf()
      while (_stmt.step()) {
        val _item: SpeakerDirectoryItem
        val _tmpId: SpeakerId?
        if (_stmt.isNull(0)) {
          _tmpId = null
        } else {
          _tmpId = SpeakerId(_stmt.getLong(0))
        }
        val _tmpText: String
        _tmpText = _stmt.getText(1)
        val _tmpText_1: String
        _tmpText_1 = _stmt.getText(2)
        val _tmp: String?
        if (_stmt.isNull(3)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(3)
        }
        // Renditions keep any non-null text, blank included, whereas the image asset id below
        // treats blank text as absent.
        val _tmpRenditions: ImageRenditions? = _tmp?.let { ImageRenditions(it) }
        val _tmp_1: String?
        if (_stmt.isNull(4)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(4)
        }
        val _tmpImageAssetId: ImageAssetId? =
            if (_tmp_1 != null && !_tmp_1.isBlank()) ImageAssetId(_tmp_1) else null
        val _tmpText_2: String?
        if (_stmt.isNull(5)) {
          _tmpText_2 = null
        } else {
          _tmpText_2 = _stmt.getText(5)
        }
        val _tmp_2: String?
        if (_stmt.isNull(6)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(6)
        }
        val _tmpSpeakerNameId: SpeakerNameId? = _tmp_2?.let { SpeakerNameId(it) }
        // Column 7 holds an ordinal into SpeakerRankType.entries, so 0 picks the first entry and 1
        // the second.
        val _tmpRankIndex: Int = _stmt.getLong(7).toInt()
        // An out-of-range ordinal falls back to ALL
        val _tmpRank: SpeakerRankType = try {
          SpeakerRankType.entries[_tmpRankIndex]
        } catch (e: Exception) {
          // Any Exception is caught here, so a negative index or one past the last entry both end
          // up as the fallback.
          SpeakerRankType.ALL
        }
        val _tmpText_3: String
        _tmpText_3 = _stmt.getText(8)
        // Column 8 is passed before the rank even though the rank comes from column 7. The
        // constructor order, not the column order, decides the argument positions.
        _item =
            SpeakerDirectoryItem(_tmpId,_tmpText,_tmpText_1,_tmpRenditions,_tmpImageAssetId,_tmpText_2,_tmpSpeakerNameId,_tmpText_3,_tmpRank)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reader for classId 7. It reads columns 0 to 6 and 8 to 10 by position and skips column 7. Its
   * positions and constructor slots are the same as the named layout of the classId 11 reader.
   * There, 0 is documentId, 1 docType, 2 path, 3 title, 4 docName, 5 volumeId, 6 info, 8
   * matchInfo, 9 keyword match and 10 keyword title.
   */
  private fun findOfflineSearchResultsCase7(_connection: SQLiteConnection): List<OfflineSearchResult> {
    val _stmt: SQLiteStatement = _connection.prepare(query.sql)
    query.getBindingFunction().invoke(_stmt)
    try {
      val _result: MutableList<OfflineSearchResult> = mutableListOf()
      while (_stmt.step()) {
        val _tmpText: String = _stmt.getText(0)
        val _tmpText_1: String = _stmt.getText(1)
        val _tmpText_2: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
        val _tmpText_3: String = _stmt.getText(3)
        val _tmpText_4: String = _stmt.getText(4)
        // Column 6 is read before column 5. The read order has no effect, because each value goes
        // to a fixed constructor slot.
        val _tmpText_5: String? = if (_stmt.isNull(6)) null else _stmt.getText(6)
        // Column 5 is the number argument, narrowed from Long with the same wrap as other Int
        // reads.
        val _tmpNumber: Int = _stmt.getLong(5).toInt()
        // Here matchinfo stays a list of raw bytes, unlike the note search readers, which turn
        // their blob into Ints.
        val _tmpMatchInfo: List<Byte>? = if (_stmt.isNull(8)) null else _stmt.getBlob(8).toList()
        val _tmpText_6: String = _stmt.getText(9)
        val _tmpText_7: String = _stmt.getText(10)
        // The fourth constructor argument is always null for this classId, while the readers for
        // 8, 9 and 10 fill it from column 10.
        _result.add(
            OfflineSearchResult(_tmpText_4,_tmpText_3,_tmpText,null,_tmpNumber,_tmpText_6,_tmpText_7,_tmpText_5,_tmpText_2,_tmpText_1,_tmpMatchInfo))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reader for classId 8. It reads positions 0 to 7 and 9 to 11 and skips column 8. Compared with
   * classId 7, the number moves to column 4 and the first constructor argument comes from column
   * 5. matchinfo moves to column 7, and the fourth slot is filled from nullable column 10.
   */
  private fun findOfflineSearchResultsCase8(_connection: SQLiteConnection): List<OfflineSearchResult> {
    val _stmt: SQLiteStatement = _connection.prepare(query.sql)
    query.getBindingFunction().invoke(_stmt)
    try {
      val _result: MutableList<OfflineSearchResult> = mutableListOf()
      while (_stmt.step()) {
        val _tmpText: String = _stmt.getText(0)
        val _tmpText_1: String = _stmt.getText(1)
        val _tmpText_2: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
        val _tmpText_3: String = _stmt.getText(3)
        val _tmpNumber: Int = _stmt.getLong(4).toInt()
        val _tmpText_4: String = _stmt.getText(5)
        val _tmpText_5: String? = if (_stmt.isNull(6)) null else _stmt.getText(6)
        val _tmpMatchInfo: List<Byte>? = if (_stmt.isNull(7)) null else _stmt.getBlob(7).toList()
        // Column 9 feeds the sixth constructor slot here, while classId 9 and 10 take that slot
        // from column 8 instead.
        val _tmpText_6: String = _stmt.getText(9)
        // A NULL in column 10 leaves the fourth constructor slot null, as classId 7 always does.
        val _tmpText_7: String? = if (_stmt.isNull(10)) null else _stmt.getText(10)
        val _tmpText_8: String = _stmt.getText(11)
        _result.add(
            OfflineSearchResult(_tmpText_4,_tmpText_3,_tmpText,_tmpText_7,_tmpNumber,_tmpText_6,_tmpText_8,_tmpText_5,_tmpText_2,_tmpText_1,_tmpMatchInfo))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reader for classId 9. It matches classId 8 except that the sixth constructor slot comes from
   * column 8 and column 9 is skipped. That one column is the only difference between the two
   * layouts.
   */
  private fun findOfflineSearchResultsCase9(_connection: SQLiteConnection): List<OfflineSearchResult> {
    val _stmt: SQLiteStatement = _connection.prepare(query.sql)
    query.getBindingFunction().invoke(_stmt)
    try {
      val _result: MutableList<OfflineSearchResult> = mutableListOf()
      while (_stmt.step()) {
        val _tmpText: String = _stmt.getText(0)
        val _tmpText_1: String = _stmt.getText(1)
        val _tmpText_2: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
        val _tmpText_3: String = _stmt.getText(3)
        val _tmpNumber: Int = _stmt.getLong(4).toInt()
        val _tmpText_4: String = _stmt.getText(5)
        val _tmpText_5: String? = if (_stmt.isNull(6)) null else _stmt.getText(6)
        val _tmpMatchInfo: List<Byte>? = if (_stmt.isNull(7)) null else _stmt.getBlob(7).toList()
        val _tmpText_6: String = _stmt.getText(8)
        val _tmpText_7: String? = if (_stmt.isNull(10)) null else _stmt.getText(10)
        val _tmpText_8: String = _stmt.getText(11)
        _result.add(
            OfflineSearchResult(_tmpText_4,_tmpText_3,_tmpText,_tmpText_7,_tmpNumber,_tmpText_6,_tmpText_8,_tmpText_5,_tmpText_2,_tmpText_1,_tmpMatchInfo))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reader for classId 10. Columns 4 and 5 swap roles compared with classId 9: column 4 becomes
   * the first constructor argument as text, and column 5 becomes the number. The other positions,
   * including the skipped column 9, match classId 9.
   */
  private fun findOfflineSearchResultsCase10(_connection: SQLiteConnection): List<OfflineSearchResult> {
    val _stmt: SQLiteStatement = _connection.prepare(query.sql)
    query.getBindingFunction().invoke(_stmt)
    try {
      val _result: MutableList<OfflineSearchResult> = mutableListOf()
      while (_stmt.step()) {
        val _tmpText: String = _stmt.getText(0)
        val _tmpText_1: String = _stmt.getText(1)
        val _tmpText_2: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
        val _tmpText_3: String = _stmt.getText(3)
        val _tmpText_4: String = _stmt.getText(4)
        val _tmpNumber: Int = _stmt.getLong(5).toInt()
        val _tmpText_5: String? = if (_stmt.isNull(6)) null else _stmt.getText(6)
        val _tmpMatchInfo: List<Byte>? = if (_stmt.isNull(7)) null else _stmt.getBlob(7).toList()
        val _tmpText_6: String = _stmt.getText(8)
        val _tmpText_7: String? = if (_stmt.isNull(10)) null else _stmt.getText(10)
        val _tmpText_8: String = _stmt.getText(11)
        _result.add(
            OfflineSearchResult(_tmpText_4,_tmpText_3,_tmpText,_tmpText_7,_tmpNumber,_tmpText_6,_tmpText_8,_tmpText_5,_tmpText_2,_tmpText_1,_tmpMatchInfo))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reader for classId 11. It uses fixed indexes rather than lookups by name, so the local names
   * only label positions. The SELECT list must place its columns in exactly this order, with some
   * column present at position 7 even though it is never read.
   */
  private fun findAllSearchResultsByKeywordsSortByRelevanceFilterBySubcategory(
    _connection: SQLiteConnection,
  ): List<OfflineSearchResult> {
    val _stmt: SQLiteStatement = _connection.prepare(query.sql)
    query.getBindingFunction().invoke(_stmt)
    try {
      val _columnIndexOfDocumentId: Int = 0
      val _columnIndexOfDocType: Int = 1
      val _columnIndexOfPath: Int = 2
      val _columnIndexOfTitle: Int = 3
      val _columnIndexOfDocName: Int = 4
      val _columnIndexOfVolumeId: Int = 5
      val _columnIndexOfInfo: Int = 6
      val _columnIndexOfMatchInfo: Int = 8
      val _columnIndexOfKeywordMatch: Int = 9
      val _columnIndexOfKeywordTitle: Int = 10
      val _result: MutableList<OfflineSearchResult> = mutableListOf()
      while (_stmt.step()) {
        val _item: OfflineSearchResult
        val _tmpDocumentId: String
        _tmpDocumentId = _stmt.getText(_columnIndexOfDocumentId)
        val _tmpDocType: String
        _tmpDocType = _stmt.getText(_columnIndexOfDocType)
        val _tmpPath: String?
        if (_stmt.isNull(_columnIndexOfPath)) {
          _tmpPath = null
        } else {
          _tmpPath = _stmt.getText(_columnIndexOfPath)
        }
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpDocName: String
        _tmpDocName = _stmt.getText(_columnIndexOfDocName)
        val _tmpVolumeId: Int
        // volumeId comes back as a 64-bit integer and is narrowed to Int before going into the
        // fifth constructor slot.
        _tmpVolumeId = _stmt.getLong(_columnIndexOfVolumeId).toInt()
        val _tmpInfo: String?
        if (_stmt.isNull(_columnIndexOfInfo)) {
          _tmpInfo = null
        } else {
          _tmpInfo = _stmt.getText(_columnIndexOfInfo)
        }
        val _tmpMatchInfo: List<Byte>?
        if (_stmt.isNull(_columnIndexOfMatchInfo)) {
          _tmpMatchInfo = null
        } else {
          _tmpMatchInfo = _stmt.getBlob(_columnIndexOfMatchInfo).toList()
        }
        val _tmpContent: String
        _tmpContent = _stmt.getText(_columnIndexOfKeywordMatch)
        val _tmpTitle_1: String
        _tmpTitle_1 = _stmt.getText(_columnIndexOfKeywordTitle)
        // The argument order differs from the read order. docName, title and documentId lead, null
        // fills the fourth slot, and docType and matchInfo come last.
        _item =
            OfflineSearchResult(_tmpDocName,_tmpTitle,_tmpDocumentId,null,_tmpVolumeId,_tmpContent,_tmpTitle_1,_tmpInfo,_tmpPath,_tmpDocType,_tmpMatchInfo)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reader for classId 12. It looks up 14 columns by name before the first step, so a missing
   * column throws even on an empty result. id is read without a null check, and created and
   * lastModified must be non-blank ISO-8601 text. The other nullable columns may be NULL. The
   * readers for 13 and 14 do the same work on their own queries.
   */
  private fun findAllByFolderIdPaging(_connection: SQLiteConnection): List<Annotation> {
    val _stmt: SQLiteStatement = _connection.prepare(query.sql)
    query.getBindingFunction().invoke(_stmt)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAnnotationSetId: Int = getColumnIndexOrThrow(_stmt, "annotationSetId")
      val _columnIndexOfContentVersion: Int = getColumnIndexOrThrow(_stmt, "contentVersion")
      val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfDocId: Int = getColumnIndexOrThrow(_stmt, "docId")
      val _columnIndexOfCitation: Int = getColumnIndexOrThrow(_stmt, "citation")
      val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
      val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
      val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
      val _columnIndexOfDirtyBookmarkPosition: Int = getColumnIndexOrThrow(_stmt, "dirtyBookmarkPosition")
      val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
      val _result: MutableList<Annotation> = mutableListOf()
      while (_stmt.step()) {
        val _item: Annotation
        val _tmp: AnnotationId
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfId)
        _tmp = AnnotationId(_tmp_1)
        val _tmp_3: AnnotationSetId?
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfAnnotationSetId)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfAnnotationSetId)
        }
        _tmp_3 = _tmp_4?.let { AnnotationSetId(it) }
        val _tmpContentVersion: Int
        _tmpContentVersion = _stmt.getLong(_columnIndexOfContentVersion).toInt()
        val _tmpDevice: String?
        if (_stmt.isNull(_columnIndexOfDevice)) {
          _tmpDevice = null
        } else {
          _tmpDevice = _stmt.getText(_columnIndexOfDevice)
        }
        val _tmpSource: String?
        if (_stmt.isNull(_columnIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _stmt.getText(_columnIndexOfSource)
        }
        val _tmpDocId: SubitemId?
        val _tmpDocId_1: String?
        if (_stmt.isNull(_columnIndexOfDocId)) {
          _tmpDocId_1 = null
        } else {
          _tmpDocId_1 = _stmt.getText(_columnIndexOfDocId)
        }
        _tmpDocId = _tmpDocId_1?.let { SubitemId(it) }
        val _tmpCitation: String?
        if (_stmt.isNull(_columnIndexOfCitation)) {
          _tmpCitation = null
        } else {
          _tmpCitation = _stmt.getText(_columnIndexOfCitation)
        }
        val _tmpLocale: LocaleIso3?
        val _tmpLocale_1: String?
        if (_stmt.isNull(_columnIndexOfLocale)) {
          _tmpLocale_1 = null
        } else {
          _tmpLocale_1 = _stmt.getText(_columnIndexOfLocale)
        }
        _tmpLocale = _tmpLocale_1?.let { LocaleIso3(it) }
        val _tmpCreated: Instant?
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfCreated)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfCreated)
        }
        if (_tmp_8 == null || _tmp_8.isBlank()) {
          _tmpCreated = null
        } else {
          _tmpCreated = Instant.parse(_tmp_8)
        }
        if (_tmpCreated == null) {
          error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        }
        val _tmpLastModified: Instant?
        val _tmp_9: String?
        if (_stmt.isNull(_columnIndexOfLastModified)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfLastModified)
        }
        if (_tmp_9 == null || _tmp_9.isBlank()) {
          _tmpLastModified = null
        } else {
          _tmpLastModified = Instant.parse(_tmp_9)
        }
        if (_tmpLastModified == null) {
          error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        }
        val _tmpStatus: AnnotationStatusType
        // The status text goes through the enum converter of AnnotationDao_Impl, so unknown text
        // is handled there, not here.
        _tmpStatus = AnnotationDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_columnIndexOfStatus))
        val _tmpDirty: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfDirty).toInt()
        // Booleans are stored as integers: 0 reads as false, and any other value, such as 1 or 2,
        // reads as true. The value is narrowed to Int first, so a stored 4294967296 becomes 0 and
        // reads as false.
        _tmpDirty = _tmp_10 != 0
        val _tmpDirtyBookmarkPosition: Boolean
        val _tmp_11: Int
        _tmp_11 = _stmt.getLong(_columnIndexOfDirtyBookmarkPosition).toInt()
        _tmpDirtyBookmarkPosition = _tmp_11 != 0
        val _tmpSyncedToServer: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
        _tmpSyncedToServer = _tmp_12 != 0
        // Arguments follow the lookup order above: id, annotationSetId, contentVersion, device,
        // source, docId, citation, locale, created, lastModified, status, then the three flags.
        _item =
            Annotation(_tmp,_tmp_3,_tmpContentVersion,_tmpDevice,_tmpSource,_tmpDocId,_tmpCitation,_tmpLocale,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpDirtyBookmarkPosition,_tmpSyncedToServer)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reader for classId 13. It uses the same column names, checks and mapping as the classId 12
   * reader and differs only in the query it is given. A change to the Annotation mapping therefore
   * has to be made in all three Annotation readers.
   */
  private fun findAllByTagIdPaging(_connection: SQLiteConnection): List<Annotation> {
    val _stmt: SQLiteStatement = _connection.prepare(query.sql)
    query.getBindingFunction().invoke(_stmt)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAnnotationSetId: Int = getColumnIndexOrThrow(_stmt, "annotationSetId")
      val _columnIndexOfContentVersion: Int = getColumnIndexOrThrow(_stmt, "contentVersion")
      val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfDocId: Int = getColumnIndexOrThrow(_stmt, "docId")
      val _columnIndexOfCitation: Int = getColumnIndexOrThrow(_stmt, "citation")
      val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
      val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
      val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
      val _columnIndexOfDirtyBookmarkPosition: Int = getColumnIndexOrThrow(_stmt, "dirtyBookmarkPosition")
      val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
      val _result: MutableList<Annotation> = mutableListOf()
      while (_stmt.step()) {
        val _item: Annotation
        val _tmp: AnnotationId
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfId)
        _tmp = AnnotationId(_tmp_1)
        val _tmp_3: AnnotationSetId?
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfAnnotationSetId)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfAnnotationSetId)
        }
        _tmp_3 = _tmp_4?.let { AnnotationSetId(it) }
        val _tmpContentVersion: Int
        _tmpContentVersion = _stmt.getLong(_columnIndexOfContentVersion).toInt()
        val _tmpDevice: String?
        if (_stmt.isNull(_columnIndexOfDevice)) {
          _tmpDevice = null
        } else {
          _tmpDevice = _stmt.getText(_columnIndexOfDevice)
        }
        val _tmpSource: String?
        if (_stmt.isNull(_columnIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _stmt.getText(_columnIndexOfSource)
        }
        val _tmpDocId: SubitemId?
        val _tmpDocId_1: String?
        if (_stmt.isNull(_columnIndexOfDocId)) {
          _tmpDocId_1 = null
        } else {
          _tmpDocId_1 = _stmt.getText(_columnIndexOfDocId)
        }
        _tmpDocId = _tmpDocId_1?.let { SubitemId(it) }
        val _tmpCitation: String?
        if (_stmt.isNull(_columnIndexOfCitation)) {
          _tmpCitation = null
        } else {
          _tmpCitation = _stmt.getText(_columnIndexOfCitation)
        }
        val _tmpLocale: LocaleIso3?
        val _tmpLocale_1: String?
        if (_stmt.isNull(_columnIndexOfLocale)) {
          _tmpLocale_1 = null
        } else {
          _tmpLocale_1 = _stmt.getText(_columnIndexOfLocale)
        }
        _tmpLocale = _tmpLocale_1?.let { LocaleIso3(it) }
        val _tmpCreated: Instant?
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfCreated)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfCreated)
        }
        if (_tmp_8 == null || _tmp_8.isBlank()) {
          _tmpCreated = null
        } else {
          _tmpCreated = Instant.parse(_tmp_8)
        }
        if (_tmpCreated == null) {
          error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        }
        val _tmpLastModified: Instant?
        val _tmp_9: String?
        if (_stmt.isNull(_columnIndexOfLastModified)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfLastModified)
        }
        if (_tmp_9 == null || _tmp_9.isBlank()) {
          _tmpLastModified = null
        } else {
          _tmpLastModified = Instant.parse(_tmp_9)
        }
        if (_tmpLastModified == null) {
          error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        }
        val _tmpStatus: AnnotationStatusType
        _tmpStatus = AnnotationDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_columnIndexOfStatus))
        val _tmpDirty: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfDirty).toInt()
        _tmpDirty = _tmp_10 != 0
        val _tmpDirtyBookmarkPosition: Boolean
        val _tmp_11: Int
        _tmp_11 = _stmt.getLong(_columnIndexOfDirtyBookmarkPosition).toInt()
        _tmpDirtyBookmarkPosition = _tmp_11 != 0
        val _tmpSyncedToServer: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
        _tmpSyncedToServer = _tmp_12 != 0
        _item =
            Annotation(_tmp,_tmp_3,_tmpContentVersion,_tmpDevice,_tmpSource,_tmpDocId,_tmpCitation,_tmpLocale,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpDirtyBookmarkPosition,_tmpSyncedToServer)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reader for classId 14, with the same mapping as the readers for 12 and 13.
   */
  private fun findAllRecentPaging(_connection: SQLiteConnection): List<Annotation> {
    val _stmt: SQLiteStatement = _connection.prepare(query.sql)
    query.getBindingFunction().invoke(_stmt)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAnnotationSetId: Int = getColumnIndexOrThrow(_stmt, "annotationSetId")
      val _columnIndexOfContentVersion: Int = getColumnIndexOrThrow(_stmt, "contentVersion")
      val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_stmt, "device")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfDocId: Int = getColumnIndexOrThrow(_stmt, "docId")
      val _columnIndexOfCitation: Int = getColumnIndexOrThrow(_stmt, "citation")
      val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
      val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
      val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
      val _columnIndexOfDirtyBookmarkPosition: Int = getColumnIndexOrThrow(_stmt, "dirtyBookmarkPosition")
      val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
      val _result: MutableList<Annotation> = mutableListOf()
      while (_stmt.step()) {
        val _item: Annotation
        val _tmp: AnnotationId
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfId)
        _tmp = AnnotationId(_tmp_1)
        val _tmp_3: AnnotationSetId?
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfAnnotationSetId)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfAnnotationSetId)
        }
        _tmp_3 = _tmp_4?.let { AnnotationSetId(it) }
        val _tmpContentVersion: Int
        _tmpContentVersion = _stmt.getLong(_columnIndexOfContentVersion).toInt()
        val _tmpDevice: String?
        if (_stmt.isNull(_columnIndexOfDevice)) {
          _tmpDevice = null
        } else {
          _tmpDevice = _stmt.getText(_columnIndexOfDevice)
        }
        val _tmpSource: String?
        if (_stmt.isNull(_columnIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _stmt.getText(_columnIndexOfSource)
        }
        val _tmpDocId: SubitemId?
        val _tmpDocId_1: String?
        if (_stmt.isNull(_columnIndexOfDocId)) {
          _tmpDocId_1 = null
        } else {
          _tmpDocId_1 = _stmt.getText(_columnIndexOfDocId)
        }
        _tmpDocId = _tmpDocId_1?.let { SubitemId(it) }
        val _tmpCitation: String?
        if (_stmt.isNull(_columnIndexOfCitation)) {
          _tmpCitation = null
        } else {
          _tmpCitation = _stmt.getText(_columnIndexOfCitation)
        }
        val _tmpLocale: LocaleIso3?
        val _tmpLocale_1: String?
        if (_stmt.isNull(_columnIndexOfLocale)) {
          _tmpLocale_1 = null
        } else {
          _tmpLocale_1 = _stmt.getText(_columnIndexOfLocale)
        }
        _tmpLocale = _tmpLocale_1?.let { LocaleIso3(it) }
        val _tmpCreated: Instant?
        val _tmp_8: String?
        if (_stmt.isNull(_columnIndexOfCreated)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getText(_columnIndexOfCreated)
        }
        if (_tmp_8 == null || _tmp_8.isBlank()) {
          _tmpCreated = null
        } else {
          _tmpCreated = Instant.parse(_tmp_8)
        }
        if (_tmpCreated == null) {
          error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        }
        val _tmpLastModified: Instant?
        val _tmp_9: String?
        if (_stmt.isNull(_columnIndexOfLastModified)) {
          _tmp_9 = null
        } else {
          _tmp_9 = _stmt.getText(_columnIndexOfLastModified)
        }
        if (_tmp_9 == null || _tmp_9.isBlank()) {
          _tmpLastModified = null
        } else {
          _tmpLastModified = Instant.parse(_tmp_9)
        }
        if (_tmpLastModified == null) {
          error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        }
        val _tmpStatus: AnnotationStatusType
        _tmpStatus = AnnotationDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_columnIndexOfStatus))
        val _tmpDirty: Boolean
        val _tmp_10: Int
        _tmp_10 = _stmt.getLong(_columnIndexOfDirty).toInt()
        _tmpDirty = _tmp_10 != 0
        val _tmpDirtyBookmarkPosition: Boolean
        val _tmp_11: Int
        _tmp_11 = _stmt.getLong(_columnIndexOfDirtyBookmarkPosition).toInt()
        _tmpDirtyBookmarkPosition = _tmp_11 != 0
        val _tmpSyncedToServer: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
        _tmpSyncedToServer = _tmp_12 != 0
        _item =
            Annotation(_tmp,_tmp_3,_tmpContentVersion,_tmpDevice,_tmpSource,_tmpDocId,_tmpCitation,_tmpLocale,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpDirtyBookmarkPosition,_tmpSyncedToServer)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reader for classId 15. getColumnIndex gives -1 for a missing column instead of throwing, so a
   * query may leave out title, snippet or searchMatchInfo, and those come out null. annotationId
   * and lastModified are required. Their -1 checks run inside the loop, so a query missing them
   * still succeeds when it returns no rows.
   */
  private fun findSearchPreviewNotesByExactPhraseOrderByLastModified(_connection: SQLiteConnection):
      List<NoteSearchResult> {
    val _stmt: SQLiteStatement = _connection.prepare(query.sql)
    query.getBindingFunction().invoke(_stmt)
    try {
      val _columnIndexOfAnnotationId: Int = getColumnIndex(_stmt, "annotationId")
      val _columnIndexOfTitle: Int = getColumnIndex(_stmt, "title")
      val _columnIndexOfSnippet: Int = getColumnIndex(_stmt, "snippet")
      val _columnIndexOfLastModified: Int = getColumnIndex(_stmt, "lastModified")
      val _columnIndexOfSearchMatchInfo: Int = getColumnIndex(_stmt, "searchMatchInfo")
      val _result: MutableList<NoteSearchResult> = mutableListOf()
      while (_stmt.step()) {
        val _item: NoteSearchResult
        val _tmp: String
        // The missing-column test repeats for every row and throws IllegalStateException on the
        // first row if annotationId is absent.
        _tmp = if (_columnIndexOfAnnotationId == -1) {
          throw IllegalStateException("Missing column 'annotationId' for a NON-NULL value, column not found in result.")
        } else {
          _stmt.getText(_columnIndexOfAnnotationId)
        }
        val _tmpTitle: String?
        if (_columnIndexOfTitle == -1) {
          _tmpTitle = null
        } else {
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
        }
        val _tmpSnippet: String?
        if (_columnIndexOfSnippet == -1) {
          _tmpSnippet = null
        } else {
          if (_stmt.isNull(_columnIndexOfSnippet)) {
            _tmpSnippet = null
          } else {
            _tmpSnippet = _stmt.getText(_columnIndexOfSnippet)
          }
        }
        val _tmpLastModified: Instant?
        val _tmp_1: String?
        _tmp_1 = if (_columnIndexOfLastModified == -1) {
          throw IllegalStateException("Missing column 'lastModified' for a NON-NULL value, column not found in result.")
        } else {
          if (_stmt.isNull(_columnIndexOfLastModified)) {
            null
          } else {
            _stmt.getText(_columnIndexOfLastModified)
          }
        }
        if (_tmp_1 == null || _tmp_1.isBlank()) {
          _tmpLastModified = null
        } else {
          _tmpLastModified = Instant.parse(_tmp_1)
        }
        if (_tmpLastModified == null) {
          error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        }
        val _tmpSearchMatchInfo: List<Int>?
        if (_columnIndexOfSearchMatchInfo == -1) {
          _tmpSearchMatchInfo = null
        } else {
          if (_stmt.isNull(_columnIndexOfSearchMatchInfo)) {
            _tmpSearchMatchInfo = null
          } else {
            // matchinfo is an array of 32-bit integers in native (little-endian) order; NULL stays null.
            _tmpSearchMatchInfo = matchInfoInts(_stmt.getBlob(_columnIndexOfSearchMatchInfo))
          }
        }
        // Arguments are passed as annotationId, title, snippet, lastModified and the matchinfo
        // Ints, in that order.
        _item =
            NoteSearchResult(_tmp,_tmpTitle,_tmpSnippet,_tmpLastModified,_tmpSearchMatchInfo)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reader for classId 16, with the same mapping as classId 15; the two differ only in the query
   * bound to them.
   */
  private fun findSearchPreviewNotesByExactPhraseOrderByRelevance(_connection: SQLiteConnection):
      List<NoteSearchResult> {
    val _stmt: SQLiteStatement = _connection.prepare(query.sql)
    query.getBindingFunction().invoke(_stmt)
    try {
      val _columnIndexOfAnnotationId: Int = getColumnIndex(_stmt, "annotationId")
      val _columnIndexOfTitle: Int = getColumnIndex(_stmt, "title")
      val _columnIndexOfSnippet: Int = getColumnIndex(_stmt, "snippet")
      val _columnIndexOfLastModified: Int = getColumnIndex(_stmt, "lastModified")
      val _columnIndexOfSearchMatchInfo: Int = getColumnIndex(_stmt, "searchMatchInfo")
      val _result: MutableList<NoteSearchResult> = mutableListOf()
      while (_stmt.step()) {
        val _item: NoteSearchResult
        val _tmp: String
        _tmp = if (_columnIndexOfAnnotationId == -1) {
          throw IllegalStateException("Missing column 'annotationId' for a NON-NULL value, column not found in result.")
        } else {
          _stmt.getText(_columnIndexOfAnnotationId)
        }
        val _tmpTitle: String?
        if (_columnIndexOfTitle == -1) {
          _tmpTitle = null
        } else {
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
        }
        val _tmpSnippet: String?
        if (_columnIndexOfSnippet == -1) {
          _tmpSnippet = null
        } else {
          if (_stmt.isNull(_columnIndexOfSnippet)) {
            _tmpSnippet = null
          } else {
            _tmpSnippet = _stmt.getText(_columnIndexOfSnippet)
          }
        }
        val _tmpLastModified: Instant?
        val _tmp_1: String?
        _tmp_1 = if (_columnIndexOfLastModified == -1) {
          throw IllegalStateException("Missing column 'lastModified' for a NON-NULL value, column not found in result.")
        } else {
          if (_stmt.isNull(_columnIndexOfLastModified)) {
            null
          } else {
            _stmt.getText(_columnIndexOfLastModified)
          }
        }
        if (_tmp_1 == null || _tmp_1.isBlank()) {
          _tmpLastModified = null
        } else {
          _tmpLastModified = Instant.parse(_tmp_1)
        }
        if (_tmpLastModified == null) {
          error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        }
        val _tmpSearchMatchInfo: List<Int>?
        if (_columnIndexOfSearchMatchInfo == -1) {
          _tmpSearchMatchInfo = null
        } else {
          if (_stmt.isNull(_columnIndexOfSearchMatchInfo)) {
            _tmpSearchMatchInfo = null
          } else {
            // matchInfoInts copies each blob into a new list of Ints, so the result doesn't depend
            // on the statement once it is closed.
            _tmpSearchMatchInfo = matchInfoInts(_stmt.getBlob(_columnIndexOfSearchMatchInfo))
          }
        }
        _item =
            NoteSearchResult(_tmp,_tmpTitle,_tmpSnippet,_tmpLastModified,_tmpSearchMatchInfo)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reader for classId 17, with the same column handling as classId 15 and 16.
   */
  private fun findSearchPreviewNotesByKeywordsSortedByLastModified(_connection: SQLiteConnection):
      List<NoteSearchResult> {
    val _stmt: SQLiteStatement = _connection.prepare(query.sql)
    query.getBindingFunction().invoke(_stmt)
    try {
      val _columnIndexOfAnnotationId: Int = getColumnIndex(_stmt, "annotationId")
      val _columnIndexOfTitle: Int = getColumnIndex(_stmt, "title")
      val _columnIndexOfSnippet: Int = getColumnIndex(_stmt, "snippet")
      val _columnIndexOfLastModified: Int = getColumnIndex(_stmt, "lastModified")
      val _columnIndexOfSearchMatchInfo: Int = getColumnIndex(_stmt, "searchMatchInfo")
      val _result: MutableList<NoteSearchResult> = mutableListOf()
      while (_stmt.step()) {
        val _item: NoteSearchResult
        val _tmp: String
        _tmp = if (_columnIndexOfAnnotationId == -1) {
          throw IllegalStateException("Missing column 'annotationId' for a NON-NULL value, column not found in result.")
        } else {
          _stmt.getText(_columnIndexOfAnnotationId)
        }
        val _tmpTitle: String?
        if (_columnIndexOfTitle == -1) {
          _tmpTitle = null
        } else {
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
        }
        val _tmpSnippet: String?
        if (_columnIndexOfSnippet == -1) {
          _tmpSnippet = null
        } else {
          if (_stmt.isNull(_columnIndexOfSnippet)) {
            _tmpSnippet = null
          } else {
            _tmpSnippet = _stmt.getText(_columnIndexOfSnippet)
          }
        }
        val _tmpLastModified: Instant?
        val _tmp_1: String?
        _tmp_1 = if (_columnIndexOfLastModified == -1) {
          throw IllegalStateException("Missing column 'lastModified' for a NON-NULL value, column not found in result.")
        } else {
          if (_stmt.isNull(_columnIndexOfLastModified)) {
            null
          } else {
            _stmt.getText(_columnIndexOfLastModified)
          }
        }
        if (_tmp_1 == null || _tmp_1.isBlank()) {
          _tmpLastModified = null
        } else {
          _tmpLastModified = Instant.parse(_tmp_1)
        }
        if (_tmpLastModified == null) {
          error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        }
        val _tmpSearchMatchInfo: List<Int>?
        if (_columnIndexOfSearchMatchInfo == -1) {
          _tmpSearchMatchInfo = null
        } else {
          if (_stmt.isNull(_columnIndexOfSearchMatchInfo)) {
            _tmpSearchMatchInfo = null
          } else {
            _tmpSearchMatchInfo = matchInfoInts(_stmt.getBlob(_columnIndexOfSearchMatchInfo))
          }
        }
        _item =
            NoteSearchResult(_tmp,_tmpTitle,_tmpSnippet,_tmpLastModified,_tmpSearchMatchInfo)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reader for every classId that the when in invoke doesn't list, meaning negative values and any
   * value from 18 up. It uses the same mapping as classId 15 to 17.
   */
  private fun findSearchPreviewNotes(_connection: SQLiteConnection): List<NoteSearchResult> {
    val _stmt: SQLiteStatement = _connection.prepare(query.sql)
    query.getBindingFunction().invoke(_stmt)
    try {
      val _columnIndexOfAnnotationId: Int = getColumnIndex(_stmt, "annotationId")
      val _columnIndexOfTitle: Int = getColumnIndex(_stmt, "title")
      val _columnIndexOfSnippet: Int = getColumnIndex(_stmt, "snippet")
      val _columnIndexOfLastModified: Int = getColumnIndex(_stmt, "lastModified")
      val _columnIndexOfSearchMatchInfo: Int = getColumnIndex(_stmt, "searchMatchInfo")
      val _result: MutableList<NoteSearchResult> = mutableListOf()
      while (_stmt.step()) {
        val _item: NoteSearchResult
        val _tmp: String
        _tmp = if (_columnIndexOfAnnotationId == -1) {
          throw IllegalStateException("Missing column 'annotationId' for a NON-NULL value, column not found in result.")
        } else {
          _stmt.getText(_columnIndexOfAnnotationId)
        }
        val _tmpTitle: String?
        if (_columnIndexOfTitle == -1) {
          _tmpTitle = null
        } else {
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
        }
        val _tmpSnippet: String?
        if (_columnIndexOfSnippet == -1) {
          _tmpSnippet = null
        } else {
          if (_stmt.isNull(_columnIndexOfSnippet)) {
            _tmpSnippet = null
          } else {
            _tmpSnippet = _stmt.getText(_columnIndexOfSnippet)
          }
        }
        val _tmpLastModified: Instant?
        val _tmp_1: String?
        _tmp_1 = if (_columnIndexOfLastModified == -1) {
          throw IllegalStateException("Missing column 'lastModified' for a NON-NULL value, column not found in result.")
        } else {
          if (_stmt.isNull(_columnIndexOfLastModified)) {
            null
          } else {
            _stmt.getText(_columnIndexOfLastModified)
          }
        }
        if (_tmp_1 == null || _tmp_1.isBlank()) {
          _tmpLastModified = null
        } else {
          _tmpLastModified = Instant.parse(_tmp_1)
        }
        if (_tmpLastModified == null) {
          error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
        }
        val _tmpSearchMatchInfo: List<Int>?
        if (_columnIndexOfSearchMatchInfo == -1) {
          _tmpSearchMatchInfo = null
        } else {
          if (_stmt.isNull(_columnIndexOfSearchMatchInfo)) {
            _tmpSearchMatchInfo = null
          } else {
            _tmpSearchMatchInfo = matchInfoInts(_stmt.getBlob(_columnIndexOfSearchMatchInfo))
          }
        }
        _item =
            NoteSearchResult(_tmp,_tmpTitle,_tmpSnippet,_tmpLastModified,_tmpSearchMatchInfo)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Dispatch on classId. Each branch casts its argument, so a connection passed with classId 1, or
   * a statement passed with any other classId, fails with ClassCastException before any row is
   * read. Several ids share a reader: 0 and 6 both run findAll, 4 and 5 both run
   * findSpeakerDirectoryItems, and every unlisted id falls to findSearchPreviewNotes. The paging
   * source passes 0, 3 or 6.
   */
  public override fun invoke(o: Any): Any =when(classId) {
    0->findAll(o as SQLiteConnection)
    // The count query receives an already prepared statement
    1->count(o as SQLiteStatement)
    2->findAiSearchHistoryListItems(o as SQLiteConnection)
    3->findTopicDirectoryItems(o as SQLiteConnection)
    4->findSpeakerDirectoryItems(o as SQLiteConnection)
    5->findSpeakerDirectoryItems(o as SQLiteConnection)
    6->findAll(o as SQLiteConnection)
    // Ids 7 to 10 all build OfflineSearchResult, but each from its own column layout, so each id
    // has to stay paired with a query of that layout.
    7->findOfflineSearchResultsCase7(o as SQLiteConnection)
    8->findOfflineSearchResultsCase8(o as SQLiteConnection)
    9->findOfflineSearchResultsCase9(o as SQLiteConnection)
    10->findOfflineSearchResultsCase10(o as SQLiteConnection)
    11->findAllSearchResultsByKeywordsSortByRelevanceFilterBySubcategory(o as SQLiteConnection)
    12->findAllByFolderIdPaging(o as SQLiteConnection)
    13->findAllByTagIdPaging(o as SQLiteConnection)
    14->findAllRecentPaging(o as SQLiteConnection)
    15->findSearchPreviewNotesByExactPhraseOrderByLastModified(o as SQLiteConnection)
    16->findSearchPreviewNotesByExactPhraseOrderByRelevance(o as SQLiteConnection)
    17->findSearchPreviewNotesByKeywordsSortedByLastModified(o as SQLiteConnection)
    else-> findSearchPreviewNotes(o as SQLiteConnection)
  }
}

/** The integers of an FTS matchinfo() blob, which SQLite writes as native-order 32-bit words. */
private fun matchInfoInts(blob: ByteArray): List<Int> {
  // wrap shares the blob rather than copying it, and asIntBuffer views it as 4-byte words in the
  // chosen order. remaining() is the byte length divided by 4, so a 10-byte blob gives 2 Ints and
  // its last 2 bytes are dropped. With native order on a little-endian device, the bytes 01 00 00
  // 00 05 00 00 00 give [1, 5].
  val ints = java.nio.ByteBuffer.wrap(blob).order(java.nio.ByteOrder.nativeOrder()).asIntBuffer()
  // get(it) reads by absolute index, so the buffer position never moves and each index from 0 to
  // remaining() - 1 is read once. An empty blob gives an empty list.
  return List(ints.remaining()) { ints.get(it) }
}
