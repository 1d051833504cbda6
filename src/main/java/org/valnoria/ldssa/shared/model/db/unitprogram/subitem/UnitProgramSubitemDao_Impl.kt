/*
 * Stores and reads UnitProgramSubitem rows in a Room database. Writes go through adapter objects
 * inside performSuspending write transactions. Reads by id or by item type, date and unit bind
 * parameters to hand-written SQL and convert each column by index, while the rest go through the
 * queryList, queryOne, execute and observeList helpers. Enum columns hold each entry's name and
 * are turned back by the companion's converters, which throw on text they do not know. The joined
 * queries share one SELECT string and one row reader whose column indices must stay in step. Each
 * query binds values in the order of its SQL placeholders, not in the order of the method's
 * parameters.
 */
package org.valnoria.ldssa.shared.model.db.unitprogram.subitem

import org.valnoria.ldssa.shared.model.db.banner.banner.BannerDaoInsertionAdapter
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.UpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.db.util.observeList
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.db.util.queryOne
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalTime
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramEntityStatus
import org.valnoria.ldssa.shared.model.db.unitprogram.item.UnitProgramItem
import org.valnoria.ldssa.shared.model.db.unitprogram.item.UnitProgramItemDao_Impl
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubOrgId
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemType

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST",
    "LocalVariableName",
    "RedundantVisibilityModifier"
)
/**
 * Takes the RoomDatabase and serves every UnitProgramSubitemDao call against it.
 */
public class UnitProgramSubitemDao_Impl(
    __db: RoomDatabase
) : UnitProgramSubitemDao {
  /**
   * Every read and write runs on this database, either through performSuspending or through the
   * util helpers.
   */
  val __db: RoomDatabase

  /**
   * Used by insert for one row and by batchInsertUnitProgramSubitems for a list.
   */
  val __insertAdapterOfUnitProgramSubitem: BannerDaoInsertionAdapter =
      BannerDaoInsertionAdapter(this, 1)

  /**
   * Its handle serves delete; its bind serves the batch delete, which prepares its own statement.
   */
  val __deleteAdapterOfUnitProgramSubitem: UnitProgramSubitemDeleteAdapter =
      UnitProgramSubitemDeleteAdapter()

  /**
   * Used by update only.
   */
  val __updateAdapterOfUnitProgramSubitem: UpdateAdapter =
      UpdateAdapter(this, 1)

  /**
   * Kotlin runs property initializers and init blocks in declaration order, so the adapters above
   * are built with this before __db is assigned here.
   */
  init {
    this.__db = __db
  }

  /**
   * With these flags the insert runs on a writer connection inside a transaction.
   */
  public override suspend fun insert(row: UnitProgramSubitem):
      Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUnitProgramSubitem.insert(_connection, row)
  }

  /**
   * Removes the row through the delete adapter within a write transaction.
   */
  public override suspend fun delete(row: UnitProgramSubitem):
      Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfUnitProgramSubitem.handle(_connection, row)
  }

  /**
   * Updates the row through the update adapter within a write transaction.
   */
  public override suspend fun update(row: UnitProgramSubitem):
      Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfUnitProgramSubitem.handle(_connection, row)
  }

  /**
   * Returns the highest position among TOPIC subitems whose item has the given start date, unit
   * number and item type. The subitem type is fixed here and is not taken from the caller. MAX
   * yields one row even when nothing matches, and that row holds NULL, so no match gives null.
   * Example: matching positions 0, 2 and 5 give 5.
   */
  public override
      suspend fun getMaxPosition(unitNumber: UnitNumber?,date: LocalDate?,unitProgramItemType: UnitProgramItemType):
      Int? = performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "\n"              +
        "        SELECT MAX(position)"                                                     + "\n"+
        "        FROM UnitProgramSubitem"                                                  + "\n"+
        "            JOIN UnitProgramItem ON unitProgramItemId = UnitProgramItem.id"       + "\n"+
        "        WHERE startDate = ?"                                                      + "\n"+
        "            AND UnitProgramItem.unitNumber = ?"                                   + "\n"+
        "            AND UnitProgramItem.type = ?"                                         + "\n"+
        "            AND UnitProgramSubitem.type = ?"                                      + "\n"+
        "    "
    // The finally block closes the statement whether binding, stepping or reading throws.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Placeholders are bound in SQL order, so the date goes first although it is the second
      // parameter. A null date or unit number binds NULL, and startDate = NULL is never true in
      // SQL, so the result is then null.
      val _tmp: String? = date?.toString()
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp)
      }
      _argIndex = 2
      val _tmpUnitNumber: String? = unitNumber?.value
      if (_tmpUnitNumber == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpUnitNumber)
      }
      _argIndex = 3
      // The item type is bound as its entry name, for example SACRAMENT_MEETING.
      _stmt.bindText(_argIndex, __UnitProgramItemType_enumToString(unitProgramItemType))
      _argIndex = 4
      _stmt.bindText(_argIndex, __UnitProgramSubitemType_enumToString(UnitProgramSubitemType.TOPIC))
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

  /**
   * Loads one subitem by id, or returns null. The inner joins also require the subitem's item to
   * exist and to have a UnitSubOrgInfo row for its subOrgId, so a subitem failing either check
   * returns null. When several UnitSubOrgInfo rows match, only the first joined row is read.
   */
  public override suspend fun findUnitProgramSubitemById(id: UnitProgramSubitemId):
      UnitProgramSubitem? = performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "\n"              +
        "        SELECT UnitProgramSubitem.id AS id,"                                      + "\n"+
        "               UnitProgramSubitem.unitProgramItemId,"                             + "\n"+
        "               UnitProgramSubitem.subType,"                                       + "\n"+
        "               UnitProgramSubitem.type AS type,"                                  + "\n"+
        "               UnitProgramSubitem.subtype AS subType,"                            + "\n"+
        "               UnitProgramSubitem.title AS title,"                                + "\n"+
        "               UnitProgramSubitem.url,"                                           + "\n"+
        "               UnitProgramSubitem.imageRenditions,"                               + "\n"+
        "               UnitProgramSubitem.imageAssetId,"                                  + "\n"+
        "               UnitProgramSubitem.position,"                                      + "\n"+
        "               UnitProgramSubitem.description"                                    + "\n"+
        "        FROM UnitProgramSubitem"                                                  + "\n"+
        "            JOIN UnitProgramItem ON unitProgramItemId = UnitProgramItem.id"       + "\n"+
        "            JOIN UnitSubOrgInfo ON UnitSubOrgInfo.subOrgId = UnitProgramItem.subOrgId" + "\n"+
        "        WHERE UnitProgramSubitem.id = ?"                                          + "\n"+
        "    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmpId: String = id.value
      _stmt.bindText(_argIndex, _tmpId)
      val _result: UnitProgramSubitem?
      if (_stmt.step()) {
        // Indices follow the SELECT list. Column 4 (subtype AS subType) is selected but never
        // read, so title sits at 5. This query does not select number, so the subitem is built
        // with number null.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfUnitProgramItemId: Int = 1
        val _columnIndexOfSubType: Int = 2
        val _columnIndexOfType: Int = 3
        val _columnIndexOfTitle: Int = 5
        val _columnIndexOfUrl: Int = 6
        val _columnIndexOfImageRenditions: Int = 7
        val _columnIndexOfImageAssetId: Int = 8
        val _columnIndexOfPosition: Int = 9
        val _columnIndexOfDescription: Int = 10
        val _tmpId_1: UnitProgramSubitemId
        // A NULL id or item id aborts the read, because error() throws IllegalStateException.
        if (_stmt.isNull(_columnIndexOfId)) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId', but it was NULL.")
        } else {
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfId)
          _tmpId_1 = UnitProgramSubitemId(_tmp)
        }
        val _tmpUnitProgramItemId: UnitProgramItemId
        if (_stmt.isNull(_columnIndexOfUnitProgramItemId)) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.UnitProgramItemId', but it was NULL.")
        } else {
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfUnitProgramItemId)
          _tmpUnitProgramItemId = UnitProgramItemId(_tmp_1)
        }
        val _tmpSubType: UnitProgramSubitemSubType
        // Enum text the companion converters do not know throws IllegalArgumentException.
        _tmpSubType = __UnitProgramSubitemSubType_stringToEnum(_stmt.getText(_columnIndexOfSubType))
        val _tmpType: UnitProgramSubitemType
        _tmpType = __UnitProgramSubitemType_stringToEnum(_stmt.getText(_columnIndexOfType))
        val _tmpTitle: String
        // Title is read without a NULL check, unlike url and description.
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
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
        // When renditions text is present it is passed unchanged to ImageRenditions.
        if (_tmp_2 == null) {
          _tmpImageRenditions = null
        } else {
          _tmpImageRenditions = ImageRenditions(_tmp_2)
        }
        val _tmpImageAssetId: ImageAssetId?
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfImageAssetId)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfImageAssetId)
        }
        val _tmp_4: ImageAssetId?
        if (_tmp_3 != null && !_tmp_3.isBlank()) {
          _tmp_4 = ImageAssetId(_tmp_3)
        } else {
          _tmp_4 = null
        }
        _tmpImageAssetId = _tmp_4
        val _tmpPosition: Int
        // Position comes back as a 64-bit integer and is narrowed with toInt, which keeps only its
        // low 32 bits.
        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        // Arguments are positional, and the seventh is number, which is always null here.
        _result = UnitProgramSubitem(_tmpId_1,_tmpUnitProgramItemId,_tmpType,_tmpSubType,_tmpTitle,_tmpDescription,null,_tmpUrl,_tmpImageRenditions,_tmpImageAssetId,_tmpPosition)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Lists the subitems of items that have the given type, start date and unit number, ordered by
   * position. Rows pass through the same joins as findUnitProgramSubitemById. Items without a
   * UnitSubOrgInfo row contribute nothing, and a subitem appears once for each matching
   * UnitSubOrgInfo row.
   */
  public override suspend fun getUnitProgramSubitems(itemType: UnitProgramItemType,
      date: LocalDate, subUnitNumber: UnitNumber?): List<UnitProgramSubitem> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "\n"              +
        "        SELECT UnitProgramSubitem.id AS id,"                                      + "\n"+
        "               UnitProgramSubitem.unitProgramItemId,"                             + "\n"+
        "               UnitProgramSubitem.subType,"                                       + "\n"+
        "               UnitProgramSubitem.type AS type,"                                  + "\n"+
        "               UnitProgramSubitem.subtype AS subType,"                            + "\n"+
        "               UnitProgramSubitem.title AS title,"                                + "\n"+
        "               UnitProgramSubitem.url,"                                           + "\n"+
        "               UnitProgramSubitem.imageRenditions,"                               + "\n"+
        "               UnitProgramSubitem.imageAssetId,"                                  + "\n"+
        "               UnitProgramSubitem.position,"                                      + "\n"+
        "               UnitProgramSubitem.description"                                    + "\n"+
        "        FROM UnitProgramSubitem"                                                  + "\n"+
        "            JOIN UnitProgramItem ON unitProgramItemId = UnitProgramItem.id"       + "\n"+
        "            JOIN UnitSubOrgInfo ON UnitSubOrgInfo.subOrgId = UnitProgramItem.subOrgId" + "\n"+
        "        WHERE UnitProgramItem.type = ?"                                           + "\n"+
        "        AND UnitProgramItem.startDate = ?"                                        + "\n"+
        "        AND UnitProgramItem.unitNumber = ?"                                       + "\n"+
        "        ORDER BY UnitProgramSubitem.position"                                     + "\n"+
        "    "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, __UnitProgramItemType_enumToString(itemType))
      _argIndex = 2
      // LocalDate.toString gives ISO yyyy-MM-dd text, which has to match how startDate is stored.
      _stmt.bindText(_argIndex, date.toString())
      _argIndex = 3
      val _tmp: String?
      if (subUnitNumber == null) {
        _tmp = null
      } else {
        _tmp = subUnitNumber.value
      }
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp)
      }
      // When no row matches, the method returns an empty list, not null.
      val _result: MutableList<UnitProgramSubitem> = mutableListOf()
      while (_stmt.step()) {
        val _item: UnitProgramSubitem
        // Same column layout as findUnitProgramSubitemById: column 4 is skipped and number is not
        // selected.
        val _columnIndexOfId: Int = 0
        val _columnIndexOfUnitProgramItemId: Int = 1
        val _columnIndexOfSubType: Int = 2
        val _columnIndexOfType: Int = 3
        val _columnIndexOfTitle: Int = 5
        val _columnIndexOfUrl: Int = 6
        val _columnIndexOfImageRenditions: Int = 7
        val _columnIndexOfImageAssetId: Int = 8
        val _columnIndexOfPosition: Int = 9
        val _columnIndexOfDescription: Int = 10
        val _tmpId: UnitProgramSubitemId
        if (_stmt.isNull(_columnIndexOfId)) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId', but it was NULL.")
        } else {
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfId)
          _tmpId = UnitProgramSubitemId(_tmp_1)
        }
        val _tmpUnitProgramItemId: UnitProgramItemId
        if (_stmt.isNull(_columnIndexOfUnitProgramItemId)) {
          error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.UnitProgramItemId', but it was NULL.")
        } else {
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfUnitProgramItemId)
          _tmpUnitProgramItemId = UnitProgramItemId(_tmp_2)
        }
        val _tmpSubType: UnitProgramSubitemSubType
        _tmpSubType = __UnitProgramSubitemSubType_stringToEnum(_stmt.getText(_columnIndexOfSubType))
        val _tmpType: UnitProgramSubitemType
        _tmpType = __UnitProgramSubitemType_stringToEnum(_stmt.getText(_columnIndexOfType))
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpImageRenditions: ImageRenditions?
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfImageRenditions)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfImageRenditions)
        }
        if (_tmp_3 == null) {
          _tmpImageRenditions = null
        } else {
          _tmpImageRenditions = ImageRenditions(_tmp_3)
        }
        val _tmpImageAssetId: ImageAssetId?
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfImageAssetId)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfImageAssetId)
        }
        val _tmp_5: ImageAssetId?
        if (_tmp_4 != null && !_tmp_4.isBlank()) {
          _tmp_5 = ImageAssetId(_tmp_4)
        } else {
          _tmp_5 = null
        }
        _tmpImageAssetId = _tmp_5
        val _tmpPosition: Int
        _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        // number is passed as null because this query does not select it.
        _item =
            UnitProgramSubitem(_tmpId,_tmpUnitProgramItemId,_tmpType,_tmpSubType,_tmpTitle,_tmpDescription,null,_tmpUrl,_tmpImageRenditions,_tmpImageAssetId,_tmpPosition)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads every subitem with no join, filter or ORDER BY. Unlike the hand-written queries above,
   * it fills in number, and it includes subitems whose item is missing. Column indices follow the
   * SELECT list written inline.
   */
  public override suspend fun getAll(): List<UnitProgramSubitem> =
      __db.queryList("SELECT id, unitProgramItemId, type, subType, title, description, number, url, imageRenditions, imageAssetId, position FROM UnitProgramSubitem") {
    UnitProgramSubitem(
        id = UnitProgramSubitemId(it.getText(0)),
        unitProgramItemId = UnitProgramItemId(it.getText(1)),
        type = __UnitProgramSubitemType_stringToEnum(it.getText(2)),
        subType = __UnitProgramSubitemSubType_stringToEnum(it.getText(3)),
        title = it.getText(4),
        description = it.textOrNull(5),
        number = it.textOrNull(6),
        url = it.textOrNull(7),
        imageRenditions = it.textOrNull(8)?.let { renditions -> ImageRenditions(renditions) },
        imageAssetId = it.textOrNull(9)?.takeIf { assetId -> assetId.isNotBlank() }?.let { assetId -> ImageAssetId(assetId) },
        position = it.getLong(10).toInt(),
    )
  }

  /**
   * Lists one item's subitems by item id, ordered by position, using the same column layout as
   * getAll. Its name differs from getUnitProgramSubitems only by the capital I, and it takes an
   * item id instead of type, date and unit. The binder lambda fills the single placeholder.
   */
  public override suspend fun getUnitProgramSubItems(unitProgramItemId: UnitProgramItemId): List<UnitProgramSubitem> =
      __db.queryList("SELECT id, unitProgramItemId, type, subType, title, description, number, url, imageRenditions, imageAssetId, position FROM UnitProgramSubitem WHERE unitProgramItemId = ? ORDER BY position", {
    it.bindText(1, unitProgramItemId.value)
  }) {
    UnitProgramSubitem(
        id = UnitProgramSubitemId(it.getText(0)),
        unitProgramItemId = UnitProgramItemId(it.getText(1)),
        type = __UnitProgramSubitemType_stringToEnum(it.getText(2)),
        subType = __UnitProgramSubitemSubType_stringToEnum(it.getText(3)),
        title = it.getText(4),
        description = it.textOrNull(5),
        number = it.textOrNull(6),
        url = it.textOrNull(7),
        imageRenditions = it.textOrNull(8)?.let { renditions -> ImageRenditions(renditions) },
        imageAssetId = it.textOrNull(9)?.takeIf { assetId -> assetId.isNotBlank() }?.let { assetId -> ImageAssetId(assetId) },
        position = it.getLong(10).toInt(),
    )
  }

  /**
   * The statement touches only the UnitProgramSubitem table.
   */
  public override suspend fun deleteAll() {
    __db.execute("DELETE FROM UnitProgramSubitem")
  }

  /**
   * Loads one subitem joined to its item by subitem id. It returns null when the subitem or its
   * item is absent. The WHERE clause is appended after the shared JOIN, which is why it starts
   * with a space.
   */
  public override suspend fun findSubitemWithItemById(id: UnitProgramSubitemId): UnitProgramSubitemWithUnitProgramItem? =
      __db.queryOne(__subitemWithItemSelect + " WHERE UnitProgramSubitem.id = ?", {
    it.bindText(1, id.value)
  }) { __subitemWithItem(it) }

  /**
   * Observes subitems whose item matches the unit number, item type and start date, ordered by
   * position. Values are bound as unit, type, date to follow the WHERE clause, not the parameter
   * list.
   */
  public override fun getSubitemsByUnitDateAndItemType(unitNumber: UnitNumber,
      unitProgramItemType: UnitProgramItemType, date: LocalDate): Flow<List<UnitProgramSubitemWithUnitProgramItem>> =
      __db.observeList(__subitemWithItemTables,
          __subitemWithItemSelect +
          " WHERE UnitProgramItem.unitNumber = ? AND UnitProgramItem.type = ? AND UnitProgramItem.startDate = ?" +
          " ORDER BY UnitProgramSubitem.position", {
    it.bindText(1, unitNumber.value)
    it.bindText(2, __UnitProgramItemType_enumToString(unitProgramItemType))
    it.bindText(3, date.toString())
  }) { __subitemWithItem(it) }

  /**
   * Observes subitems of one type in a unit whose title or number contains filterText. The same
   * text is bound to both LIKE placeholders, so "12" matches a number "112" or a title "Hymn 12".
   * An empty filterText gives '%%', which matches any non-NULL value. The % and _ characters
   * inside filterText still act as wildcards, and SQLite's LIKE ignores ASCII case by default. A
   * NULL number fails its LIKE, so the title alone decides. Later start dates come first.
   */
  public override fun getSubitemsByTypeAndUnit(unitProgramSubitemType: UnitProgramSubitemType,
      unitNumber: UnitNumber, filterText: String): Flow<List<UnitProgramSubitemWithUnitProgramItem>> =
      __db.observeList(__subitemWithItemTables,
          __subitemWithItemSelect +
          " WHERE UnitProgramSubitem.type = ? AND UnitProgramItem.unitNumber = ?" +
          " AND (UnitProgramSubitem.title LIKE '%' || ? || '%' OR UnitProgramSubitem.number LIKE '%' || ? || '%')" +
          " ORDER BY UnitProgramItem.startDate DESC, UnitProgramSubitem.position", {
    it.bindText(1, __UnitProgramSubitemType_enumToString(unitProgramSubitemType))
    it.bindText(2, unitNumber.value)
    it.bindText(3, filterText)
    it.bindText(4, filterText)
  }) { __subitemWithItem(it) }

  /**
   * Works like getSubitemsByUnitDateAndItemType but filters by subitem type instead of item type.
   * Position orders the rows within the one date.
   */
  public override fun getSubitemsByTypeDateAndUnit(unitProgramSubitemType: UnitProgramSubitemType,
      date: LocalDate, unitNumber: UnitNumber): Flow<List<UnitProgramSubitemWithUnitProgramItem>> =
      __db.observeList(__subitemWithItemTables,
          __subitemWithItemSelect +
          " WHERE UnitProgramSubitem.type = ? AND UnitProgramItem.startDate = ? AND UnitProgramItem.unitNumber = ?" +
          " ORDER BY UnitProgramSubitem.position", {
    it.bindText(1, __UnitProgramSubitemType_enumToString(unitProgramSubitemType))
    it.bindText(2, date.toString())
    it.bindText(3, unitNumber.value)
  }) { __subitemWithItem(it) }

  /**
   * Spans all dates of one item type in a unit. Rows are ordered by start date, oldest first, then
   * by position within each date.
   */
  public override fun getSubitemsByTypeItemTypeAndUnit(unitProgramSubitemType: UnitProgramSubitemType,
      unitProgramItemType: UnitProgramItemType, unitNumber: UnitNumber): Flow<List<UnitProgramSubitemWithUnitProgramItem>> =
      __db.observeList(__subitemWithItemTables,
          __subitemWithItemSelect +
          " WHERE UnitProgramSubitem.type = ? AND UnitProgramItem.type = ? AND UnitProgramItem.unitNumber = ?" +
          " ORDER BY UnitProgramItem.startDate, UnitProgramSubitem.position", {
    it.bindText(1, __UnitProgramSubitemType_enumToString(unitProgramSubitemType))
    it.bindText(2, __UnitProgramItemType_enumToString(unitProgramItemType))
    it.bindText(3, unitNumber.value)
  }) { __subitemWithItem(it) }

  /**
   * Reads one row of [__subitemWithItemSelect]: the subitem's 11 columns, then the item's 19.
   */
  private fun __subitemWithItem(it: SQLiteStatement): UnitProgramSubitemWithUnitProgramItem =
      UnitProgramSubitemWithUnitProgramItem(
    unitProgramSubitem = UnitProgramSubitem(
        id = UnitProgramSubitemId(it.getText(0)),
        unitProgramItemId = UnitProgramItemId(it.getText(1)),
        type = __UnitProgramSubitemType_stringToEnum(it.getText(2)),
        subType = __UnitProgramSubitemSubType_stringToEnum(it.getText(3)),
        title = it.getText(4),
        description = it.textOrNull(5),
        number = it.textOrNull(6),
        url = it.textOrNull(7),
        imageRenditions = it.textOrNull(8)?.let { renditions -> ImageRenditions(renditions) },
        imageAssetId = it.textOrNull(9)?.takeIf { assetId -> assetId.isNotBlank() }?.let { assetId -> ImageAssetId(assetId) },
        position = it.getLong(10).toInt(),
    ),
    unitProgramItem = UnitProgramItem(
        id = UnitProgramItemId(it.getText(11)),
        unitNumber = UnitNumber(it.getText(12)),
        subOrgId = UnitProgramSubOrgId(it.getText(13)),
        startDate = LocalDate.parse(it.getText(14)),
        endDate = it.textOrNull(15)?.let { endDate -> LocalDate.parse(endDate) },
        type = UnitProgramItemDao_Impl.__UnitProgramItemType_stringToEnum(it.getText(16)),
        startTime = it.textOrNull(17)?.let { startTime -> LocalTime.parse(startTime) },
        title = it.getText(18),
        description = it.textOrNull(19),
        location = it.textOrNull(20),
        presiding = it.textOrNull(21),
        conducting = it.textOrNull(22),
        accompanist = it.textOrNull(23),
        chorister = it.textOrNull(24),
        created = it.textOrNull(25)?.let { created -> Instant.parse(created) },
        lastModified = Instant.parse(it.getText(26)),
        status = UnitProgramEntityStatus.valueOf(it.getText(27)),
        dirty = it.getLong(28) != 0L,
        syncedToServer = it.getLong(29) != 0L,
    ),
  )

  /**
   * Inserts the whole list inside one write transaction through the adapter's list overload.
   */
  public override suspend fun batchInsertUnitProgramSubitems(rows: List<UnitProgramSubitem>):
      Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUnitProgramSubitem.insert(_connection, rows)
  }

  /**
   * Deletes each listed subitem by id with one prepared statement, all inside a single write
   * transaction. Null entries are skipped, and an id with no row deletes nothing.
   */
  public override suspend fun batchDeleteUnitProgramSubitems(rows: List<UnitProgramSubitem>):
      Unit = performSuspending(__db, false, true) { _connection ->
    val _entities: Iterable<UnitProgramSubitem?>? = rows
    if (_entities != null) {
      // use closes the statement after the loop, even if a step throws.
      _connection.prepare("DELETE FROM `UnitProgramSubitem` WHERE `id` = ?").use { _stmt ->
        for (_entity in _entities) {
          if (_entity != null) {
            // The delete adapter's bind fills the id placeholder from the entity.
            __deleteAdapterOfUnitProgramSubitem.bind(_stmt, _entity)
            _stmt.step()
            // The statement has to be reset before it can be bound and stepped again for the next
            // entity.
            _stmt.reset()
            getTotalChangedRows(_connection)
          }
        }
      }
    }
  }

  /**
   * Writes a subitem subtype as its entry name. The when has no else, so a new
   * UnitProgramSubitemSubType entry stops compilation until it is mapped here. The reverse
   * converter must be extended by hand, or reading the new text throws.
   */
  fun __UnitProgramSubitemSubType_enumToString(_value: UnitProgramSubitemSubType): String =
      when(_value) {
    UnitProgramSubitemSubType.UNKNOWN ->
        "UNKNOWN"
    UnitProgramSubitemSubType.OPENING ->
        "OPENING"
    UnitProgramSubitemSubType.CLOSING ->
        "CLOSING"
    UnitProgramSubitemSubType.SACRAMENT ->
        "SACRAMENT"
    UnitProgramSubitemSubType.ADDITIONAL ->
        "ADDITIONAL"
    UnitProgramSubitemSubType.GENERAL -> "GENERAL"
    UnitProgramSubitemSubType.OPENING_HYMN -> "OPENING_HYMN"
    UnitProgramSubitemSubType.SACRAMENT_HYMN -> "SACRAMENT_HYMN"
    UnitProgramSubitemSubType.MUSIC_SELECTION -> "MUSIC_SELECTION"
    UnitProgramSubitemSubType.ADDITIONAL_HYMN -> "ADDITIONAL_HYMN"
    UnitProgramSubitemSubType.CLOSING_HYMN -> "CLOSING_HYMN"
  }

  /**
   * Holds the shared join query and the enum converters, which can be used without an instance.
   * UnitProgramItemType is only written here; reading it back uses UnitProgramItemDao_Impl's
   * converter.
   */
  public companion object {
    /** The tables whose changes re-run the subitem-with-item queries. */
    val __subitemWithItemTables: Array<String> = arrayOf("UnitProgramSubitem", "UnitProgramItem")

    /** Each subitem joined to its item, in the column order [__subitemWithItem] reads. */
    const val __subitemWithItemSelect: String =
        "SELECT UnitProgramSubitem.id, UnitProgramSubitem.unitProgramItemId, UnitProgramSubitem.type," +
        " UnitProgramSubitem.subType, UnitProgramSubitem.title, UnitProgramSubitem.description," +
        " UnitProgramSubitem.number, UnitProgramSubitem.url, UnitProgramSubitem.imageRenditions," +
        " UnitProgramSubitem.imageAssetId, UnitProgramSubitem.position," +
        " UnitProgramItem.id, UnitProgramItem.unitNumber, UnitProgramItem.subOrgId, UnitProgramItem.startDate," +
        " UnitProgramItem.endDate, UnitProgramItem.type, UnitProgramItem.startTime, UnitProgramItem.title," +
        " UnitProgramItem.description, UnitProgramItem.location, UnitProgramItem.presiding," +
        " UnitProgramItem.conducting, UnitProgramItem.accompanist, UnitProgramItem.chorister," +
        " UnitProgramItem.created, UnitProgramItem.lastModified, UnitProgramItem.status," +
        " UnitProgramItem.dirty, UnitProgramItem.syncedToServer" +
        " FROM UnitProgramSubitem JOIN UnitProgramItem ON UnitProgramSubitem.unitProgramItemId = UnitProgramItem.id"

    /**
     * Binds item types as their entry names, for example ELDERS_QUORUM_MEETING. This text must
     * match what UnitProgramItemDao_Impl's converter reads.
     */
    fun __UnitProgramItemType_enumToString(_value: UnitProgramItemType): String = when(_value) {
      UnitProgramItemType.UNKNOWN ->
          "UNKNOWN"
      UnitProgramItemType.SACRAMENT_MEETING ->
          "SACRAMENT_MEETING"
      UnitProgramItemType.RELIEF_SOCIETY_MEETING ->
          "RELIEF_SOCIETY_MEETING"
      UnitProgramItemType.ELDERS_QUORUM_MEETING ->
          "ELDERS_QUORUM_MEETING"
    }

    /**
     * Reverses the subtype writer above. Text that is not an exact, case-sensitive entry name,
     * such as "opening", throws IllegalArgumentException, and that fails the whole read.
     */
    fun __UnitProgramSubitemSubType_stringToEnum(_value: String): UnitProgramSubitemSubType =
        when (_value) {
      "UNKNOWN" ->
          UnitProgramSubitemSubType.UNKNOWN
      "OPENING" ->
          UnitProgramSubitemSubType.OPENING
      "SACRAMENT" ->
          UnitProgramSubitemSubType.SACRAMENT
      "CLOSING" ->
          UnitProgramSubitemSubType.CLOSING
      "ADDITIONAL" ->
          UnitProgramSubitemSubType.ADDITIONAL
      "GENERAL" -> UnitProgramSubitemSubType.GENERAL
      "OPENING_HYMN" -> UnitProgramSubitemSubType.OPENING_HYMN
      "SACRAMENT_HYMN" -> UnitProgramSubitemSubType.SACRAMENT_HYMN
      "MUSIC_SELECTION" -> UnitProgramSubitemSubType.MUSIC_SELECTION
      "ADDITIONAL_HYMN" -> UnitProgramSubitemSubType.ADDITIONAL_HYMN
      "CLOSING_HYMN" -> UnitProgramSubitemSubType.CLOSING_HYMN
          else ->
          throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
    }

    /**
     * Writes subitem types as entry names. getMaxPosition uses it to bind its fixed TOPIC filter.
     */
    fun __UnitProgramSubitemType_enumToString(_value: UnitProgramSubitemType): String =
        when(_value) {
      UnitProgramSubitemType.UNKNOWN ->
          "UNKNOWN"
      UnitProgramSubitemType.MUSIC ->
          "MUSIC"
      UnitProgramSubitemType.PRAYER ->
          "PRAYER"
      UnitProgramSubitemType.SPEAKER ->
          "SPEAKER"
      UnitProgramSubitemType.TOPIC ->
          "TOPIC"
      UnitProgramSubitemType.ANNOUNCEMENT ->
          "ANNOUNCEMENT"
    }

    /**
     * Reverses the type writer, so each entry makes the round trip TOPIC to "TOPIC" to TOPIC. Any
     * other text throws IllegalArgumentException.
     */
    fun __UnitProgramSubitemType_stringToEnum(_value: String): UnitProgramSubitemType =
        when (_value) {
      "UNKNOWN" ->
          UnitProgramSubitemType.UNKNOWN
      "MUSIC" ->
          UnitProgramSubitemType.MUSIC
      "PRAYER" ->
          UnitProgramSubitemType.PRAYER
      "SPEAKER" ->
          UnitProgramSubitemType.SPEAKER
      "TOPIC" ->
          UnitProgramSubitemType.TOPIC
      "ANNOUNCEMENT" ->
          UnitProgramSubitemType.ANNOUNCEMENT
          else ->
          throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
    }
  }
}
