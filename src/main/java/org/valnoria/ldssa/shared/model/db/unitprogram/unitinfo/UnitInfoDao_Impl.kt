/*
 * Room data access for the UnitInfo table: it writes units through an INSERT OR REPLACE adapter
 * and reads them through one-shot suspend queries or Flows that re-run when the table changes.
 * Most reads share the COLUMNS list and readUnitInfo, which maps columns by position. The
 * meeting-day lookup instead hands a UnitInfoDaoQuery with id 0 to performSuspending. Values are
 * written in the same text and integer forms the readers parse back: LocalTime text, DayOfWeek
 * names and 1 or 0 for booleans.
 */
package org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalTime
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.db.util.observeList
import org.valnoria.ldssa.shared.model.db.util.observeOne
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement

import kotlinx.datetime.DayOfWeek

internal class UnitInfoDao_Impl(
  __db: RoomDatabase,
) {
  private val __db: RoomDatabase

  val __insertAdapterOfUnitInfo: EntityInsertAdapter<UnitInfo>

  init {
    this.__db = __db
    // Binds a UnitInfo into the seven placeholders in declaration order; the indexes 1 to 7 must
    // match the column list in createQuery.
    this.__insertAdapterOfUnitInfo = object : EntityInsertAdapter<UnitInfo>() {
      // OR REPLACE makes a second insert with an existing unitNumber overwrite that row instead of
      // failing.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `UnitInfo` (`unitNumber`,`name`,`isHomeUnit`,`sacramentStartTime`,`blockStartTime`,`meetingDayOfWeek`,`isVisitingUnit`) VALUES (?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: UnitInfo) {
        statement.bindText(1, entity.unitNumber.value)
        statement.bindText(2, entity.name)
        val _tmp: Int = if (entity.isHomeUnit) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        // Times are stored as LocalTime text, which readers turn back into a LocalTime with
        // LocalTime.parse.
        val _tmp_1: String? = entity.sacramentStartTime?.toString()
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
        val _tmp_2: String? = entity.blockStartTime?.toString()
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_2)
        }
        // The enum name is stored so that __DayOfWeek_stringToEnum can map it back exactly.
        val _tmp_3: String? = entity.meetingDayOfWeek?.name
        if (_tmp_3 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_3)
        }
        val _tmp_4: Int = if (entity.isVisitingUnit) 1 else 0
        statement.bindLong(7, _tmp_4.toLong())
      }
    }
  }

  /**
   * The flow re-queries whenever UnitInfo changes; the 0 fallback covers a statement that yields
   * no row.
   */
  fun getCountFlow(): Flow<Int> =
    createFlow(__db, false, arrayOf("UnitInfo")) { _connection ->
      _connection.prepare("SELECT count(1) FROM UnitInfo").use { if (it.step()) it.getLong(0).toInt() else 0 }
    }

  /**
   * Rows come back sorted by name and are mapped by column position through readUnitInfo.
   */
  suspend fun getAll(): List<UnitInfo> = __db.queryList("SELECT $COLUMNS FROM UnitInfo ORDER BY name", row = ::readUnitInfo)

  fun getAllFlow(): Flow<List<UnitInfo>> = __db.observeList(arrayOf("UnitInfo"), "SELECT $COLUMNS FROM UnitInfo ORDER BY name", row = ::readUnitInfo)

  suspend fun findByUnitNumber(unitNumber: UnitNumber): UnitInfo? =
    __db.queryOne("SELECT $COLUMNS FROM UnitInfo WHERE unitNumber = ?", { it.bindText(1, unitNumber.value) }, ::readUnitInfo)

  fun getUnitInfoByUnitNumberFlow(unitNumber: UnitNumber): Flow<UnitInfo?> =
    __db.observeOne(arrayOf("UnitInfo"), "SELECT $COLUMNS FROM UnitInfo WHERE unitNumber = ?", { it.bindText(1, unitNumber.value) }, ::readUnitInfo)

  /**
   * Query id 0 makes UnitInfoDaoQuery return only the meeting day, run read-only and outside a
   * transaction; the cast is needed because invoke returns Any?.
   */
  suspend fun findMeetingDayByUnitNumber(unitNumber: UnitNumber): DayOfWeek? =
    performSuspending(__db, true, false, UnitInfoDaoQuery(unitNumber, 0)) as DayOfWeek?

  /** Reads a row of [COLUMNS]. */
  private fun readUnitInfo(statement: SQLiteStatement): UnitInfo = UnitInfo(
    unitNumber = UnitNumber(statement.getText(0)),
    name = statement.getText(1),
    isHomeUnit = statement.getLong(2) != 0L,
    sacramentStartTime = statement.textOrNull(3)?.let { LocalTime.parse(it) },
    blockStartTime = statement.textOrNull(4)?.let { LocalTime.parse(it) },
    meetingDayOfWeek = statement.textOrNull(5)?.let { __DayOfWeek_stringToEnum(it) },
    isVisitingUnit = statement.getLong(6) != 0L,
  )

  /**
   * No ORDER BY, so the order of the returned numbers is whatever SQLite yields.
   */
  suspend fun getUnitNumbers(): List<UnitNumber> =
    __db.queryList("SELECT unitNumber FROM UnitInfo") { UnitNumber(it.getText(0)) }

  /**
   * Delegates to getUnitNumbers, so both methods always return the same list.
   */
  suspend fun findAllUnitNumbers(): List<UnitNumber> = getUnitNumbers()

  /** Writes the unit, replacing a stored row with the same unitNumber. */
  suspend fun upsert(unitInfo: UnitInfo): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUnitInfo.insert(_connection, unitInfo)
  }

  /**
   * Removes every unit at once, and flows that watch the UnitInfo table query again after this
   * change.
   */
  suspend fun deleteAll() {
    __db.execute("DELETE FROM UnitInfo")
  }

  /**
   * Holds the column order shared by all the queries that map rows through readUnitInfo.
   */
  companion object {
    /** The columns of a UnitInfo row, in the order readUnitInfo reads them. */
    private const val COLUMNS = "unitNumber, name, isHomeUnit, sacramentStartTime, blockStartTime, meetingDayOfWeek, isVisitingUnit"

    @JvmStatic
    fun __DayOfWeek_stringToEnum(__value: String): DayOfWeek {
      val __converted: DayOfWeek = when (__value) {
        "MONDAY" -> DayOfWeek.MONDAY
        "TUESDAY" -> DayOfWeek.TUESDAY
        "WEDNESDAY" -> DayOfWeek.WEDNESDAY
        "THURSDAY" -> DayOfWeek.THURSDAY
        "FRIDAY" -> DayOfWeek.FRIDAY
        "SATURDAY" -> DayOfWeek.SATURDAY
        "SUNDAY" -> DayOfWeek.SUNDAY
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + __value)
      }
      return __converted
    }
  }
}
