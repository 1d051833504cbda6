/*
 * Turns a SQLite connection into query results for one fixed SQL statement, picked by the integer
 * stored in classId when the object is built. The object works as a one-argument function: a
 * caller creates it with a code, passes a SQLiteConnection to invoke, and gets back the mapped
 * result as Any?. Each branch follows the same path: prepare the statement, step through rows,
 * convert raw columns into domain value classes, enums and model rows, then close the statement in
 * a finally block. The statements cover several groups: rows flagged dirty and their positions,
 * counts, position lookups, unit and permission tables, bookmarks, collection listings, and
 * study-streak data. The only state is the immutable code, so each call prepares and closes its
 * own statement and needs no setup or call order.
 */
package org.valnoria.ldssa.shared.model.db.userdata.folder

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.shared.model.db.types.LibraryCollectionType
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitemDao_Impl
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfoDao_Impl
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitProgramPermissionType
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitProgramSubOrgPermissionType
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitSubOrgPermission
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitSubOrgPermissionDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.annotation.AnnotationDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.annotationset.AnnotationSet
import org.valnoria.ldssa.shared.model.db.userdata.annotationset.AnnotationSetDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.DocIdAndLocale
import org.valnoria.ldssa.shared.model.db.userdata.customcollection.CustomCollection
import org.valnoria.ldssa.shared.model.db.userdata.customcollection.CustomCollectionDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.customcollectionitem.CustomCollectionItem
import org.valnoria.ldssa.shared.model.db.userdata.dailystudystreakserverdata.DailyStudyStreakServerData
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AnnotationSetId
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.ItemPosition
import org.valnoria.ldssa.shared.model.domain.LibrarySectionId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SectionId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubOrgId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemType

/**
 * Runs one of several Room query bodies on the given connection, chosen by [classId].
 */
public class FolderDaoLambda12(
  public val classId: Int,
) : (Any?) -> Any? {
  // The first argument is ignored.
  public constructor(o: Any?, classId: Int) : this(classId)

  /**
   * Each call first casts p0 to SQLiteConnection, so any other argument fails with
   * ClassCastException before SQL is prepared. The declared return type is Any? because the
   * branches return different shapes: a mutable list of rows, an Int count, a nullable Int, Unit
   * after a write, or a single nullable row. Callers must cast the result to the shape that
   * matches the code they built the object with. Nothing is cached between calls, so the same
   * instance can be invoked again and will prepare a fresh statement each time.
   */
  public override operator fun invoke(p0: Any?): Any? {
    // Codes 0 through 28 each select one statement. Every other value, including negative numbers
    // and anything above 28, falls to the final else branch, which reads
    // DailyStudyStreakServerData, so a wrong code returns a row of the wrong type instead of
    // failing.
    return when(classId) {
      0 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Returns only folders whose dirtyPosition flag is 1, as id and position pairs. Both
        // values are read by fixed index, 0 for id and 1 for position, because the SELECT names
        // exactly those two columns in that order; reordering the SELECT would swap them silently.
        val _sql: String = "SELECT id, position FROM Folder WHERE dirtyPosition = 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        // The try/finally closes the prepared statement both when the loop completes and when a
        // read or conversion throws, so one bad row does not leave the native statement open.
        try {
          val _result: MutableList<ItemPosition> = mutableListOf()
          // step() moves forward one row per call and returns false once the rows are used up, so
          // a table with no matching rows gives an empty list, never null.
          while (_stmt.step()) {
            val _item: ItemPosition
            val _tmpId: String
            _tmpId = _stmt.getText(0)
            val _tmpPosition: Int
            // SQLite integers come back as Long. toInt keeps only the low 32 bits, so 5 stays 5,
            // but 4294967301 would also become 5; positions are assumed to fit in an Int.
            _tmpPosition = _stmt.getLong(1).toInt()
            _item = ItemPosition(_tmpId, _tmpPosition)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      1 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Reads every UnitProgramSubitem row with no filter and no ORDER BY, so the list follows
        // the order SQLite chooses to return rows.
        val _sql: String = "SELECT * FROM UnitProgramSubitem"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // For SELECT * the column positions are looked up by name once, before the loop, and
          // reused for every row. getColumnIndexOrThrow throws when a name is missing from the
          // result, so a renamed or dropped column fails here before any row is mapped.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUnitProgramItemId: Int = getColumnIndexOrThrow(_stmt, "unitProgramItemId")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
          val _columnIndexOfSubType: Int = getColumnIndexOrThrow(_stmt, "subType")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
          val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
          val _columnIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
          val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
          val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
          val _result: MutableList<UnitProgramSubitem> = mutableListOf()
          while (_stmt.step()) {
            val _item: UnitProgramSubitem
            val _tmpId: UnitProgramSubitemId
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfId)
            }
            _tmpId = _tmp?.let { UnitProgramSubitemId(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId', but it was NULL.")
            val _tmpUnitProgramItemId: UnitProgramItemId
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfUnitProgramItemId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfUnitProgramItemId)
            }
            _tmpUnitProgramItemId = _tmp_1?.let { UnitProgramItemId(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.UnitProgramItemId', but it was NULL.")
            val _tmpType: UnitProgramSubitemType
            // type and subType are read as text and passed to the string-to-enum helpers on
            // UnitProgramSubitemDao_Impl, so what happens with an unrecognised value is decided by
            // those helpers.
            _tmpType = UnitProgramSubitemDao_Impl.__UnitProgramSubitemType_stringToEnum(_stmt.getText(_columnIndexOfType))
            val _tmpSubType: UnitProgramSubitemSubType
            _tmpSubType = UnitProgramSubitemDao_Impl.__UnitProgramSubitemSubType_stringToEnum(_stmt.getText(_columnIndexOfSubType))
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpDescription: String?
            if (_stmt.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            }
            val _tmpNumber: String?
            if (_stmt.isNull(_columnIndexOfNumber)) {
              _tmpNumber = null
            } else {
              _tmpNumber = _stmt.getText(_columnIndexOfNumber)
            }
            val _tmpUrl: String?
            if (_stmt.isNull(_columnIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _stmt.getText(_columnIndexOfUrl)
            }
            val _tmpImageRenditions: ImageRenditions?
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfImageRenditions)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfImageRenditions)
            }
            // ImageRenditions is built from any non-null text, blank text included; only SQL NULL
            // gives null.
            _tmpImageRenditions = _tmp_2?.let { ImageRenditions(it) }
            val _tmpImageAssetId: ImageAssetId?
            val _tmp_3: String?
            if (_stmt.isNull(_columnIndexOfImageAssetId)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfImageAssetId)
            }
            // imageAssetId treats blank text as absent. NULL, an empty string and a string of only
            // spaces all give a null ImageAssetId, and any other text is wrapped as it stands.
            _tmpImageAssetId = _tmp_3?.takeIf { it.isNotBlank() }?.let { ImageAssetId(it) }
            val _tmpPosition: Int
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
            // Arguments go to the constructor in the order the columns were looked up, from id to
            // position, so adding a field means adding a lookup, a read and an argument in
            // matching places.
            _item = UnitProgramSubitem(_tmpId, _tmpUnitProgramItemId, _tmpType, _tmpSubType, _tmpTitle, _tmpDescription, _tmpNumber, _tmpUrl, _tmpImageRenditions, _tmpImageAssetId, _tmpPosition)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      2 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Counts every UnitInfo row; the branch returns a plain Int, not a list.
        val _sql: String = "SELECT count(1) FROM UnitInfo"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _result: Int
          // An aggregate with no GROUP BY always produces exactly one row, so the count arrives
          // through the first step(), and an empty table gives 0 from that row. The else branch
          // returning 0 covers only the case where no row comes back.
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
      3 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Reads all UnitInfo rows with no filter. Code 6 runs the same SQL with the same mapping,
        // so both codes return equal lists for the same data.
        val _sql: String = "SELECT * FROM UnitInfo"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_stmt, "unitNumber")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfIsHomeUnit: Int = getColumnIndexOrThrow(_stmt, "isHomeUnit")
          val _columnIndexOfSacramentStartTime: Int = getColumnIndexOrThrow(_stmt, "sacramentStartTime")
          val _columnIndexOfBlockStartTime: Int = getColumnIndexOrThrow(_stmt, "blockStartTime")
          val _columnIndexOfMeetingDayOfWeek: Int = getColumnIndexOrThrow(_stmt, "meetingDayOfWeek")
          val _columnIndexOfIsVisitingUnit: Int = getColumnIndexOrThrow(_stmt, "isVisitingUnit")
          val _result: MutableList<UnitInfo> = mutableListOf()
          while (_stmt.step()) {
            val _item: UnitInfo
            val _tmpUnitNumber: UnitNumber
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfUnitNumber)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfUnitNumber)
            }
            _tmpUnitNumber = _tmp?.let { UnitNumber(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.UnitNumber', but it was NULL.")
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpIsHomeUnit: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsHomeUnit).toInt()
            // Booleans are stored as integers. 0 maps to false and any other value, such as 1 or
            // 2, maps to true.
            _tmpIsHomeUnit = _tmp_1 != 0
            val _tmpSacramentStartTime: LocalTime?
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfSacramentStartTime)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfSacramentStartTime)
            }
            // A start time that is NULL or blank becomes null, meaning no time is set. Other text
            // goes to LocalTime.parse, which throws on text that is not an ISO time of day such as
            // 09:30, and that aborts the whole list.
            _tmpSacramentStartTime = _tmp_2?.takeIf { it.isNotBlank() }?.let{ LocalTime.parse(it) }
            val _tmpBlockStartTime: LocalTime?
            val _tmp_3: String?
            if (_stmt.isNull(_columnIndexOfBlockStartTime)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfBlockStartTime)
            }
            _tmpBlockStartTime = _tmp_3?.takeIf { it.isNotBlank() }?.let{ LocalTime.parse(it) }
            val _tmpMeetingDayOfWeek: DayOfWeek?
            if (_stmt.isNull(_columnIndexOfMeetingDayOfWeek)) {
              _tmpMeetingDayOfWeek = null
            } else {
              // meetingDayOfWeek is null when the column is NULL; otherwise the text goes through
              // the converter on UnitInfoDao_Impl, which decides what unknown day names do.
              _tmpMeetingDayOfWeek = UnitInfoDao_Impl.__DayOfWeek_stringToEnum(_stmt.getText(_columnIndexOfMeetingDayOfWeek))
            }
            val _tmpIsVisitingUnit: Boolean
            val _tmp_4: Int
            _tmp_4 = _stmt.getLong(_columnIndexOfIsVisitingUnit).toInt()
            _tmpIsVisitingUnit = _tmp_4 != 0
            _item = UnitInfo(_tmpUnitNumber, _tmpName, _tmpIsHomeUnit, _tmpSacramentStartTime, _tmpBlockStartTime, _tmpMeetingDayOfWeek, _tmpIsVisitingUnit)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      4 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Returns only the unit numbers. They are read by index 0 because unitNumber is the only
        // selected column. A NULL value throws instead of being skipped, so the list length always
        // equals the row count.
        val _sql: String = "SELECT unitNumber FROM UnitInfo"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _result: MutableList<UnitNumber> = mutableListOf()
          while (_stmt.step()) {
            val _item: UnitNumber
            val _tmp: String?
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(0)
            }
            _item = _tmp?.let { UnitNumber(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.UnitNumber', but it was NULL.")
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      5 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        val _sql: String = "DELETE FROM UnitInfo"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // DELETE returns no rows, so a single step() runs it and its boolean result is ignored.
          // Without a WHERE clause every UnitInfo row is removed, and the branch yields Unit.
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
      }
      6 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // This branch matches code 3 in SQL and mapping. A change to the UnitInfo columns or types
        // has to be made in both branches, or the two codes will start to disagree.
        val _sql: String = "SELECT * FROM UnitInfo"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_stmt, "unitNumber")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfIsHomeUnit: Int = getColumnIndexOrThrow(_stmt, "isHomeUnit")
          val _columnIndexOfSacramentStartTime: Int = getColumnIndexOrThrow(_stmt, "sacramentStartTime")
          val _columnIndexOfBlockStartTime: Int = getColumnIndexOrThrow(_stmt, "blockStartTime")
          val _columnIndexOfMeetingDayOfWeek: Int = getColumnIndexOrThrow(_stmt, "meetingDayOfWeek")
          val _columnIndexOfIsVisitingUnit: Int = getColumnIndexOrThrow(_stmt, "isVisitingUnit")
          val _result: MutableList<UnitInfo> = mutableListOf()
          while (_stmt.step()) {
            val _item: UnitInfo
            val _tmpUnitNumber: UnitNumber
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfUnitNumber)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfUnitNumber)
            }
            _tmpUnitNumber = _tmp?.let { UnitNumber(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.UnitNumber', but it was NULL.")
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpIsHomeUnit: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsHomeUnit).toInt()
            _tmpIsHomeUnit = _tmp_1 != 0
            val _tmpSacramentStartTime: LocalTime?
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfSacramentStartTime)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfSacramentStartTime)
            }
            _tmpSacramentStartTime = _tmp_2?.takeIf { it.isNotBlank() }?.let{ LocalTime.parse(it) }
            val _tmpBlockStartTime: LocalTime?
            val _tmp_3: String?
            if (_stmt.isNull(_columnIndexOfBlockStartTime)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfBlockStartTime)
            }
            _tmpBlockStartTime = _tmp_3?.takeIf { it.isNotBlank() }?.let{ LocalTime.parse(it) }
            val _tmpMeetingDayOfWeek: DayOfWeek?
            if (_stmt.isNull(_columnIndexOfMeetingDayOfWeek)) {
              _tmpMeetingDayOfWeek = null
            } else {
              _tmpMeetingDayOfWeek = UnitInfoDao_Impl.__DayOfWeek_stringToEnum(_stmt.getText(_columnIndexOfMeetingDayOfWeek))
            }
            val _tmpIsVisitingUnit: Boolean
            val _tmp_4: Int
            _tmp_4 = _stmt.getLong(_columnIndexOfIsVisitingUnit).toInt()
            _tmpIsVisitingUnit = _tmp_4 != 0
            _item = UnitInfo(_tmpUnitNumber, _tmpName, _tmpIsHomeUnit, _tmpSacramentStartTime, _tmpBlockStartTime, _tmpMeetingDayOfWeek, _tmpIsVisitingUnit)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      7 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Reads all sub-organisation permission rows; each row gives one UnitSubOrgPermission
        // built from three columns.
        val _sql: String = "SELECT * FROM UnitSubOrgPermission"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfSubOrgId: Int = getColumnIndexOrThrow(_stmt, "subOrgId")
          val _columnIndexOfPermissionType: Int = getColumnIndexOrThrow(_stmt, "permissionType")
          val _columnIndexOfPermission: Int = getColumnIndexOrThrow(_stmt, "permission")
          val _result: MutableList<UnitSubOrgPermission> = mutableListOf()
          while (_stmt.step()) {
            val _item: UnitSubOrgPermission
            val _tmpSubOrgId: UnitProgramSubOrgId
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfSubOrgId)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfSubOrgId)
            }
            _tmpSubOrgId = _tmp?.let { UnitProgramSubOrgId(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.UnitProgramSubOrgId', but it was NULL.")
            val _tmpPermissionType: UnitProgramSubOrgPermissionType
            // permissionType goes through the converter on UnitSubOrgPermissionDao_Impl, while the
            // permission column below is converted inline.
            _tmpPermissionType = UnitSubOrgPermissionDao_Impl.__UnitProgramSubOrgPermissionType_stringToEnum(_stmt.getText(_columnIndexOfPermissionType))
            val _tmpPermission: UnitProgramPermissionType
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfPermission)
            // The inline mapping accepts only the exact uppercase strings READ and WRITE. Anything
            // else, including lowercase read, an empty string or a new enum name added later,
            // throws IllegalArgumentException with the bad value in the message and ends the
            // query. A new UnitProgramPermissionType constant needs its own case here.
            _tmpPermission = when (_tmp_1) {
              "READ" -> UnitProgramPermissionType.READ
              "WRITE" -> UnitProgramPermissionType.WRITE
              else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_1)
            }
            _item = UnitSubOrgPermission(_tmpSubOrgId, _tmpPermissionType, _tmpPermission)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      8 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Selects ids of annotations that have no document, meaning docId is NULL or the empty
        // string, that have at least one Highlight and no Note. The two subqueries are evaluated
        // for each Annotation.id. For example, 2 highlights and 0 notes is returned, 2 highlights
        // and 1 note is not, and 0 highlights is not. The extra whitespace and newlines in the
        // string do not change how SQLite runs it.
        val _sql: String = "\n        SELECT id\n        FROM Annotation\n        WHERE (docId IS NULL OR docId = '')\n          AND (SELECT count(1) FROM Highlight WHERE annotationId = Annotation.id) > 0\n          AND (SELECT count(1) FROM Note WHERE annotationId = Annotation.id) = 0        \n    "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _result: MutableList<AnnotationId> = mutableListOf()
          while (_stmt.step()) {
            val _item: AnnotationId
            val _tmp: String?
            _tmp = _stmt.getText(0)
            _item = _tmp?.let { AnnotationId(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      9 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Loads full Annotation rows whose dirty flag is 1. Fourteen columns are looked up by
        // name, and each row is passed to the Annotation constructor in that same order.
        val _sql: String = "SELECT * FROM Annotation WHERE dirty = 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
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
            val _tmpId: AnnotationId
            val _tmp: String?
            _tmp = _stmt.getText(_columnIndexOfId)
            _tmpId = _tmp?.let { AnnotationId(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationId', but it was NULL.")
            val _tmpAnnotationSetId: AnnotationSetId?
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfAnnotationSetId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfAnnotationSetId)
            }
            // annotationSetId, docId and locale are optional: SQL NULL gives null and any text,
            // even empty, is wrapped. Note that docId is wrapped as a SubitemId.
            _tmpAnnotationSetId = _tmp_1?.let{ AnnotationSetId(it) }
            val _tmpContentVersion: Int
            // contentVersion is narrowed from Long to Int with toInt, which keeps the low 32 bits
            // only.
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
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfDocId)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfDocId)
            }
            _tmpDocId = _tmp_2?.let{ SubitemId(it) }
            val _tmpCitation: String?
            if (_stmt.isNull(_columnIndexOfCitation)) {
              _tmpCitation = null
            } else {
              _tmpCitation = _stmt.getText(_columnIndexOfCitation)
            }
            val _tmpLocale: LocaleIso3?
            val _tmp_3: String?
            if (_stmt.isNull(_columnIndexOfLocale)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfLocale)
            }
            _tmpLocale = _tmp_3?.let{ LocaleIso3(it) }
            val _tmpCreated: Instant
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfCreated)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfCreated)
            }
            // created and lastModified are required. NULL and blank text both end in error(), and
            // other text is parsed by Instant.parse as an ISO-8601 instant, which throws on any
            // other format. Either failure aborts the whole list.
            _tmpCreated = _tmp_4?.takeIf { it.isNotBlank() }?.let{ Instant.parse(it) } ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
            val _tmpLastModified: Instant
            val _tmp_5: String?
            if (_stmt.isNull(_columnIndexOfLastModified)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getText(_columnIndexOfLastModified)
            }
            _tmpLastModified = _tmp_5?.takeIf { it.isNotBlank() }?.let{ Instant.parse(it) } ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
            val _tmpStatus: AnnotationStatusType
            // status text is converted by the helper on AnnotationDao_Impl; the set and collection
            // branches use the helpers on their own DAO classes.
            _tmpStatus = AnnotationDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_columnIndexOfStatus))
            val _tmpDirty: Boolean
            val _tmp_6: Int
            _tmp_6 = _stmt.getLong(_columnIndexOfDirty).toInt()
            // The WHERE clause keeps only rows with dirty = 1, and 1 != 0, so dirty is true for
            // every Annotation returned by this branch.
            _tmpDirty = _tmp_6 != 0
            val _tmpDirtyBookmarkPosition: Boolean
            val _tmp_7: Int
            _tmp_7 = _stmt.getLong(_columnIndexOfDirtyBookmarkPosition).toInt()
            _tmpDirtyBookmarkPosition = _tmp_7 != 0
            val _tmpSyncedToServer: Boolean
            val _tmp_8: Int
            _tmp_8 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
            _tmpSyncedToServer = _tmp_8 != 0
            _item = Annotation(_tmpId, _tmpAnnotationSetId, _tmpContentVersion, _tmpDevice, _tmpSource, _tmpDocId, _tmpCitation, _tmpLocale, _tmpCreated, _tmpLastModified, _tmpStatus, _tmpDirty, _tmpDirtyBookmarkPosition, _tmpSyncedToServer)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      10 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Counts all annotations, whatever their dirty or status values. The single-row rule of
        // code 2 applies, so the result is a plain Int.
        val _sql: String = "SELECT count(1) FROM Annotation"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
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
      11 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Counts only annotations flagged dirty. Code 9 returns the rows that this count counts.
        val _sql: String = "SELECT count(1) FROM Annotation WHERE dirty = 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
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
      12 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Loads full AnnotationSet rows flagged dirty, with eleven columns looked up by name;
        // timestamps, status and flags are handled the same way as in code 9.
        val _sql: String = "SELECT * FROM AnnotationSet WHERE dirty = 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
          val _columnIndexOfVisible: Int = getColumnIndexOrThrow(_stmt, "visible")
          val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
          val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
          val _columnIndexOfDirtyPosition: Int = getColumnIndexOrThrow(_stmt, "dirtyPosition")
          val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
          val _result: MutableList<AnnotationSet> = mutableListOf()
          while (_stmt.step()) {
            val _item: AnnotationSet
            val _tmpId: AnnotationSetId
            val _tmp: String?
            _tmp = _stmt.getText(_columnIndexOfId)
            _tmpId = _tmp?.let { AnnotationSetId(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.AnnotationSetId', but it was NULL.")
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpDescription: String?
            if (_stmt.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            }
            val _tmpPosition: Int
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
            val _tmpVisible: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfVisible).toInt()
            // visible uses the same integer rule as the other flags: 0 is false and any other
            // stored value is true.
            _tmpVisible = _tmp_1 != 0
            val _tmpCreated: Instant
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfCreated)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfCreated)
            }
            // A NULL or blank created value throws, as in code 9, so one bad set aborts loading
            // every dirty set.
            _tmpCreated = _tmp_2?.takeIf { it.isNotBlank() }?.let{ Instant.parse(it) } ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
            val _tmpLastModified: Instant
            val _tmp_3: String?
            if (_stmt.isNull(_columnIndexOfLastModified)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfLastModified)
            }
            _tmpLastModified = _tmp_3?.takeIf { it.isNotBlank() }?.let{ Instant.parse(it) } ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
            val _tmpStatus: AnnotationStatusType
            // Status conversion goes through the helper on AnnotationSetDao_Impl.
            _tmpStatus = AnnotationSetDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_columnIndexOfStatus))
            val _tmpDirty: Boolean
            val _tmp_4: Int
            _tmp_4 = _stmt.getLong(_columnIndexOfDirty).toInt()
            // Because the query keeps only dirty = 1, this flag is true on every returned
            // AnnotationSet; dirtyPosition and syncedToServer are read as stored.
            _tmpDirty = _tmp_4 != 0
            val _tmpDirtyPosition: Boolean
            val _tmp_5: Int
            _tmp_5 = _stmt.getLong(_columnIndexOfDirtyPosition).toInt()
            _tmpDirtyPosition = _tmp_5 != 0
            val _tmpSyncedToServer: Boolean
            val _tmp_6: Int
            _tmp_6 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
            _tmpSyncedToServer = _tmp_6 != 0
            _item = AnnotationSet(_tmpId, _tmpName, _tmpDescription, _tmpPosition, _tmpVisible, _tmpCreated, _tmpLastModified, _tmpStatus, _tmpDirty, _tmpDirtyPosition, _tmpSyncedToServer)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      13 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Same id and position pair as code 0, but for annotation sets whose dirtyPosition is 1;
        // values are read by fixed index in SELECT order.
        val _sql: String = "SELECT id, position FROM AnnotationSet WHERE dirtyPosition = 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _result: MutableList<ItemPosition> = mutableListOf()
          while (_stmt.step()) {
            val _item: ItemPosition
            val _tmpId: String
            _tmpId = _stmt.getText(0)
            val _tmpPosition: Int
            _tmpPosition = _stmt.getLong(1).toInt()
            _item = ItemPosition(_tmpId, _tmpPosition)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      14 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Counts annotation sets flagged dirty. It pairs with code 12, which returns those same
        // rows in full.
        val _sql: String = "SELECT count(1) FROM AnnotationSet WHERE dirty = 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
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
      15 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Shifts every bookmark down the list by adding 1 to each position in one statement; for
        // example positions 0, 1 and 2 become 1, 2 and 3, which leaves position 0 empty. No WHERE
        // clause is used, so every row is changed.
        val _sql: String = "UPDATE Bookmark SET position = position + 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // As with DELETE, one step() runs the UPDATE; no rows come back, and the branch yields
          // Unit.
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
      }
      16 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Joins each Bookmark to its Annotation and keeps only pairs whose Annotation has
        // dirtyBookmarkPosition = 1. The ItemPosition id is the annotation's id, not a bookmark
        // id, and the position is the bookmark's position. A bookmark with no matching annotation
        // is dropped by the inner join.
        val _sql: String = "SELECT Annotation.id, Bookmark.position FROM Bookmark JOIN Annotation ON Bookmark.annotationId = Annotation.id WHERE Annotation.dirtyBookmarkPosition = 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _result: MutableList<ItemPosition> = mutableListOf()
          while (_stmt.step()) {
            val _item: ItemPosition
            val _tmpId: String
            _tmpId = _stmt.getText(0)
            val _tmpPosition: Int
            _tmpPosition = _stmt.getLong(1).toInt()
            _item = ItemPosition(_tmpId, _tmpPosition)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      17 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Counts all bookmarks. The lowercase table name still finds the Bookmark table because
        // SQLite table names are case-insensitive.
        val _sql: String = "SELECT count(1) FROM bookmark"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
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
      18 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Returns locale and document id for every annotation that has at least one bookmark. The
        // IN subquery avoids duplicates, so an annotation with two bookmarks appears once. The
        // column named docid matches docId because SQLite column names are case-insensitive.
        val _sql: String = "SELECT locale, docid FROM Annotation WHERE id IN (SELECT annotationId FROM Bookmark)"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _result: MutableList<DocIdAndLocale> = mutableListOf()
          while (_stmt.step()) {
            val _item: DocIdAndLocale
            val _tmpLocale: LocaleIso3?
            val _tmp: String?
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(0)
            }
            // locale is at index 0 and docid at index 1, following the SELECT; both are optional
            // and become null on SQL NULL.
            _tmpLocale = _tmp?.let{ LocaleIso3(it) }
            val _tmpDocId: SubitemId?
            val _tmp_1: String?
            if (_stmt.isNull(1)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(1)
            }
            _tmpDocId = _tmp_1?.let{ SubitemId(it) }
            // DocIdAndLocale takes locale first and document id second, the same order as the
            // columns.
            _item = DocIdAndLocale(_tmpLocale, _tmpDocId)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      19 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Reads every queued item and locale pair in ContentItemAnnotationSyncQueue, itemId at
        // index 0 and locale at index 1.
        val _sql: String = "SELECT itemId, locale FROM ContentItemAnnotationSyncQueue"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _result: MutableList<LocaleAndItemId> = mutableListOf()
          while (_stmt.step()) {
            val _item: LocaleAndItemId
            val _tmpItemId: ItemId
            val _tmp: String?
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(0)
            }
            // Both values are required: a NULL in either column throws and ends the read, so a
            // single bad queue row stops the whole list from loading.
            _tmpItemId = _tmp?.let { ItemId(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
            val _tmpLocale: LocaleIso3
            val _tmp_1: String?
            if (_stmt.isNull(1)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(1)
            }
            _tmpLocale = _tmp_1?.let { LocaleIso3(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
            _item = LocaleAndItemId(_tmpItemId, _tmpLocale)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      20 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        val _sql: String = "DELETE FROM ContentItemAnnotationSyncQueue"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
      }
      21 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Counts custom collections whose dirty flag is 1; one row always comes back, so the
        // result is a plain Int.
        val _sql: String = "SELECT count(1) FROM CustomCollection WHERE dirty = 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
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
      22 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Returns the highest collection position as a nullable Int. With positions 0, 3 and 7 the
        // result is 7.
        val _sql: String = "SELECT max(position) FROM customCollection"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _result: Int?
          if (_stmt.step()) {
            val _tmp: Int?
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _stmt.getLong(0).toInt()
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
      23 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Same id and position pair as codes 0 and 13, for custom collections with dirtyPosition =
        // 1.
        val _sql: String = "SELECT id, position FROM CustomCollection WHERE dirtyPosition = 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _result: MutableList<ItemPosition> = mutableListOf()
          while (_stmt.step()) {
            val _item: ItemPosition
            val _tmpId: String
            _tmpId = _stmt.getText(0)
            val _tmpPosition: Int
            _tmpPosition = _stmt.getLong(1).toInt()
            _item = ItemPosition(_tmpId, _tmpPosition)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      24 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Loads full CustomCollection rows flagged dirty, with nine columns looked up by name.
        val _sql: String = "SELECT * FROM CustomCollection WHERE dirty = 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
          val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
          val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
          val _columnIndexOfDirtyPosition: Int = getColumnIndexOrThrow(_stmt, "dirtyPosition")
          val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
          val _result: MutableList<CustomCollection> = mutableListOf()
          while (_stmt.step()) {
            val _item: CustomCollection
            val _tmpId: CustomCollectionId
            val _tmp: String?
            _tmp = _stmt.getText(_columnIndexOfId)
            _tmpId = _tmp?.let { CustomCollectionId(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.CustomCollectionId', but it was NULL.")
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpPosition: Int
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
            val _tmpCreated: Instant
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfCreated)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfCreated)
            }
            // created and lastModified follow the same rule as the other entities: NULL or blank
            // text throws, and other text must parse as an ISO-8601 instant.
            _tmpCreated = _tmp_1?.takeIf { it.isNotBlank() }?.let{ Instant.parse(it) } ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
            val _tmpLastModified: Instant
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfLastModified)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfLastModified)
            }
            _tmpLastModified = _tmp_2?.takeIf { it.isNotBlank() }?.let{ Instant.parse(it) } ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
            val _tmpStatus: AnnotationStatusType
            // Status is converted by the helper on CustomCollectionDao_Impl.
            _tmpStatus = CustomCollectionDao_Impl.__AnnotationStatusType_stringToEnum(_stmt.getText(_columnIndexOfStatus))
            val _tmpDirty: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfDirty).toInt()
            // The WHERE clause keeps only dirty = 1, so this flag is true for every collection
            // returned here.
            _tmpDirty = _tmp_3 != 0
            val _tmpDirtyPosition: Boolean
            val _tmp_4: Int
            _tmp_4 = _stmt.getLong(_columnIndexOfDirtyPosition).toInt()
            _tmpDirtyPosition = _tmp_4 != 0
            val _tmpSyncedToServer: Boolean
            val _tmp_5: Int
            _tmp_5 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
            _tmpSyncedToServer = _tmp_5 != 0
            _item = CustomCollection(_tmpId, _tmpName, _tmpPosition, _tmpCreated, _tmpLastModified, _tmpStatus, _tmpDirty, _tmpDirtyPosition, _tmpSyncedToServer)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      25 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Builds catalog listing rows from active custom collections only, where status is exactly
        // ACTIVE, sorted by their position. Columns that custom collections do not have are
        // selected as NULL, type and collectionType are fixed string literals, and sectionPosition
        // is always 0. Because every field has a fixed alias, these rows take the same shape as
        // other CatalogDirectoryItem rows.
        val _sql: String = "\n        SELECT NULL AS id,\n               NULL AS itemId,\n               CustomCollection.id AS uniqueId,\n               CustomCollection.name AS title,\n               NULL AS parentCollectionId,\n               'CUSTOM_COLLECTION' AS type,\n               'DEFAULT' AS collectionType,\n               NULL AS uri,\n               NULL AS librarySectionId,\n               NULL AS sectionId,\n               NULL AS sectionTitle,\n               NULL AS imageRenditions,\n               NULL AS imageAssetId,\n               0 AS sectionPosition,\n               CustomCollection.position AS itemPosition,\n               NULL AS locale\n        FROM CustomCollection\n\t\tWHERE CustomCollection.status = 'ACTIVE'\n        ORDER BY CustomCollection.position\n    "
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // Indexes are fixed numbers, not name lookups, because the SELECT lists its sixteen
          // aliases in a known order from 0 to 15. Adding, removing or reordering a selected
          // column means updating every index here.
          val _columnIndexOfId: Int = 0
          val _columnIndexOfItemId: Int = 1
          val _columnIndexOfUniqueId: Int = 2
          val _columnIndexOfTitle: Int = 3
          val _columnIndexOfParentCollectionId: Int = 4
          val _columnIndexOfType: Int = 5
          val _columnIndexOfCollectionType: Int = 6
          val _columnIndexOfUri: Int = 7
          val _columnIndexOfLibrarySectionId: Int = 8
          val _columnIndexOfSectionId: Int = 9
          val _columnIndexOfSectionTitle: Int = 10
          val _columnIndexOfImageRenditions: Int = 11
          val _columnIndexOfImageAssetId: Int = 12
          val _columnIndexOfSectionPosition: Int = 13
          val _columnIndexOfItemPosition: Int = 14
          val _columnIndexOfLocale: Int = 15
          val _result: MutableList<CatalogDirectoryItem> = mutableListOf()
          while (_stmt.step()) {
            val _item: CatalogDirectoryItem
            val _tmpId: Long?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _stmt.getLong(_columnIndexOfId)
            }
            val _tmpItemId: ItemId?
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfItemId)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfItemId)
            }
            _tmpItemId = _tmp?.let{ ItemId(it) }
            val _tmpUniqueId: String?
            if (_stmt.isNull(_columnIndexOfUniqueId)) {
              _tmpUniqueId = null
            } else {
              _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId)
            }
            val _tmpTitle: String
            // title comes from CustomCollection.name and is read as non-null text.
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpParentCollectionId: CollectionId?
            val _tmp_1: Long?
            if (_stmt.isNull(_columnIndexOfParentCollectionId)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfParentCollectionId)
            }
            // parentCollectionId, librarySectionId and sectionId are read as integers only when
            // present and wrapped in their id types; here they are always NULL.
            _tmpParentCollectionId = _tmp_1?.let{ CollectionId(it) }
            val _tmpType: CatalogDirectoryItemType
            // The literals CUSTOM_COLLECTION and DEFAULT go through the converters on
            // CustomCollectionDao_Impl, so every row gets the same type and collection type.
            _tmpType = CustomCollectionDao_Impl.__CatalogDirectoryItemType_stringToEnum(_stmt.getText(_columnIndexOfType))
            val _tmpCollectionType: LibraryCollectionType
            _tmpCollectionType = CustomCollectionDao_Impl.__LibraryCollectionType_stringToEnum(_stmt.getText(_columnIndexOfCollectionType))
            val _tmpUri: String?
            if (_stmt.isNull(_columnIndexOfUri)) {
              _tmpUri = null
            } else {
              _tmpUri = _stmt.getText(_columnIndexOfUri)
            }
            val _tmpLibrarySectionId: LibrarySectionId?
            val _tmp_2: Long?
            if (_stmt.isNull(_columnIndexOfLibrarySectionId)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getLong(_columnIndexOfLibrarySectionId)
            }
            _tmpLibrarySectionId = _tmp_2?.let{ LibrarySectionId(it) }
            val _tmpSectionId: SectionId?
            val _tmp_3: Long?
            if (_stmt.isNull(_columnIndexOfSectionId)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getLong(_columnIndexOfSectionId)
            }
            _tmpSectionId = _tmp_3?.let{ SectionId(it) }
            val _tmpSectionTitle: String?
            if (_stmt.isNull(_columnIndexOfSectionTitle)) {
              _tmpSectionTitle = null
            } else {
              _tmpSectionTitle = _stmt.getText(_columnIndexOfSectionTitle)
            }
            val _tmpImageRenditions: ImageRenditions?
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfImageRenditions)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfImageRenditions)
            }
            _tmpImageRenditions = _tmp_4?.let{ ImageRenditions(it) }
            val _tmpImageAssetId: ImageAssetId?
            val _tmp_5: String?
            if (_stmt.isNull(_columnIndexOfImageAssetId)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getText(_columnIndexOfImageAssetId)
            }
            // imageAssetId keeps the blank-means-absent rule used elsewhere; here the column is
            // always NULL, so the result is null.
            _tmpImageAssetId = _tmp_5?.takeIf { it.isNotBlank() }?.let{ ImageAssetId(it) }
            val _tmpSectionPosition: Int
            // sectionPosition is the literal 0 from the SQL, while itemPosition carries the
            // collection's real position.
            _tmpSectionPosition = _stmt.getLong(_columnIndexOfSectionPosition).toInt()
            val _tmpItemPosition: Int
            _tmpItemPosition = _stmt.getLong(_columnIndexOfItemPosition).toInt()
            val _tmpLocale: LocaleIso3?
            val _tmp_6: String?
            if (_stmt.isNull(_columnIndexOfLocale)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt.getText(_columnIndexOfLocale)
            }
            _tmpLocale = _tmp_6?.let{ LocaleIso3(it) }
            // The constructor order differs from the column order: uniqueId, locale and itemId
            // come before type, and collectionType comes after sectionPosition. Matching by name,
            // not by position, is needed when this call is changed.
            _item = CatalogDirectoryItem(_tmpId, _tmpUniqueId, _tmpLocale, _tmpItemId, _tmpType, _tmpParentCollectionId, _tmpTitle, _tmpUri, _tmpLibrarySectionId, _tmpSectionId, _tmpSectionTitle, _tmpSectionPosition, _tmpCollectionType, _tmpImageRenditions, _tmpImageAssetId, _tmpItemPosition)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      26 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Reads every CustomCollectionItem across all collections, with no filter and no ordering.
        val _sql: String = "SELECT * FROM CustomCollectionItem"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfCustomCollectionId: Int = getColumnIndexOrThrow(_stmt, "customCollectionId")
          val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
          val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
          val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
          val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
          val _result: MutableList<CustomCollectionItem> = mutableListOf()
          while (_stmt.step()) {
            val _item: CustomCollectionItem
            val _tmpId: CustomCollectionItemId
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfId)
            }
            // id, customCollectionId, locale and itemId are all required wrapped values; any NULL
            // among them throws and aborts the list.
            _tmpId = _tmp?.let { CustomCollectionItemId(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId', but it was NULL.")
            val _tmpCustomCollectionId: CustomCollectionId
            val _tmp_1: String?
            _tmp_1 = _stmt.getText(_columnIndexOfCustomCollectionId)
            _tmpCustomCollectionId = _tmp_1?.let { CustomCollectionId(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.CustomCollectionId', but it was NULL.")
            val _tmpLocale: LocaleIso3
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfLocale)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfLocale)
            }
            _tmpLocale = _tmp_2?.let { LocaleIso3(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
            val _tmpItemId: ItemId
            val _tmp_3: String?
            if (_stmt.isNull(_columnIndexOfItemId)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfItemId)
            }
            _tmpItemId = _tmp_3?.let { ItemId(it) } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
            val _tmpPosition: Int
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
            val _tmpTitle: String
            // title is read as non-null text; the image fields that follow are optional, and blank
            // asset ids become null.
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpImageRenditions: ImageRenditions?
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfImageRenditions)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt.getText(_columnIndexOfImageRenditions)
            }
            _tmpImageRenditions = _tmp_4?.let{ ImageRenditions(it) }
            val _tmpImageAssetId: ImageAssetId?
            val _tmp_5: String?
            if (_stmt.isNull(_columnIndexOfImageAssetId)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt.getText(_columnIndexOfImageAssetId)
            }
            _tmpImageAssetId = _tmp_5?.takeIf { it.isNotBlank() }?.let{ ImageAssetId(it) }
            _item = CustomCollectionItem(_tmpId, _tmpCustomCollectionId, _tmpLocale, _tmpItemId, _tmpPosition, _tmpTitle, _tmpImageRenditions, _tmpImageAssetId)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      27 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Returns column 0 of every DailyStudyStreak row as a Long. With SELECT *, column 0 is the
        // first column declared on that table, so reordering the table's columns changes what this
        // returns.
        val _sql: String = "SELECT * FROM DailyStudyStreak"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _result: MutableList<Long> = mutableListOf()
          while (_stmt.step()) {
            val _item: Long
            val _tmp: Long
            _tmp = _stmt.getLong(0)
            _item = _tmp
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      28 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // Same SQL and result as code 27, reading column 0 of each row straight into the list
        // without a temporary.
        val _sql: String = "SELECT * FROM DailyStudyStreak"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _result: MutableList<Long> = mutableListOf()
          while (_stmt.step()) {
            val _item: Long
            _item = _stmt.getLong(0)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      else -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        // This is the fallback for every code outside 0 to 28. LIMIT 1 means at most one row is
        // read; with more rows, which one comes back is left to SQLite because there is no ORDER
        // BY.
        val _sql: String = "SELECT * FROM DailyStudyStreakServerData LIMIT 1"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfCurrentStreakStartDate: Int = getColumnIndexOrThrow(_stmt, "currentStreakStartDate")
          val _columnIndexOfCurrentStreakDays: Int = getColumnIndexOrThrow(_stmt, "currentStreakDays")
          val _columnIndexOfLongestStreakStartDate: Int = getColumnIndexOrThrow(_stmt, "longestStreakStartDate")
          val _columnIndexOfLongestStreakDays: Int = getColumnIndexOrThrow(_stmt, "longestStreakDays")
          val _result: DailyStudyStreakServerData?
          if (_stmt.step()) {
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpCurrentStreakStartDate: LocalDate
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfCurrentStreakStartDate)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfCurrentStreakStartDate)
            }
            // Both start dates are required. NULL or blank text throws, and other text must parse
            // with LocalDate.parse in ISO year-month-day form, or it throws too.
            _tmpCurrentStreakStartDate = _tmp?.takeIf { it.isNotBlank() }?.let{ LocalDate.parse(it) } ?: error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            val _tmpCurrentStreakDays: Long
            // Streak day counts stay as Long, with no narrowing to Int, unlike the position
            // columns elsewhere.
            _tmpCurrentStreakDays = _stmt.getLong(_columnIndexOfCurrentStreakDays)
            val _tmpLongestStreakStartDate: LocalDate
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfLongestStreakStartDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfLongestStreakStartDate)
            }
            _tmpLongestStreakStartDate = _tmp_1?.takeIf { it.isNotBlank() }?.let{ LocalDate.parse(it) } ?: error("Expected NON-NULL 'kotlinx.datetime.LocalDate', but it was NULL.")
            val _tmpLongestStreakDays: Long
            _tmpLongestStreakDays = _stmt.getLong(_columnIndexOfLongestStreakDays)
            _result = DailyStudyStreakServerData(_tmpId, _tmpCurrentStreakStartDate, _tmpCurrentStreakDays, _tmpLongestStreakStartDate, _tmpLongestStreakDays)
          } else {
            _result = null
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }
}
