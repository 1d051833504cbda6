package org.valnoria.ldssa.shared.model.db.unitprogram.item

import kotlin.time.Instant
import kotlinx.datetime.LocalTime
import org.valnoria.ldssa.shared.model.db.types.UnitProgramSyncItemType
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramDatabase
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramEntityStatus
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubOrgId
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType

@Suppress("ktlint", "NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
@Generated
public class UnitProgramItemDao_Impl(
  __db: RoomDatabase,
) : UnitProgramItemDao {
  private val __db: RoomDatabase
  val __insertAdapterOfUnitProgramItem: EntityInsertAdapter<UnitProgramItem>
  init {
    this.__db = __db
    this.__insertAdapterOfUnitProgramItem = object : EntityInsertAdapter<UnitProgramItem>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `UnitProgramItem` (`id`,`unitNumber`,`subOrgId`,`startDate`,`endDate`,`type`,`startTime`,`title`,`description`,`location`,`presiding`,`conducting`,`accompanist`,`chorister`,`created`,`lastModified`,`status`,`dirty`,`syncedToServer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UnitProgramItem) {
        val _tmp: String? = entity.id?.value
        if (_tmp == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmp)
        }
        val _tmp_1: String? = entity.unitNumber?.value
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp_1)
        }
        val _tmp_2: String? = entity.subOrgId?.value
        if (_tmp_2 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_2)
        }
        statement.bindText(4, entity.startDate.toString())
        val _tmp_3: String? = entity.endDate?.toString()
        if (_tmp_3 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_3)
        }
        val _tmp_4: String = __UnitProgramItemType_enumToString(entity.type)
        statement.bindText(6, _tmp_4)
        val _tmp_5: String? = entity.startTime?.toString()
        if (_tmp_5 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_5)
        }
        statement.bindText(8, entity.title)
        val _tmp_6: String? = entity.description
        if (_tmp_6 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_6)
        }
        val _tmp_7: String? = entity.location
        if (_tmp_7 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_7)
        }
        val _tmp_8: String? = entity.presiding
        if (_tmp_8 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_8)
        }
        val _tmp_9: String? = entity.conducting
        if (_tmp_9 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_9)
        }
        val _tmp_10: String? = entity.accompanist
        if (_tmp_10 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_10)
        }
        val _tmp_11: String? = entity.chorister
        if (_tmp_11 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp_11)
        }
        val _tmp_12: String? = entity.created?.toString()
        if (_tmp_12 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_12)
        }
        statement.bindText(16, entity.lastModified.toString())
        val _tmp_13: String = entity.status.name
        statement.bindText(17, _tmp_13)
        val _tmp_14: Int = if (entity.dirty) 1 else 0
        statement.bindLong(18, _tmp_14.toLong())
        val _tmp_15: Int = if (entity.syncedToServer) 1 else 0
        statement.bindLong(19, _tmp_15.toLong())
      }
    }
  }

  override suspend fun insert(item: UnitProgramItem): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUnitProgramItem.insert(_connection, item)
  }

  public override suspend fun findUnitProgramItemId(
    monday: LocalDate,
    type: UnitProgramItemType,
    unitNumber: UnitNumber?,
    subOrgId: UnitProgramSubOrgId?,
  ): UnitProgramItemId? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT id from UnitProgramItem WHERE startDate = ? AND unitNumber = ? AND type = ? AND subOrgId = ?"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.bindText(1, monday.toString())
      val _tmp: String? = unitNumber?.value
      if (_tmp == null) {
        _stmt.bindNull(2)
      } else {
        _stmt.bindText(2, _tmp)
      }
      val _tmp_1: String = __UnitProgramItemType_enumToString(type)
      _stmt.bindText(3, _tmp_1)
      val _tmp_2: String? = subOrgId?.value
      if (_tmp_2 == null) {
        _stmt.bindNull(4)
      } else {
        _stmt.bindText(4, _tmp_2)
      }
      val _result: UnitProgramItemId?
      if (_stmt.step()) {
        val _tmp_3: String?
        if (_stmt.isNull(0)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(0)
        }
        val _tmpValue: String? = _tmp_3
        _result = _tmpValue?.let { UnitProgramItemId(it) }
      } else {
        _result = null
      }
      _result
    }
  }

  public override suspend fun insert(item: UnitProgramItem, subitems: List<UnitProgramSubitem>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUnitProgramItem.insert(_connection, item)
    _connection.prepare("DELETE FROM UnitProgramSubitem WHERE unitProgramItemId = ?").use { _stmt ->
      _stmt.bindText(1, item.id.value)
      _stmt.step()
    }
    // The subitem rows go through the subitem DAO's insert adapter, on this same connection.
    (__db as UnitProgramDatabase).unitProgramSubitemDao().__insertAdapterOfUnitProgramSubitem.insert(_connection, subitems)
  }

  public override suspend fun getUnitProgramItems(): List<UnitProgramItem> =
      __db.queryList("SELECT $__COLUMNS FROM UnitProgramItem WHERE dirty = 1") { __readUnitProgramItem(it) }

  public override suspend fun deleteAll() {
    __db.execute("DELETE FROM UnitProgramItem")
  }

  public override suspend fun deleteItemsByStatus(status: UnitProgramEntityStatus) {
    __db.execute("DELETE FROM UnitProgramItem WHERE status = ?") {
      it.bindText(1, status.name)
    }
  }

  public override suspend fun deleteItemsBySyncStatusItemType(syncItemType: UnitProgramSyncItemType): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare("UPDATE UnitProgramItem SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM UnitProgramSyncStatus WHERE syncItemType = ?)").use { _stmt ->
      _stmt.bindText(1, syncItemType.name)
      _stmt.step()
    }
    _connection.prepare("DELETE FROM UnitProgramSyncStatus WHERE syncItemType = ?").use { _stmt ->
      _stmt.bindText(1, syncItemType.name)
      _stmt.step()
    }
  }

  /** Reads one row of [__COLUMNS]. */
  private fun __readUnitProgramItem(it: SQLiteStatement): UnitProgramItem = UnitProgramItem(
      id = UnitProgramItemId(it.getText(0)),
      unitNumber = UnitNumber(it.getText(1)),
      subOrgId = UnitProgramSubOrgId(it.getText(2)),
      startDate = LocalDate.parse(it.getText(3)),
      endDate = it.textOrNull(4)?.let { endDate -> LocalDate.parse(endDate) },
      type = __UnitProgramItemType_stringToEnum(it.getText(5)),
      startTime = it.textOrNull(6)?.let { startTime -> LocalTime.parse(startTime) },
      title = it.getText(7),
      description = it.textOrNull(8),
      location = it.textOrNull(9),
      presiding = it.textOrNull(10),
      conducting = it.textOrNull(11),
      accompanist = it.textOrNull(12),
      chorister = it.textOrNull(13),
      created = it.textOrNull(14)?.let { created -> Instant.parse(created) },
      lastModified = Instant.parse(it.getText(15)),
      status = UnitProgramEntityStatus.valueOf(it.getText(16)),
      dirty = it.getLong(17) != 0L,
      syncedToServer = it.getLong(18) != 0L,
  )

  /** Records [lastModified] on the item and marks it for the next sync. */
  public suspend fun updateLastModified(id: UnitProgramItemId, lastModified: Instant) {
    __db.execute("UPDATE UnitProgramItem SET lastModified = ?, dirty = 1 WHERE id = ?") {
      it.bindText(1, lastModified.toString())
      it.bindText(2, id.value)
    }
  }

  public companion object {
    private const val __COLUMNS: String = "id, unitNumber, subOrgId, startDate, endDate, type, startTime, title, description, location, presiding, conducting, accompanist, chorister, created, lastModified, status, dirty, syncedToServer"

    public fun __UnitProgramItemType_enumToString(
      _value: UnitProgramItemType,
    ): String = when (_value) {
      UnitProgramItemType.UNKNOWN -> "UNKNOWN"
      UnitProgramItemType.SACRAMENT_MEETING -> "SACRAMENT_MEETING"
      UnitProgramItemType.RELIEF_SOCIETY_MEETING -> "RELIEF_SOCIETY_MEETING"
      UnitProgramItemType.ELDERS_QUORUM_MEETING -> "ELDERS_QUORUM_MEETING"
    }

    public fun __UnitProgramItemType_stringToEnum(
      _value: String,
    ): UnitProgramItemType = when (_value) {
      "UNKNOWN" -> UnitProgramItemType.UNKNOWN
      "SACRAMENT_MEETING" -> UnitProgramItemType.SACRAMENT_MEETING
      "RELIEF_SOCIETY_MEETING" -> UnitProgramItemType.RELIEF_SOCIETY_MEETING
      "ELDERS_QUORUM_MEETING" -> UnitProgramItemType.ELDERS_QUORUM_MEETING
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }
}
