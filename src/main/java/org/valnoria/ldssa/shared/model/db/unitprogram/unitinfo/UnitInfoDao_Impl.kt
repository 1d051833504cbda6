package org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo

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
    this.__insertAdapterOfUnitInfo = object : EntityInsertAdapter<UnitInfo>() {
      // A row with the same unitNumber is replaced whole rather than rejected, so the table keeps
      // the latest values.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `UnitInfo` (`unitNumber`,`name`,`isHomeUnit`,`sacramentStartTime`,`blockStartTime`,`meetingDayOfWeek`,`isVisitingUnit`) VALUES (?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: UnitInfo) {
        statement.bindText(1, entity.unitNumber.value)
        statement.bindText(2, entity.name)
        // Booleans are stored as 1 or 0.
        val _tmp: Int = if (entity.isHomeUnit) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        // Times are stored as LocalTime text, for example 9 am as "09:00"; null times become NULL.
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
        // The day is stored by enum name, for example "SUNDAY", which __DayOfWeek_stringToEnum
        // reads back.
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

  companion object {
    @JvmStatic
    fun __DayOfWeek_stringToEnum(__value: String): DayOfWeek {
      // Exact, case-sensitive match on the names bind writes; any other text throws.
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
