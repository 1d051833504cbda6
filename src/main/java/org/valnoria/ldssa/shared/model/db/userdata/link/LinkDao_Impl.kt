/*
 * Reads and writes the Link table and looks up subitem, navigation, media, topic and PDF rows
 * through one RoomDatabase. Each call runs its statement through performSuspending, or through
 * createFlow for the one Flow method. Reads use the read-only flag with no transaction, while
 * insert, the deletes and the PDF update run as writes inside a transaction. Each method that
 * prepares a statement binds its arguments, steps the rows, wraps columns in domain value classes
 * and closes the statement in a finally block. Link rows are built either inline in getLinks or by
 * the shared __readLink helper, which finds columns by name.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.content.subitem.Subitem
import org.valnoria.ldssa.shared.model.db.content.subitem.SubitemTitleAndNumber
import org.valnoria.ldssa.shared.model.db.content.topic.Topic
import org.valnoria.ldssa.shared.model.db.types.SubitemContentType
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaRestrictionType
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.LinkId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAidCsvList
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TopicId
import org.valnoria.ldssa.shared.model.domain.TopicNameId
import java.util.Locale
import androidx.room.coroutines.createFlow
import androidx.room.util.getTotalChangedRows
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*

public class LinkDao_Impl(
  __db: RoomDatabase,
) : LinkDao {
  // Every method hands this database to performSuspending or createFlow, which supply the
  // connection and apply the read-only and transaction flags.
  public val __db: RoomDatabase

  // Built once in init and reused by each insert call, so no adapter is created per row.
  val __insertAdapterOfLink: LinkInsertAdapter

  // The property has the same name as the constructor parameter, so the property must be set
  // through this.__db.
  init {
    this.__db = __db
    // The row layout matches the Link entity, as LinkInsertAdapter writes it.
    this.__insertAdapterOfLink = LinkInsertAdapter()
  }

  // The flags are isReadOnly false and inTransaction true, so the adapter's insert runs on a
  // writable connection and is rolled back if it throws.
  public override suspend fun insert(link: Link) {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfLink.insert(_connection, link)
    }
  }

  // Returns every Link whose docId equals the id, in the order SQLite yields them. A null id is
  // bound as SQL NULL, and docId = NULL is never true, so a null id returns an empty list.
  public override suspend fun getLinks(userDataDocId: SubitemId?): List<Link> {
    val _sql: String = "SELECT * FROM Link WHERE docId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        val _tmp: String? = userDataDocId?.value
        // The value is read through a safe call, so a null id, or a wrapper holding null, binds
        // NULL instead of text.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        // Indexes are found by column name once, before the loop, so the table's column order does
        // not matter. A missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAnnotationId: Int = getColumnIndexOrThrow(_stmt, "annotationId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDocId: Int = getColumnIndexOrThrow(_stmt, "docId")
        val _columnIndexOfParagraphAid: Int = getColumnIndexOrThrow(_stmt, "paragraphAid")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "contentVersion")
        val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _result: MutableList<Link> = mutableListOf()
        while (_stmt.step()) {
          val _item: Link
          val _tmpId: LinkId
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfId)
          }
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LinkId', but it was NULL.")
          } else {
            _tmpId = LinkId(_tmp_1)
          }
          val _tmpAnnotationId: AnnotationId
          val _tmp_2: String?
          _tmp_2 = _stmt.getText(_columnIndexOfAnnotationId)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
          } else {
            _tmpAnnotationId = AnnotationId(_tmp_2)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDocId: SubitemId?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfDocId)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfDocId)
          }
          if (_tmp_3 == null) {
            _tmpDocId = null
          } else {
            _tmpDocId = SubitemId(_tmp_3)
          }
          val _tmpParagraphAid: ParagraphAidCsvList?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfParagraphAid)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfParagraphAid)
          }
          if (_tmp_4 == null) {
            _tmpParagraphAid = null
          } else {
            _tmpParagraphAid = ParagraphAidCsvList(_tmp_4)
          }
          val _tmpVersion: Int
          // The integer column is read as Long and narrowed with toInt(), which keeps only the low
          // 32 bits. For example, 4294967297 would read as 1.
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          val _tmpLocale: LocaleIso3?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfLocale)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfLocale)
          }
          if (_tmp_5 == null) {
            _tmpLocale = null
          } else {
            _tmpLocale = LocaleIso3(_tmp_5)
          }
          val _tmpPosition: Int
          // position is narrowed in the same way as contentVersion.
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          // The arguments are positional, so their order must follow Link's primary constructor.
          _item = Link(_tmpId, _tmpAnnotationId, _tmpName, _tmpDocId, _tmpParagraphAid, _tmpVersion,
              _tmpLocale, _tmpPosition)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement both after a normal read and when error()
        // throws partway through.
        _stmt.close()
      }
    }
  }

  // Returns title_number from the first nav_item row for the subitem. No matching row and a NULL
  // column both give null, so a caller cannot tell the two apart.
  public override suspend fun getTopicNumber(topicId: SubitemId): String? {
    val _sql: String = "SELECT title_number FROM nav_item WHERE subitem_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        // topicId itself is non-null here, but its value is still checked and bound as NULL when
        // absent.
        val _tmp: String? = topicId.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _result: String?
        if (_stmt.step()) {
          val _tmp_1: String?
          if (_stmt.isNull(0)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(0)
          }
          _result = _tmp_1
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Returns subitem.position for one id. A null id, no row or a NULL column all give null. A
  // stored value is narrowed with toInt().
  public override suspend fun getTopicPosition(topicId: SubitemId?): Int? {
    val _sql: String = "SELECT position FROM subitem WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        val _tmp: String? = topicId?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _result: Int?
        if (_stmt.step()) {
          val _tmp_1: Int?
          if (_stmt.isNull(0)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(0).toInt()
          }
          _result = _tmp_1
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // The join is inner, so a subitem with no nav_item row returns null, just as a missing subitem
  // does. When several nav_item rows match, only the first is used.
  public override suspend fun getTopicAndNumber(topicId: SubitemId?): SubitemTitleAndNumber? {
    val _sql: String =
        "SELECT subitem.title, nav_item.number FROM subitem JOIN nav_item ON subitem.id = nav_item.subitem_id WHERE subitem.id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        val _tmp: String? = topicId?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _result: SubitemTitleAndNumber?
        if (_stmt.step()) {
          val _tmpTitle: String
          // title is read without an isNull check. Only the number column is treated as nullable.
          _tmpTitle = _stmt.getText(0)
          val _tmpNumber: String?
          if (_stmt.isNull(1)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getText(1)
          }
          _result = SubitemTitleAndNumber(
            title = _tmpTitle,
            number = _tmpNumber,
          )
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Works like getTopicPosition but reads the version column. The result is narrowed with toInt(),
  // and every missing case gives null.
  public override suspend fun getTopicVersion(topicId: SubitemId?): Int? {
    val _sql: String = "SELECT version FROM subitem WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        val _tmp: String? = topicId?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _result: Int?
        if (_stmt.step()) {
          val _tmp_1: Int?
          if (_stmt.isNull(0)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(0).toInt()
          }
          _result = _tmp_1
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Returns the uri text of the first matching subitem row. A null id, no row or a NULL uri all
  // give null.
  public override suspend fun getTopicUri(topicId: SubitemId?): String? {
    val _sql: String = "SELECT uri FROM subitem WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        val _tmp: String? = topicId?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _result: String?
        if (_stmt.step()) {
          val _tmp_1: String?
          if (_stmt.isNull(0)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(0)
          }
          _result = _tmp_1
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Returns the title text of the first matching subitem row. It gives null in the same cases as
  // getTopicUri.
  public override suspend fun getTopicTitle(topicId: SubitemId?): String? {
    val _sql: String = "SELECT title FROM subitem WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        val _tmp: String? = topicId?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _result: String?
        if (_stmt.step()) {
          val _tmp_1: String?
          if (_stmt.isNull(0)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(0)
          }
          _result = _tmp_1
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Maps the whole subitem row into a Subitem, or returns null when no row matches. A null id
  // never matches, so it also returns null. A NULL id column throws instead.
  public override suspend fun getTopicOrNull(topicId: SubitemId?): Subitem? {
    val _sql: String = "SELECT * FROM subitem WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        val _tmp: String? = topicId?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        // Indexes are looked up by name before the step, so a missing column throws even when no
        // row would match.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: Subitem?
        if (_stmt.step()) {
          val _tmpId: SubitemId
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfId)
          }
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
          } else {
            _tmpId = SubitemId(_tmp_1)
          }
          val _tmpUri: String
          // uri and title are read without isNull checks, because Subitem takes them as non-null
          // Strings.
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpVersion: Int
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          val _tmpType: SubitemContentType
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfType)
          // Unrecognized stored values fall back to the default type
          _tmpType = try {
            // Stored text is upper-cased with Locale.ROOT before valueOf, so the match does not
            // depend on stored case or on the device locale. Any text that names no constant
            // becomes DEFAULT rather than throwing.
            SubitemContentType.valueOf(_tmp_2.uppercase(Locale.ROOT))
          } catch (e: IllegalArgumentException) {
            SubitemContentType.DEFAULT
          }
          // The arguments are positional and must follow Subitem's constructor order: id, uri,
          // position, title, version, type.
          _result = Subitem(_tmpId, _tmpUri, _tmpPosition, _tmpTitle, _tmpVersion, _tmpType)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Returns content_html from the first subitem_content row for the id. No row, a null id or a
  // NULL column all give null.
  public override suspend fun getSubitemContent(subitemIdValue: SubitemId?): String? {
    val _sql: String = "SELECT content_html FROM subitem_content WHERE subitem_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        val _tmp: String? = subitemIdValue?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _result: String?
        if (_stmt.step()) {
          val _tmp_1: String?
          if (_stmt.isNull(0)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(0)
          }
          _result = _tmp_1
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Returns the url of the first SubitemMedia row for the subitem whose mediaType equals the PDF
  // constant's name. A subitem with only other media types gives null.
  public override suspend fun getMediaAutoDownloadUrl(subitemId: SubitemId?): String? {
    val _sql: String =
        "SELECT url FROM SubitemMedia WHERE subitemId = ? AND mediaType = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = subitemId?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        // The second placeholder takes the enum name as text, so stored mediaType values must
        // equal that name for a row to match.
        _argIndex = 2
        _stmt.bindText(_argIndex, SubitemMediaType.PDF.name)
        val _result: String?
        if (_stmt.step()) {
          val _tmp_1: String?
          if (_stmt.isNull(0)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(0)
          }
          _result = _tmp_1
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend
      // Lists the mediaType of each SubitemMedia row for the subitem, one entry per row.
      // Duplicates are kept, the order is whatever SQLite yields, and a null id gives an empty
      // list.
      fun getSubitemMediaTypesNeeded(subitemId: SubitemId?): List<SubitemMediaType> {
    val _sql: String = "SELECT mediaType FROM SubitemMedia WHERE subitemId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        val _tmp: String? = subitemId?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _result: MutableList<SubitemMediaType> = mutableListOf()
        while (_stmt.step()) {
          val _item: SubitemMediaType
          val _tmp_2: String
          // mediaType is read without an isNull check. The text is then parsed into the enum.
          _tmp_2 = _stmt.getText(0)
          // Unrecognized stored values map to UNKNOWN
          _item = try {
            // Locale.ROOT keeps the upper-casing the same on every device. For example, under a
            // Turkish locale 'i' would become a dotted capital and miss the constant. A stored
            // 'pdf' becomes 'PDF' and maps to SubitemMediaType.PDF.
            SubitemMediaType.valueOf(_tmp_2.uppercase(Locale.ROOT))
          } catch (e: IllegalArgumentException) {
            SubitemMediaType.UNKNOWN
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Reads the restriction of the first SubitemMedia row only. No row or a NULL column gives null,
  // text naming no constant gives NONE, and a known name, in any case, gives its constant.
  public override suspend fun getMediaRestriction(subitemId: SubitemId?):
      SubitemMediaRestrictionType? {
    val _sql: String = "SELECT restriction FROM SubitemMedia WHERE subitemId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        val _tmp: String? = subitemId?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _result: SubitemMediaRestrictionType?
        if (_stmt.step()) {
          val _tmp_1: SubitemMediaRestrictionType?
          val _tmp_2: String?
          if (_stmt.isNull(0)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(0)
          }
          // NULL is checked before parsing, so a missing restriction stays null and is not turned
          // into NONE.
          if (_tmp_2 == null) {
            _tmp_1 = null
          } else {
            // Unrecognized stored values mean no restriction
            _tmp_1 = try {
              SubitemMediaRestrictionType.valueOf(_tmp_2.uppercase(Locale.ROOT))
            } catch (e: IllegalArgumentException) {
              SubitemMediaRestrictionType.NONE
            }
          }
          _result = _tmp_1
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Returns the Topic rows joined to the subitem through TopicSubitem, sorted by name. A null id
  // gives an empty list.
  public override suspend fun getTopicsForSubitem(topicDocId: SubitemId?): List<Topic> {
    // Columns below are read by position (0 id, 1 name, 2 Topic.topicId), so the SELECT list must
    // keep this order.
    val _sql: String =
        "\n            SELECT \n                id, \n                name, \n                Topic.topicId \n            FROM TopicSubitem\n                JOIN Topic ON Topic.id = TopicSubitem.topicId\n            WHERE subitemId = ?\n            ORDER BY name\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        val _tmp: String? = topicDocId?.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        val _result: MutableList<Topic> = mutableListOf()
        while (_stmt.step()) {
          val _item: Topic
          val _tmpId: TopicId
          // The topic id is an integer key, read as Long. A NULL id makes error() throw.
          val _tmp_1: Long?
          if (_stmt.isNull(0)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(0)
          }
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.TopicId', but it was NULL.")
          } else {
            _tmpId = TopicId(_tmp_1)
          }
          val _tmpName: String
          // name is read at position 1 without an isNull check.
          _tmpName = _stmt.getText(1)
          val _tmpTopicId: TopicNameId?
          val _tmp_2: String?
          if (_stmt.isNull(2)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(2)
          }
          // Blank text counts as absent, so a topicId of only spaces gives a null TopicNameId. The
          // nullable Link and Subitem fields, by contrast, wrap any non-NULL text.
          if (_tmp_2 == null || _tmp_2.isBlank()) {
            _tmpTopicId = null
          } else {
            _tmpTopicId = TopicNameId(_tmp_2)
          }
          // The arguments are positional: id, name, then the optional TopicNameId.
          _item = Topic(_tmpId, _tmpName, _tmpTopicId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Sets installedVersion to -1 on this subitem's DownloadedPdf rows whose type is PDF, inside a
  // write transaction. If no row matches, the UPDATE changes nothing and no error is raised.
  public override suspend fun clearPdfNeedsInstall(subitemId: SubitemId): Unit {
    val _sql: String =
        "UPDATE DownloadedPdf SET installedVersion = ? WHERE subitemId = ? AND type = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // bindLong takes a Long, so -1 is widened before binding.
        _stmt.bindLong(_argIndex, (-1).toLong())
        _argIndex = 2
        val _tmp: String? = subitemId.value
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 3
        // The type filter is the PDF constant's name bound as text, the same value
        // getMediaAutoDownloadUrl uses.
        _stmt.bindText(_argIndex, SubitemMediaType.PDF.name)
        // A single step runs the UPDATE. The method returns Unit and does not read back how many
        // rows changed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }


  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("SELECT count(1) FROM Link WHERE annotationId = :annotationId") */
  override suspend fun countByAnnotationId(annotationId: AnnotationId): Int {
    // count(1) always yields exactly one row, so the else 0 branch only covers a step that returns
    // false.
    val _sql: String = "SELECT count(1) FROM Link WHERE annotationId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        // The count comes back as Long and is narrowed with toInt().
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM Link WHERE annotationId = :annotationId") */
  override suspend fun deleteByAnnotationId(annotationId: AnnotationId): Int {
    // Returns the number of Link rows removed, or 0 when none match.
    val _sql: String = "DELETE FROM Link WHERE annotationId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        // The step must come before getTotalChangedRows, which reads the change count on this same
        // connection. Reading it earlier would not reflect this DELETE.
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM Link WHERE annotationId = :annotationId") */
  override suspend fun deleteAllByAnnotationId(annotationId: AnnotationId): Int {
    // Runs the same statement and returns the same row count as deleteByAnnotationId, including 0
    // when no row matches.
    val _sql: String = "DELETE FROM Link WHERE annotationId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM Link WHERE id = :id") */
  override suspend fun get(id: LinkId): Link? {
    // Returns the first Link with this id, or null when none exists.
    val _sql: String = "SELECT * FROM Link WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        // __readLink is called only after step() returns true, because it reads the current row.
        if (_stmt.step()) __readLink(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM Link WHERE id = :id") */
  override suspend fun deleteById(id: LinkId): Int {
    // Returns how many rows were removed, read right after the step on the same connection. A
    // missing id gives 0.
    val _sql: String = "DELETE FROM Link WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM Link WHERE annotationId = :annotationId ORDER BY position") */
  override fun findAllByAnnotationIdFlow(annotationId: String): Flow<List<Link>> {
    // The annotation id arrives as a plain String here and is bound directly, not through
    // AnnotationId.
    val _sql: String = "SELECT * FROM Link WHERE annotationId = ? ORDER BY position"
    // createFlow watches the Link table and reruns this block after each change to it, emitting a
    // new list ordered by position. The second argument, false, means the block runs without a
    // transaction.
    return createFlow(__db, false, arrayOf("Link")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId)
        val _result: MutableList<Link> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readLink(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM Link WHERE annotationId = :annotationId") */
  override suspend fun getByAnnotationId(annotationId: AnnotationId): List<Link> {
    // Same filter as countByAnnotationId, but it returns the rows with no ORDER BY. Their order is
    // therefore whatever SQLite yields, unlike the Flow variant.
    val _sql: String = "SELECT * FROM Link WHERE annotationId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, annotationId.value)
        val _result: MutableList<Link> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readLink(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Link.* FROM Link JOIN Annotation ON Annotation.id = Link.annotationId WHERE Link.docId = :subitemId AND Annotation.status = 'ACTIVE'") */
  override suspend fun getLinksBySubitemId(subitemId: SubitemId): List<Link> {
    // Keeps only links whose annotation has status 'ACTIVE'. The inner join also drops any link
    // whose annotationId has no Annotation row.
    val _sql: String = "SELECT Link.* FROM Link JOIN Annotation ON Annotation.id = Link.annotationId WHERE Link.docId = ? AND Annotation.status = 'ACTIVE'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, subitemId.value)
        val _result: MutableList<Link> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readLink(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT Link.* FROM Link JOIN Annotation ON Annotation.id = Link.annotationId WHERE Link.docId = :subitemId AND Annotation.status = 'ACTIVE'") */
  override suspend fun findAllInverseLinksBySubitemId(subitemId: SubitemId): List<Link> {
    // Runs the same joined query as getLinksBySubitemId, so both return the same list for the same
    // subitem.
    val _sql: String = "SELECT Link.* FROM Link JOIN Annotation ON Annotation.id = Link.annotationId WHERE Link.docId = ? AND Annotation.status = 'ACTIVE'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, subitemId.value)
        val _result: MutableList<Link> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readLink(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Maps the statement's current row to a Link, so call it only after step() returns true. Indexes
  // are looked up by name on each call, which lets it serve both SELECT * and SELECT Link.*
  // results.
  private fun __readLink(_stmt: SQLiteStatement): Link {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _cannotationId: Int = getColumnIndexOrThrow(_stmt, "annotationId")
    val _cname: Int = getColumnIndexOrThrow(_stmt, "name")
    val _cdocId: Int = getColumnIndexOrThrow(_stmt, "docId")
    val _cparagraphAidCsvList: Int = getColumnIndexOrThrow(_stmt, "paragraphAid")
    val _ccontentVersion: Int = getColumnIndexOrThrow(_stmt, "contentVersion")
    val _clocale: Int = getColumnIndexOrThrow(_stmt, "locale")
    val _cposition: Int = getColumnIndexOrThrow(_stmt, "position")
    // Named arguments fix each column to its field. The three nullable columns become null when
    // NULL, and contentVersion and position are narrowed with toInt().
    return Link(
      id = LinkId(_stmt.getText(_cid)),
      annotationId = AnnotationId(_stmt.getText(_cannotationId)),
      name = _stmt.getText(_cname),
      docId = if (_stmt.isNull(_cdocId)) null else SubitemId(_stmt.getText(_cdocId)),
      paragraphAidCsvList = if (_stmt.isNull(_cparagraphAidCsvList)) null else ParagraphAidCsvList(_stmt.getText(_cparagraphAidCsvList)),
      contentVersion = _stmt.getLong(_ccontentVersion).toInt(),
      locale = if (_stmt.isNull(_clocale)) null else LocaleIso3(_stmt.getText(_clocale)),
      position = _stmt.getLong(_cposition).toInt(),
    )
  }
  // (end of the generated queries)
}
