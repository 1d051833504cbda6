/*
 * Turns each page of a Room paging query into typed row objects, using one of several result
 * shapes. Room's LimitOffsetPagingSource runs the query one page at a time with LIMIT and OFFSET
 * and watches the given tables so it can invalidate itself. It passes each page's Cursor to
 * convertRows, which reads every remaining row and returns them in cursor order. The classId set
 * at construction picks the shape: topics, AI search messages, AI search history items, topic
 * directory items, speaker directory items, offline search results or note search results. Several
 * ids share one shape, and any id outside 0 to 14 gets the note search shape. Missing columns or
 * unparsable values throw out of convertRows for the whole page, and convertRows never closes the
 * cursor.
 */
package org.valnoria.ldssa.model.db.catalog.topic

import android.database.Cursor
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import java.time.OffsetDateTime
import kotlinx.datetime.Instant
import org.valnoria.ldssa.model.db.aisearchassistant.aisearchmessage.AiSearchMessageDao_Impl
import org.valnoria.ldssa.model.db.aisearchassistant.aisearchmessage.AiSearchMessageEntity
import org.valnoria.ldssa.model.db.catalog.conferencedirectory.topic.TopicDirectoryItem
import org.valnoria.ldssa.model.db.catalog.speaker.SpeakerDirectoryItem
import org.valnoria.ldssa.model.db.search.searchpreviewnote.NoteSearchResult
import org.valnoria.ldssa.model.domain.aisearchassistant.AiSearchHistoryListItem
import org.valnoria.ldssa.model.domain.inlinevalue.SpeakerId
import org.valnoria.ldssa.model.domain.type.aisearchassistant.AiSearchMessageRoleType
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerCatalogSubdirectoryViewModel.SpeakerRankType
import org.valnoria.ldssa.ux.search.OfflineSearchResult
import org.valnoria.mobile.image.ImageRenditions

/**
 * These suppressions only silence warnings and change no behavior. The element type is Any, so one
 * paging source class can emit every row class. Callers must know from the classId which element
 * type the pages will hold.
 */
@Suppress(names = ["NAME_SHADOWING", "UNCHECKED_CAST"])
class QueryResultFlow : LimitOffsetPagingSource<Any> {
  // Selects which row mapping convertRows applies.
  val classId: Int

  /**
   * This constructor always builds a source whose rows are AI search messages, which is classId 1.
   * The query and table names go straight to the paging base class. The base class uses the tables
   * to learn when its data has gone stale.
   */
  @Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "ACTUAL_TYPE_ALIAS_NOT_TO_CLASS",
      "CONFLICTING_INHERITANCE", "ACTUAL_FUNCTION_WITH_DEFAULT_ARGUMENTS",
      "NON_ACTUAL_MEMBER_FUNCTION_WITH_DEFAULT_PARAMETER"])
  constructor(
    sourceQuery: RoomSQLiteQuery,
    _aiSearchMessageDao_Impl: AiSearchMessageDao_Impl,
    db: RoomDatabase,
    vararg tables: String,
  ) : super(sourceQuery,db,*tables) {
    // The value is fixed, so this constructor can only produce AiSearchMessageEntity pages.
    // Changing the number here would switch the mapping for every caller of this constructor.
    this.classId = 1
 }

  /**
   * This is the general constructor. The caller picks the mapping through classId and passes the
   * watched table names as an array, which is spread into the base class's vararg. The id is not
   * range-checked here. An id outside 0 to 14 is accepted and later maps rows as note search
   * results.
   */
  constructor(
    sourceQuery: RoomSQLiteQuery,
    db: RoomDatabase,
    tables: Array<String>,
    classId: Int,
  ) : super(sourceQuery,db,*tables) {
    this.classId = classId
 }

  /**
   * The paging base class calls this once per page with that page's cursor. It walks the rows with
   * moveToNext from the cursor's current position. Every branch returns an empty list for an empty
   * cursor. Each list is presized to getCount, so a page of 20 rows reserves room for 20 items up
   * front. No branch checks values beyond what its own conversions enforce.
   */
  override fun convertRows(cursor: Cursor): List<Any> {
    // Each branch ends in its own return, so exactly one mapping runs per call and there is no
    // fall-through between branches.
    when (classId) {
      0 -> {
        // Column names are resolved once per page, before the row loop, so each row reads by plain
        // index. getColumnIndexOrThrow fails at once if the query has no column with that name. It
        // fails even when the page has no rows.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(cursor, "name")
        val _cursorIndexOfTopicId: Int = getColumnIndexOrThrow(cursor, "topicId")
        // The capacity is only a hint. The list still grows if more rows turn up than getCount
        // reported.
        val _result: MutableList<Topic> = ArrayList<Topic>(cursor.getCount())
        // moveToNext returns false after the last row, which ends the loop. Each pass builds one
        // Topic from the current row.
        while (cursor.moveToNext()) {
          val _item: Topic
          val _tmpId: Long
          // The id is read as a 64-bit integer with no isNull check, unlike the nullable columns
          // in the later branches.
          _tmpId = cursor.getLong(_cursorIndexOfId)
          val _tmpName: String
          _tmpName = cursor.getString(_cursorIndexOfName)
          val _tmpTopicId: String
          _tmpTopicId = cursor.getString(_cursorIndexOfTopicId)
          // The arguments follow the read order: id, name, topicId.
          _item = Topic(_tmpId,_tmpName,_tmpTopicId)
          _result.add(_item)
        }
        return _result
      }
      // The first constructor uses this mapping. All six columns are resolved by name and all are
      // required. A query that renames or drops any of them fails before a single row is read.
      1 -> {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfThreadId: Int = getColumnIndexOrThrow(cursor, "threadId")
        val _cursorIndexOfRole: Int = getColumnIndexOrThrow(cursor, "role")
        val _cursorIndexOfContentHtml: Int = getColumnIndexOrThrow(cursor, "contentHtml")
        val _cursorIndexOfFeedbackMessageIndex: Int = getColumnIndexOrThrow(cursor,
            "feedbackMessageIndex")
        val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(cursor, "created")
        val _result: MutableList<AiSearchMessageEntity> = ArrayList<AiSearchMessageEntity>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: AiSearchMessageEntity
          val _tmpId: String
          _tmpId = cursor.getString(_cursorIndexOfId)
          val _tmpThreadId: String
          _tmpThreadId = cursor.getString(_cursorIndexOfThreadId)
          val _tmpRole: AiSearchMessageRoleType
          val _tmp: String
          // The role is stored as text and matched case-sensitively against the four names below.
          _tmp = cursor.getString(_cursorIndexOfRole)
          // Only the exact strings SYSTEM, ASSISTANT, USER and UNKNOWN are accepted. Anything else
          // throws IllegalArgumentException, including a lowercase "user". The exception aborts
          // the whole page, not just this row. A new AiSearchMessageRoleType value needs a
          // matching case here before rows holding it can be read.
          _tmpRole = when (_tmp) {
            "SYSTEM" -> AiSearchMessageRoleType.SYSTEM
            "ASSISTANT" -> AiSearchMessageRoleType.ASSISTANT
            "USER" -> AiSearchMessageRoleType.USER
            "UNKNOWN" -> AiSearchMessageRoleType.UNKNOWN
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp)
          }
          val _tmpContentHtml: String
          _tmpContentHtml = cursor.getString(_cursorIndexOfContentHtml)
          // This is the only nullable column in this mapping. isNull is checked first because
          // getInt has no way to return NULL. A stored 3 becomes 3, and a NULL stays null instead
          // of turning into a number.
          val _tmpFeedbackMessageIndex: Int?
          if (cursor.isNull(_cursorIndexOfFeedbackMessageIndex)) {
            _tmpFeedbackMessageIndex = null
          } else {
            _tmpFeedbackMessageIndex = cursor.getInt(_cursorIndexOfFeedbackMessageIndex)
          }
          val _tmpCreated: Instant
          val _tmp_1: String
          _tmp_1 = cursor.getString(_cursorIndexOfCreated)
          // The created column holds ISO-8601 text and is parsed with kotlinx.datetime's
          // Instant.parse. A malformed string throws and fails the page.
          _tmpCreated = Instant.parse(_tmp_1)
          // The constructor order follows the reads: id, threadId, role, contentHtml,
          // feedbackMessageIndex, created.
          _item = AiSearchMessageEntity(_tmpId,_tmpThreadId,_tmpRole,_tmpContentHtml,_tmpFeedbackMessageIndex,_tmpCreated)
          _result.add(_item)
        }
        return _result
      }
      // History items are read by position, not by name. Column 0 is the thread id, column 1 the
      // name and column 2 the created time. The SELECT list must keep that order. Swapping two
      // columns would put text in the wrong field, or make the time parse throw.
      2 -> {
        // Nothing is resolved before the loop because the positions are fixed. For the same
        // reason, there is no check that the expected columns exist.
        val _result: MutableList<AiSearchHistoryListItem> = ArrayList<AiSearchHistoryListItem>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: AiSearchHistoryListItem
          val _tmpThreadId: String
          _tmpThreadId = cursor.getString(0)
          val _tmpName: String
          _tmpName = cursor.getString(1)
          val _tmpCreated: Instant
          val _tmp: String
          _tmp = cursor.getString(2)
          // This is parsed the same way as the message created column, so both columns must hold
          // Instant's ISO-8601 text form.
          _tmpCreated = Instant.parse(_tmp)
          _item = AiSearchHistoryListItem(_tmpThreadId,_tmpName,_tmpCreated)
          _result.add(_item)
        }
        return _result
      }
      // Topic directory mapping. All four columns are resolved by name and required.
      3 -> {
        val _cursorIndexOfTopicNameId: Int = getColumnIndexOrThrow(cursor, "topicNameId")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(cursor, "name")
        val _cursorIndexOfSubitemId: Int = getColumnIndexOrThrow(cursor, "subitemId")
        val _cursorIndexOfCount: Int = getColumnIndexOrThrow(cursor, "count")
        val _result: MutableList<TopicDirectoryItem> = ArrayList<TopicDirectoryItem>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: TopicDirectoryItem
          val _tmpTopicNameId: String
          _tmpTopicNameId = cursor.getString(_cursorIndexOfTopicNameId)
          val _tmpName: String
          _tmpName = cursor.getString(_cursorIndexOfName)
          val _tmpSubitemId: String
          _tmpSubitemId = cursor.getString(_cursorIndexOfSubitemId)
          val _tmpCount: Int
          // The count is read as a 32-bit Int with no isNull check.
          _tmpCount = cursor.getInt(_cursorIndexOfCount)
          // The constructor takes count first, even though it is read last. Keep both sides in
          // step if either one changes.
          _item = TopicDirectoryItem(_tmpCount,_tmpTopicNameId,_tmpName,_tmpSubitemId)
          _result.add(_item)
        }
        return _result
      }
      // Speaker directory mapping, repeated unchanged for classId 5. Nine columns are read by
      // position 0 to 8. The SELECT list must return them in this order: speaker id, name, title,
      // image, emphasis, subtitle prefix, subtitle, rank type, sort key.
      4 -> {
        val _result: MutableList<SpeakerDirectoryItem> = ArrayList<SpeakerDirectoryItem>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: SpeakerDirectoryItem
          // Column 0 may be NULL, so it is checked before getLong.
          val _tmpSpeakerId: SpeakerId?
          val _tmp: Long?
          if (cursor.isNull(0)) {
            _tmp = null
          } else {
            _tmp = cursor.getLong(0)
          }
          // let runs only when the id is non-null, so SpeakerId is never built from a NULL column.
          // For example, a stored 42 becomes SpeakerId(42), while NULL leaves the speaker id null.
          _tmpSpeakerId = _tmp?.let { SpeakerId(it) }
          val _tmpName: String
          _tmpName = cursor.getString(1)
          val _tmpTitle: String
          _tmpTitle = cursor.getString(2)
          // The image column holds a string that ImageRenditions is built from. A NULL column
          // produces no ImageRenditions at all.
          val _tmpImage: ImageRenditions?
          val _tmp_1: String?
          if (cursor.isNull(3)) {
            _tmp_1 = null
          } else {
            _tmp_1 = cursor.getString(3)
          }
          _tmpImage = _tmp_1?.let { ImageRenditions(it) }
          // Columns 4 to 6 are optional text. Each one maps SQL NULL to Kotlin null.
          val _tmpEmphasis: String?
          if (cursor.isNull(4)) {
            _tmpEmphasis = null
          } else {
            _tmpEmphasis = cursor.getString(4)
          }
          val _tmpSubtitlePrefix: String?
          if (cursor.isNull(5)) {
            _tmpSubtitlePrefix = null
          } else {
            _tmpSubtitlePrefix = cursor.getString(5)
          }
          val _tmpSubtitle: String?
          if (cursor.isNull(6)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = cursor.getString(6)
          }
          // The rank type is stored as the enum's position. Reordering SpeakerRankType would
          // change what every stored number means, because only the position is saved.
          val _tmpRankType: SpeakerRankType
          val _tmp_2: Int
          _tmp_2 = cursor.getInt(7)
          _tmpRankType = try {
            // The index into entries throws for any value outside the entries range. For example,
            // a stored -1 cannot index the list.
            SpeakerRankType.entries[_tmp_2]
          } catch (_: Exception) {
            // The catch takes any Exception from the lookup and turns it into ALL, so an
            // out-of-range number never fails the page.
            SpeakerRankType.ALL
          }
          val _tmpSortKey: String
          // The sort key has no null check and is treated as required.
          _tmpSortKey = cursor.getString(8)
          // sortKey is passed before rankType, the reverse of the read order.
          _item = SpeakerDirectoryItem(_tmpSpeakerId,_tmpName,_tmpTitle,_tmpImage,_tmpEmphasis,_tmpSubtitlePrefix,_tmpSubtitle,_tmpSortKey,_tmpRankType)
          _result.add(_item)
        }
        return _result
      }
      // This branch repeats classId 4 exactly. An edit to one branch should be copied to the other
      // so both ids keep producing the same item shape.
      5 -> {
        val _result: MutableList<SpeakerDirectoryItem> = ArrayList<SpeakerDirectoryItem>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: SpeakerDirectoryItem
          val _tmpSpeakerId: SpeakerId?
          val _tmp: Long?
          if (cursor.isNull(0)) {
            _tmp = null
          } else {
            _tmp = cursor.getLong(0)
          }
          // Same null handling as in classId 4: SpeakerId is built only for a present value.
          _tmpSpeakerId = _tmp?.let { SpeakerId(it) }
          val _tmpName: String
          _tmpName = cursor.getString(1)
          val _tmpTitle: String
          _tmpTitle = cursor.getString(2)
          val _tmpImage: ImageRenditions?
          val _tmp_1: String?
          if (cursor.isNull(3)) {
            _tmp_1 = null
          } else {
            _tmp_1 = cursor.getString(3)
          }
          _tmpImage = _tmp_1?.let { ImageRenditions(it) }
          val _tmpEmphasis: String?
          if (cursor.isNull(4)) {
            _tmpEmphasis = null
          } else {
            _tmpEmphasis = cursor.getString(4)
          }
          val _tmpSubtitlePrefix: String?
          if (cursor.isNull(5)) {
            _tmpSubtitlePrefix = null
          } else {
            _tmpSubtitlePrefix = cursor.getString(5)
          }
          val _tmpSubtitle: String?
          if (cursor.isNull(6)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = cursor.getString(6)
          }
          val _tmpRankType: SpeakerRankType
          val _tmp_2: Int
          _tmp_2 = cursor.getInt(7)
          _tmpRankType = try {
            // Here too, an out-of-range position falls back to ALL in the catch below.
            SpeakerRankType.entries[_tmp_2]
          } catch (_: Exception) {
            SpeakerRankType.ALL
          }
          val _tmpSortKey: String
          _tmpSortKey = cursor.getString(8)
          _item = SpeakerDirectoryItem(_tmpSpeakerId,_tmpName,_tmpTitle,_tmpImage,_tmpEmphasis,_tmpSubtitlePrefix,_tmpSubtitle,_tmpSortKey,_tmpRankType)
          _result.add(_item)
        }
        return _result
      }
      // Same as classId 0: rows become Topic objects, with id, name and topicId each required by
      // name.
      6 -> {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(cursor, "name")
        val _cursorIndexOfTopicId: Int = getColumnIndexOrThrow(cursor, "topicId")
        val _result: MutableList<Topic> = ArrayList<Topic>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: Topic
          val _tmpId: Long
          _tmpId = cursor.getLong(_cursorIndexOfId)
          val _tmpName: String
          _tmpName = cursor.getString(_cursorIndexOfName)
          val _tmpTopicId: String
          _tmpTopicId = cursor.getString(_cursorIndexOfTopicId)
          _item = Topic(_tmpId,_tmpName,_tmpTopicId)
          _result.add(_item)
        }
        return _result
      }
      // Offline search result mapping, repeated unchanged for classIds 8 to 11. This branch uses
      // getColumnIndex, which returns -1 for a missing column instead of throwing. The -1 is then
      // checked row by row. A query without an optional column still works, while a missing
      // required column fails only once a row is reached.
      7 -> {
        val _cursorIndexOfSubitemId: Int = getColumnIndex(cursor, "subitemId")
        val _cursorIndexOfItemId: Int = getColumnIndex(cursor, "itemId")
        val _cursorIndexOfTitle: Int = getColumnIndex(cursor, "title")
        val _cursorIndexOfSubtitle: Int = getColumnIndex(cursor, "subtitle")
        val _cursorIndexOfSnippet: Int = getColumnIndex(cursor, "snippet")
        val _cursorIndexOfUniquePagingKey: Int = getColumnIndex(cursor, "uniquePagingKey")
        val _cursorIndexOfNavItemSubtitle: Int = getColumnIndex(cursor, "navItemSubtitle")
        val _cursorIndexOfLibraryItemTitle: Int = getColumnIndex(cursor, "libraryItemTitle")
        val _cursorIndexOfItemTitle: Int = getColumnIndex(cursor, "itemTitle")
        val _cursorIndexOfSearchMatchInfo: Int = getColumnIndex(cursor, "searchMatchInfo")
        val _result: MutableList<OfflineSearchResult> = ArrayList<OfflineSearchResult>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: OfflineSearchResult
          val _tmpSubitemId: String
          // A required column that is absent makes error() throw IllegalStateException. The check
          // sits inside the loop, so an empty page with the same column missing returns an empty
          // list without any error.
          if (_cursorIndexOfSubitemId == -1) {
            error("Missing value for a NON-NULL column 'subitemId', found NULL value instead.")
          } else {
            // The check tests only whether the column exists, by its index of -1. A present column
            // is read without an isNull test.
            _tmpSubitemId = cursor.getString(_cursorIndexOfSubitemId)
          }
          val _tmpItemId: String
          if (_cursorIndexOfItemId == -1) {
            error("Missing value for a NON-NULL column 'itemId', found NULL value instead.")
          } else {
            _tmpItemId = cursor.getString(_cursorIndexOfItemId)
          }
          val _tmpTitle: String
          if (_cursorIndexOfTitle == -1) {
            error("Missing value for a NON-NULL column 'title', found NULL value instead.")
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle)
          }
          // For this optional column, a missing column (-1) and a SQL NULL value both give null.
          // The -1 test must come first, because -1 is not a valid index to pass to isNull.
          val _tmpSubtitle: String?
          if (_cursorIndexOfSubtitle == -1 || cursor.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle)
          }
          val _tmpSnippet: String
          if (_cursorIndexOfSnippet == -1) {
            error("Missing value for a NON-NULL column 'snippet', found NULL value instead.")
          } else {
            _tmpSnippet = cursor.getString(_cursorIndexOfSnippet)
          }
          // uniquePagingKey is required, like the other identifiers here.
          val _tmpUniquePagingKey: String
          if (_cursorIndexOfUniquePagingKey == -1) {
            error("Missing value for a NON-NULL column 'uniquePagingKey', found NULL value instead.")
          } else {
            _tmpUniquePagingKey = cursor.getString(_cursorIndexOfUniquePagingKey)
          }
          val _tmpNavItemSubtitle: String?
          if (_cursorIndexOfNavItemSubtitle == -1 || cursor.isNull(_cursorIndexOfNavItemSubtitle)) {
            _tmpNavItemSubtitle = null
          } else {
            _tmpNavItemSubtitle = cursor.getString(_cursorIndexOfNavItemSubtitle)
          }
          val _tmpLibraryItemTitle: String?
          if (_cursorIndexOfLibraryItemTitle == -1 || cursor.isNull(_cursorIndexOfLibraryItemTitle)) {
            _tmpLibraryItemTitle = null
          } else {
            _tmpLibraryItemTitle = cursor.getString(_cursorIndexOfLibraryItemTitle)
          }
          // itemTitle is required, even though navItemSubtitle and libraryItemTitle above are
          // optional.
          val _tmpItemTitle: String
          if (_cursorIndexOfItemTitle == -1) {
            error("Missing value for a NON-NULL column 'itemTitle', found NULL value instead.")
          } else {
            _tmpItemTitle = cursor.getString(_cursorIndexOfItemTitle)
          }
          // Match info is binary. A missing column or a NULL gives null. Otherwise toList turns
          // the blob into a List<Byte> with one element per byte, so a 64-byte blob becomes a
          // 64-element list.
          val _tmpSearchMatchInfo: List<Byte>?
          if (_cursorIndexOfSearchMatchInfo != -1) {
            val _tmp: ByteArray?
            if (cursor.isNull(_cursorIndexOfSearchMatchInfo)) {
              _tmp = null
            } else {
              _tmp = cursor.getBlob(_cursorIndexOfSearchMatchInfo)
            }
            _tmpSearchMatchInfo = _tmp?.toList()
          } else {
            _tmpSearchMatchInfo = null
          }
          // The ten values are passed in read order. This call must stay in step with the
          // constructor's parameter order.
          _item = OfflineSearchResult(_tmpSubitemId,_tmpItemId,_tmpTitle,_tmpSubtitle,_tmpSnippet,_tmpUniquePagingKey,_tmpNavItemSubtitle,_tmpLibraryItemTitle,_tmpItemTitle,_tmpSearchMatchInfo)
          _result.add(_item)
        }
        return _result
      }
      // classId 8 uses the same offline search mapping as 7, with the same required and optional
      // columns.
      8 -> {
        val _cursorIndexOfSubitemId: Int = getColumnIndex(cursor, "subitemId")
        val _cursorIndexOfItemId: Int = getColumnIndex(cursor, "itemId")
        val _cursorIndexOfTitle: Int = getColumnIndex(cursor, "title")
        val _cursorIndexOfSubtitle: Int = getColumnIndex(cursor, "subtitle")
        val _cursorIndexOfSnippet: Int = getColumnIndex(cursor, "snippet")
        val _cursorIndexOfUniquePagingKey: Int = getColumnIndex(cursor, "uniquePagingKey")
        val _cursorIndexOfNavItemSubtitle: Int = getColumnIndex(cursor, "navItemSubtitle")
        val _cursorIndexOfLibraryItemTitle: Int = getColumnIndex(cursor, "libraryItemTitle")
        val _cursorIndexOfItemTitle: Int = getColumnIndex(cursor, "itemTitle")
        val _cursorIndexOfSearchMatchInfo: Int = getColumnIndex(cursor, "searchMatchInfo")
        val _result: MutableList<OfflineSearchResult> = ArrayList<OfflineSearchResult>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: OfflineSearchResult
          val _tmpSubitemId: String
          if (_cursorIndexOfSubitemId == -1) {
            error("Missing value for a NON-NULL column 'subitemId', found NULL value instead.")
          } else {
            _tmpSubitemId = cursor.getString(_cursorIndexOfSubitemId)
          }
          val _tmpItemId: String
          if (_cursorIndexOfItemId == -1) {
            error("Missing value for a NON-NULL column 'itemId', found NULL value instead.")
          } else {
            _tmpItemId = cursor.getString(_cursorIndexOfItemId)
          }
          val _tmpTitle: String
          if (_cursorIndexOfTitle == -1) {
            error("Missing value for a NON-NULL column 'title', found NULL value instead.")
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpSubtitle: String?
          if (_cursorIndexOfSubtitle == -1 || cursor.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle)
          }
          val _tmpSnippet: String
          if (_cursorIndexOfSnippet == -1) {
            error("Missing value for a NON-NULL column 'snippet', found NULL value instead.")
          } else {
            _tmpSnippet = cursor.getString(_cursorIndexOfSnippet)
          }
          val _tmpUniquePagingKey: String
          if (_cursorIndexOfUniquePagingKey == -1) {
            error("Missing value for a NON-NULL column 'uniquePagingKey', found NULL value instead.")
          } else {
            _tmpUniquePagingKey = cursor.getString(_cursorIndexOfUniquePagingKey)
          }
          val _tmpNavItemSubtitle: String?
          if (_cursorIndexOfNavItemSubtitle == -1 || cursor.isNull(_cursorIndexOfNavItemSubtitle)) {
            _tmpNavItemSubtitle = null
          } else {
            _tmpNavItemSubtitle = cursor.getString(_cursorIndexOfNavItemSubtitle)
          }
          val _tmpLibraryItemTitle: String?
          if (_cursorIndexOfLibraryItemTitle == -1 || cursor.isNull(_cursorIndexOfLibraryItemTitle)) {
            _tmpLibraryItemTitle = null
          } else {
            _tmpLibraryItemTitle = cursor.getString(_cursorIndexOfLibraryItemTitle)
          }
          val _tmpItemTitle: String
          if (_cursorIndexOfItemTitle == -1) {
            error("Missing value for a NON-NULL column 'itemTitle', found NULL value instead.")
          } else {
            _tmpItemTitle = cursor.getString(_cursorIndexOfItemTitle)
          }
          val _tmpSearchMatchInfo: List<Byte>?
          if (_cursorIndexOfSearchMatchInfo != -1) {
            val _tmp: ByteArray?
            if (cursor.isNull(_cursorIndexOfSearchMatchInfo)) {
              _tmp = null
            } else {
              _tmp = cursor.getBlob(_cursorIndexOfSearchMatchInfo)
            }
            // A zero-length blob gives an empty list, not null, because only NULL or a missing
            // column produce null.
            _tmpSearchMatchInfo = _tmp?.toList()
          } else {
            _tmpSearchMatchInfo = null
          }
          _item = OfflineSearchResult(_tmpSubitemId,_tmpItemId,_tmpTitle,_tmpSubtitle,_tmpSnippet,_tmpUniquePagingKey,_tmpNavItemSubtitle,_tmpLibraryItemTitle,_tmpItemTitle,_tmpSearchMatchInfo)
          _result.add(_item)
        }
        return _result
      }
      // classId 9 repeats the offline search mapping of 7 unchanged.
      9 -> {
        val _cursorIndexOfSubitemId: Int = getColumnIndex(cursor, "subitemId")
        val _cursorIndexOfItemId: Int = getColumnIndex(cursor, "itemId")
        val _cursorIndexOfTitle: Int = getColumnIndex(cursor, "title")
        val _cursorIndexOfSubtitle: Int = getColumnIndex(cursor, "subtitle")
        val _cursorIndexOfSnippet: Int = getColumnIndex(cursor, "snippet")
        val _cursorIndexOfUniquePagingKey: Int = getColumnIndex(cursor, "uniquePagingKey")
        val _cursorIndexOfNavItemSubtitle: Int = getColumnIndex(cursor, "navItemSubtitle")
        val _cursorIndexOfLibraryItemTitle: Int = getColumnIndex(cursor, "libraryItemTitle")
        val _cursorIndexOfItemTitle: Int = getColumnIndex(cursor, "itemTitle")
        val _cursorIndexOfSearchMatchInfo: Int = getColumnIndex(cursor, "searchMatchInfo")
        val _result: MutableList<OfflineSearchResult> = ArrayList<OfflineSearchResult>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: OfflineSearchResult
          val _tmpSubitemId: String
          if (_cursorIndexOfSubitemId == -1) {
            error("Missing value for a NON-NULL column 'subitemId', found NULL value instead.")
          } else {
            _tmpSubitemId = cursor.getString(_cursorIndexOfSubitemId)
          }
          val _tmpItemId: String
          if (_cursorIndexOfItemId == -1) {
            error("Missing value for a NON-NULL column 'itemId', found NULL value instead.")
          } else {
            _tmpItemId = cursor.getString(_cursorIndexOfItemId)
          }
          val _tmpTitle: String
          if (_cursorIndexOfTitle == -1) {
            error("Missing value for a NON-NULL column 'title', found NULL value instead.")
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpSubtitle: String?
          if (_cursorIndexOfSubtitle == -1 || cursor.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle)
          }
          val _tmpSnippet: String
          if (_cursorIndexOfSnippet == -1) {
            error("Missing value for a NON-NULL column 'snippet', found NULL value instead.")
          } else {
            _tmpSnippet = cursor.getString(_cursorIndexOfSnippet)
          }
          val _tmpUniquePagingKey: String
          if (_cursorIndexOfUniquePagingKey == -1) {
            error("Missing value for a NON-NULL column 'uniquePagingKey', found NULL value instead.")
          } else {
            // The uniquePagingKey is carried into each result as read. This mapping does not check
            // it for duplicates across rows or pages.
            _tmpUniquePagingKey = cursor.getString(_cursorIndexOfUniquePagingKey)
          }
          val _tmpNavItemSubtitle: String?
          if (_cursorIndexOfNavItemSubtitle == -1 || cursor.isNull(_cursorIndexOfNavItemSubtitle)) {
            _tmpNavItemSubtitle = null
          } else {
            _tmpNavItemSubtitle = cursor.getString(_cursorIndexOfNavItemSubtitle)
          }
          val _tmpLibraryItemTitle: String?
          if (_cursorIndexOfLibraryItemTitle == -1 || cursor.isNull(_cursorIndexOfLibraryItemTitle)) {
            _tmpLibraryItemTitle = null
          } else {
            _tmpLibraryItemTitle = cursor.getString(_cursorIndexOfLibraryItemTitle)
          }
          val _tmpItemTitle: String
          if (_cursorIndexOfItemTitle == -1) {
            error("Missing value for a NON-NULL column 'itemTitle', found NULL value instead.")
          } else {
            _tmpItemTitle = cursor.getString(_cursorIndexOfItemTitle)
          }
          val _tmpSearchMatchInfo: List<Byte>?
          if (_cursorIndexOfSearchMatchInfo != -1) {
            val _tmp: ByteArray?
            if (cursor.isNull(_cursorIndexOfSearchMatchInfo)) {
              _tmp = null
            } else {
              _tmp = cursor.getBlob(_cursorIndexOfSearchMatchInfo)
            }
            _tmpSearchMatchInfo = _tmp?.toList()
          } else {
            _tmpSearchMatchInfo = null
          }
          _item = OfflineSearchResult(_tmpSubitemId,_tmpItemId,_tmpTitle,_tmpSubtitle,_tmpSnippet,_tmpUniquePagingKey,_tmpNavItemSubtitle,_tmpLibraryItemTitle,_tmpItemTitle,_tmpSearchMatchInfo)
          _result.add(_item)
        }
        return _result
      }
      // classId 10 repeats the offline search mapping of 7 unchanged.
      10 -> {
        val _cursorIndexOfSubitemId: Int = getColumnIndex(cursor, "subitemId")
        val _cursorIndexOfItemId: Int = getColumnIndex(cursor, "itemId")
        val _cursorIndexOfTitle: Int = getColumnIndex(cursor, "title")
        val _cursorIndexOfSubtitle: Int = getColumnIndex(cursor, "subtitle")
        val _cursorIndexOfSnippet: Int = getColumnIndex(cursor, "snippet")
        val _cursorIndexOfUniquePagingKey: Int = getColumnIndex(cursor, "uniquePagingKey")
        val _cursorIndexOfNavItemSubtitle: Int = getColumnIndex(cursor, "navItemSubtitle")
        val _cursorIndexOfLibraryItemTitle: Int = getColumnIndex(cursor, "libraryItemTitle")
        val _cursorIndexOfItemTitle: Int = getColumnIndex(cursor, "itemTitle")
        val _cursorIndexOfSearchMatchInfo: Int = getColumnIndex(cursor, "searchMatchInfo")
        val _result: MutableList<OfflineSearchResult> = ArrayList<OfflineSearchResult>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: OfflineSearchResult
          val _tmpSubitemId: String
          if (_cursorIndexOfSubitemId == -1) {
            error("Missing value for a NON-NULL column 'subitemId', found NULL value instead.")
          } else {
            _tmpSubitemId = cursor.getString(_cursorIndexOfSubitemId)
          }
          val _tmpItemId: String
          if (_cursorIndexOfItemId == -1) {
            error("Missing value for a NON-NULL column 'itemId', found NULL value instead.")
          } else {
            _tmpItemId = cursor.getString(_cursorIndexOfItemId)
          }
          val _tmpTitle: String
          if (_cursorIndexOfTitle == -1) {
            error("Missing value for a NON-NULL column 'title', found NULL value instead.")
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpSubtitle: String?
          if (_cursorIndexOfSubtitle == -1 || cursor.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle)
          }
          val _tmpSnippet: String
          if (_cursorIndexOfSnippet == -1) {
            error("Missing value for a NON-NULL column 'snippet', found NULL value instead.")
          } else {
            _tmpSnippet = cursor.getString(_cursorIndexOfSnippet)
          }
          val _tmpUniquePagingKey: String
          if (_cursorIndexOfUniquePagingKey == -1) {
            error("Missing value for a NON-NULL column 'uniquePagingKey', found NULL value instead.")
          } else {
            _tmpUniquePagingKey = cursor.getString(_cursorIndexOfUniquePagingKey)
          }
          val _tmpNavItemSubtitle: String?
          if (_cursorIndexOfNavItemSubtitle == -1 || cursor.isNull(_cursorIndexOfNavItemSubtitle)) {
            _tmpNavItemSubtitle = null
          } else {
            _tmpNavItemSubtitle = cursor.getString(_cursorIndexOfNavItemSubtitle)
          }
          // navItemSubtitle and libraryItemTitle can both be null in the same row, because neither
          // is required.
          val _tmpLibraryItemTitle: String?
          if (_cursorIndexOfLibraryItemTitle == -1 || cursor.isNull(_cursorIndexOfLibraryItemTitle)) {
            _tmpLibraryItemTitle = null
          } else {
            _tmpLibraryItemTitle = cursor.getString(_cursorIndexOfLibraryItemTitle)
          }
          val _tmpItemTitle: String
          if (_cursorIndexOfItemTitle == -1) {
            error("Missing value for a NON-NULL column 'itemTitle', found NULL value instead.")
          } else {
            _tmpItemTitle = cursor.getString(_cursorIndexOfItemTitle)
          }
          val _tmpSearchMatchInfo: List<Byte>?
          if (_cursorIndexOfSearchMatchInfo != -1) {
            val _tmp: ByteArray?
            if (cursor.isNull(_cursorIndexOfSearchMatchInfo)) {
              _tmp = null
            } else {
              _tmp = cursor.getBlob(_cursorIndexOfSearchMatchInfo)
            }
            _tmpSearchMatchInfo = _tmp?.toList()
          } else {
            _tmpSearchMatchInfo = null
          }
          _item = OfflineSearchResult(_tmpSubitemId,_tmpItemId,_tmpTitle,_tmpSubtitle,_tmpSnippet,_tmpUniquePagingKey,_tmpNavItemSubtitle,_tmpLibraryItemTitle,_tmpItemTitle,_tmpSearchMatchInfo)
          _result.add(_item)
        }
        return _result
      }
      // classId 11 is the last id that repeats the offline search mapping of 7.
      11 -> {
        val _cursorIndexOfSubitemId: Int = getColumnIndex(cursor, "subitemId")
        val _cursorIndexOfItemId: Int = getColumnIndex(cursor, "itemId")
        val _cursorIndexOfTitle: Int = getColumnIndex(cursor, "title")
        val _cursorIndexOfSubtitle: Int = getColumnIndex(cursor, "subtitle")
        val _cursorIndexOfSnippet: Int = getColumnIndex(cursor, "snippet")
        val _cursorIndexOfUniquePagingKey: Int = getColumnIndex(cursor, "uniquePagingKey")
        val _cursorIndexOfNavItemSubtitle: Int = getColumnIndex(cursor, "navItemSubtitle")
        val _cursorIndexOfLibraryItemTitle: Int = getColumnIndex(cursor, "libraryItemTitle")
        val _cursorIndexOfItemTitle: Int = getColumnIndex(cursor, "itemTitle")
        val _cursorIndexOfSearchMatchInfo: Int = getColumnIndex(cursor, "searchMatchInfo")
        val _result: MutableList<OfflineSearchResult> = ArrayList<OfflineSearchResult>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: OfflineSearchResult
          val _tmpSubitemId: String
          if (_cursorIndexOfSubitemId == -1) {
            error("Missing value for a NON-NULL column 'subitemId', found NULL value instead.")
          } else {
            _tmpSubitemId = cursor.getString(_cursorIndexOfSubitemId)
          }
          val _tmpItemId: String
          if (_cursorIndexOfItemId == -1) {
            error("Missing value for a NON-NULL column 'itemId', found NULL value instead.")
          } else {
            _tmpItemId = cursor.getString(_cursorIndexOfItemId)
          }
          val _tmpTitle: String
          if (_cursorIndexOfTitle == -1) {
            error("Missing value for a NON-NULL column 'title', found NULL value instead.")
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpSubtitle: String?
          if (_cursorIndexOfSubtitle == -1 || cursor.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle)
          }
          val _tmpSnippet: String
          if (_cursorIndexOfSnippet == -1) {
            error("Missing value for a NON-NULL column 'snippet', found NULL value instead.")
          } else {
            _tmpSnippet = cursor.getString(_cursorIndexOfSnippet)
          }
          val _tmpUniquePagingKey: String
          if (_cursorIndexOfUniquePagingKey == -1) {
            error("Missing value for a NON-NULL column 'uniquePagingKey', found NULL value instead.")
          } else {
            _tmpUniquePagingKey = cursor.getString(_cursorIndexOfUniquePagingKey)
          }
          val _tmpNavItemSubtitle: String?
          if (_cursorIndexOfNavItemSubtitle == -1 || cursor.isNull(_cursorIndexOfNavItemSubtitle)) {
            _tmpNavItemSubtitle = null
          } else {
            _tmpNavItemSubtitle = cursor.getString(_cursorIndexOfNavItemSubtitle)
          }
          val _tmpLibraryItemTitle: String?
          if (_cursorIndexOfLibraryItemTitle == -1 || cursor.isNull(_cursorIndexOfLibraryItemTitle)) {
            _tmpLibraryItemTitle = null
          } else {
            _tmpLibraryItemTitle = cursor.getString(_cursorIndexOfLibraryItemTitle)
          }
          val _tmpItemTitle: String
          if (_cursorIndexOfItemTitle == -1) {
            error("Missing value for a NON-NULL column 'itemTitle', found NULL value instead.")
          } else {
            _tmpItemTitle = cursor.getString(_cursorIndexOfItemTitle)
          }
          val _tmpSearchMatchInfo: List<Byte>?
          if (_cursorIndexOfSearchMatchInfo != -1) {
            val _tmp: ByteArray?
            if (cursor.isNull(_cursorIndexOfSearchMatchInfo)) {
              _tmp = null
            } else {
              _tmp = cursor.getBlob(_cursorIndexOfSearchMatchInfo)
            }
            _tmpSearchMatchInfo = _tmp?.toList()
          } else {
            _tmpSearchMatchInfo = null
          }
          _item = OfflineSearchResult(_tmpSubitemId,_tmpItemId,_tmpTitle,_tmpSubtitle,_tmpSnippet,_tmpUniquePagingKey,_tmpNavItemSubtitle,_tmpLibraryItemTitle,_tmpItemTitle,_tmpSearchMatchInfo)
          _result.add(_item)
        }
        return _result
      }
      // Note search mapping, repeated unchanged for 13, 14 and every unmatched id. As in the
      // offline search branches, columns are resolved by name and a missing one shows up as -1.
      12 -> {
        val _cursorIndexOfAnnotationId: Int = getColumnIndex(cursor, "annotationId")
        val _cursorIndexOfTitle: Int = getColumnIndex(cursor, "title")
        val _cursorIndexOfSnippet: Int = getColumnIndex(cursor, "snippet")
        val _cursorIndexOfLastModified: Int = getColumnIndex(cursor, "lastModified")
        val _cursorIndexOfSearchMatchInfo: Int = getColumnIndex(cursor, "searchMatchInfo")
        val _result: MutableList<NoteSearchResult> = ArrayList<NoteSearchResult>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: NoteSearchResult
          val _tmpAnnotationId: String
          // annotationId is the only required text column here. Title and snippet are both
          // optional, whereas the offline search mapping requires snippet.
          if (_cursorIndexOfAnnotationId == -1) {
            error("Missing value for a NON-NULL column 'annotationId', found NULL value instead.")
          } else {
            _tmpAnnotationId = cursor.getString(_cursorIndexOfAnnotationId)
          }
          val _tmpTitle: String?
          if (_cursorIndexOfTitle == -1 || cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpSnippet: String?
          if (_cursorIndexOfSnippet == -1 || cursor.isNull(_cursorIndexOfSnippet)) {
            _tmpSnippet = null
          } else {
            _tmpSnippet = cursor.getString(_cursorIndexOfSnippet)
          }
          // lastModified is required. It is parsed with java.time OffsetDateTime.parse, which
          // expects ISO offset date-time text that includes a zone offset. Text without an offset
          // throws DateTimeParseException and fails the page. The AI search branches use Instant
          // instead.
          val _tmpLastModified: OffsetDateTime
          if (_cursorIndexOfLastModified == -1) {
            error("Missing value for a NON-NULL column 'lastModified', found NULL value instead.")
          } else {
            val _tmp: String
            _tmp = cursor.getString(_cursorIndexOfLastModified)
            _tmpLastModified = OffsetDateTime.parse(_tmp)
          }
          // Same blob handling as in offline search: -1 or NULL gives null, otherwise a new
          // List<Byte> holding the blob's bytes.
          val _tmpSearchMatchInfo: List<Byte>?
          if (_cursorIndexOfSearchMatchInfo != -1) {
            val _tmp_1: ByteArray?
            if (cursor.isNull(_cursorIndexOfSearchMatchInfo)) {
              _tmp_1 = null
            } else {
              _tmp_1 = cursor.getBlob(_cursorIndexOfSearchMatchInfo)
            }
            _tmpSearchMatchInfo = _tmp_1?.toList()
          } else {
            _tmpSearchMatchInfo = null
          }
          // The five values are passed in read order: annotationId, title, snippet, lastModified,
          // match info.
          _item = NoteSearchResult(_tmpAnnotationId,_tmpTitle,_tmpSnippet,_tmpLastModified,_tmpSearchMatchInfo)
          _result.add(_item)
        }
        return _result
      }
      // classId 13 repeats the note search mapping of 12 unchanged.
      13 -> {
        val _cursorIndexOfAnnotationId: Int = getColumnIndex(cursor, "annotationId")
        val _cursorIndexOfTitle: Int = getColumnIndex(cursor, "title")
        val _cursorIndexOfSnippet: Int = getColumnIndex(cursor, "snippet")
        val _cursorIndexOfLastModified: Int = getColumnIndex(cursor, "lastModified")
        val _cursorIndexOfSearchMatchInfo: Int = getColumnIndex(cursor, "searchMatchInfo")
        val _result: MutableList<NoteSearchResult> = ArrayList<NoteSearchResult>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: NoteSearchResult
          val _tmpAnnotationId: String
          if (_cursorIndexOfAnnotationId == -1) {
            error("Missing value for a NON-NULL column 'annotationId', found NULL value instead.")
          } else {
            _tmpAnnotationId = cursor.getString(_cursorIndexOfAnnotationId)
          }
          val _tmpTitle: String?
          if (_cursorIndexOfTitle == -1 || cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpSnippet: String?
          if (_cursorIndexOfSnippet == -1 || cursor.isNull(_cursorIndexOfSnippet)) {
            _tmpSnippet = null
          } else {
            _tmpSnippet = cursor.getString(_cursorIndexOfSnippet)
          }
          val _tmpLastModified: OffsetDateTime
          if (_cursorIndexOfLastModified == -1) {
            error("Missing value for a NON-NULL column 'lastModified', found NULL value instead.")
          } else {
            val _tmp: String
            _tmp = cursor.getString(_cursorIndexOfLastModified)
            // The parsed value keeps the offset written in the text. For example, text ending in
            // +02:00 yields an OffsetDateTime with a +02:00 offset.
            _tmpLastModified = OffsetDateTime.parse(_tmp)
          }
          val _tmpSearchMatchInfo: List<Byte>?
          if (_cursorIndexOfSearchMatchInfo != -1) {
            val _tmp_1: ByteArray?
            if (cursor.isNull(_cursorIndexOfSearchMatchInfo)) {
              _tmp_1 = null
            } else {
              _tmp_1 = cursor.getBlob(_cursorIndexOfSearchMatchInfo)
            }
            _tmpSearchMatchInfo = _tmp_1?.toList()
          } else {
            _tmpSearchMatchInfo = null
          }
          _item = NoteSearchResult(_tmpAnnotationId,_tmpTitle,_tmpSnippet,_tmpLastModified,_tmpSearchMatchInfo)
          _result.add(_item)
        }
        return _result
      }
      // classId 14 repeats the note search mapping of 12 unchanged.
      14 -> {
        val _cursorIndexOfAnnotationId: Int = getColumnIndex(cursor, "annotationId")
        val _cursorIndexOfTitle: Int = getColumnIndex(cursor, "title")
        val _cursorIndexOfSnippet: Int = getColumnIndex(cursor, "snippet")
        val _cursorIndexOfLastModified: Int = getColumnIndex(cursor, "lastModified")
        val _cursorIndexOfSearchMatchInfo: Int = getColumnIndex(cursor, "searchMatchInfo")
        val _result: MutableList<NoteSearchResult> = ArrayList<NoteSearchResult>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: NoteSearchResult
          val _tmpAnnotationId: String
          if (_cursorIndexOfAnnotationId == -1) {
            error("Missing value for a NON-NULL column 'annotationId', found NULL value instead.")
          } else {
            _tmpAnnotationId = cursor.getString(_cursorIndexOfAnnotationId)
          }
          val _tmpTitle: String?
          if (_cursorIndexOfTitle == -1 || cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpSnippet: String?
          if (_cursorIndexOfSnippet == -1 || cursor.isNull(_cursorIndexOfSnippet)) {
            _tmpSnippet = null
          } else {
            _tmpSnippet = cursor.getString(_cursorIndexOfSnippet)
          }
          val _tmpLastModified: OffsetDateTime
          if (_cursorIndexOfLastModified == -1) {
            error("Missing value for a NON-NULL column 'lastModified', found NULL value instead.")
          } else {
            val _tmp: String
            _tmp = cursor.getString(_cursorIndexOfLastModified)
            _tmpLastModified = OffsetDateTime.parse(_tmp)
          }
          val _tmpSearchMatchInfo: List<Byte>?
          if (_cursorIndexOfSearchMatchInfo != -1) {
            val _tmp_1: ByteArray?
            if (cursor.isNull(_cursorIndexOfSearchMatchInfo)) {
              _tmp_1 = null
            } else {
              _tmp_1 = cursor.getBlob(_cursorIndexOfSearchMatchInfo)
            }
            // Here too, a zero-length blob becomes an empty list rather than null.
            _tmpSearchMatchInfo = _tmp_1?.toList()
          } else {
            _tmpSearchMatchInfo = null
          }
          _item = NoteSearchResult(_tmpAnnotationId,_tmpTitle,_tmpSnippet,_tmpLastModified,_tmpSearchMatchInfo)
          _result.add(_item)
        }
        return _result
      }
      else -> {
        // This is the fallback for any classId not matched above, including negatives and values
        // over 14. It maps rows as note search results, the same way as 12 to 14. An unexpected id
        // therefore yields note results, or column errors, rather than an immediate failure.
        val _cursorIndexOfAnnotationId: Int = getColumnIndex(cursor, "annotationId")
        val _cursorIndexOfTitle: Int = getColumnIndex(cursor, "title")
        val _cursorIndexOfSnippet: Int = getColumnIndex(cursor, "snippet")
        val _cursorIndexOfLastModified: Int = getColumnIndex(cursor, "lastModified")
        val _cursorIndexOfSearchMatchInfo: Int = getColumnIndex(cursor, "searchMatchInfo")
        val _result: MutableList<NoteSearchResult> = ArrayList<NoteSearchResult>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: NoteSearchResult
          val _tmpAnnotationId: String
          if (_cursorIndexOfAnnotationId == -1) {
            error("Missing value for a NON-NULL column 'annotationId', found NULL value instead.")
          } else {
            _tmpAnnotationId = cursor.getString(_cursorIndexOfAnnotationId)
          }
          val _tmpTitle: String?
          if (_cursorIndexOfTitle == -1 || cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle)
          }
          val _tmpSnippet: String?
          if (_cursorIndexOfSnippet == -1 || cursor.isNull(_cursorIndexOfSnippet)) {
            _tmpSnippet = null
          } else {
            _tmpSnippet = cursor.getString(_cursorIndexOfSnippet)
          }
          val _tmpLastModified: OffsetDateTime
          if (_cursorIndexOfLastModified == -1) {
            error("Missing value for a NON-NULL column 'lastModified', found NULL value instead.")
          } else {
            val _tmp: String
            _tmp = cursor.getString(_cursorIndexOfLastModified)
            _tmpLastModified = OffsetDateTime.parse(_tmp)
          }
          val _tmpSearchMatchInfo: List<Byte>?
          if (_cursorIndexOfSearchMatchInfo != -1) {
            val _tmp_1: ByteArray?
            if (cursor.isNull(_cursorIndexOfSearchMatchInfo)) {
              _tmp_1 = null
            } else {
              _tmp_1 = cursor.getBlob(_cursorIndexOfSearchMatchInfo)
            }
            _tmpSearchMatchInfo = _tmp_1?.toList()
          } else {
            _tmpSearchMatchInfo = null
          }
          _item = NoteSearchResult(_tmpAnnotationId,_tmpTitle,_tmpSnippet,_tmpLastModified,_tmpSearchMatchInfo)
          _result.add(_item)
        }
        return _result
      }
    }
  }
}
