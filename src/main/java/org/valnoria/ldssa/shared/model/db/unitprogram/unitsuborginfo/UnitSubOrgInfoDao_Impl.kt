package org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo

import org.valnoria.ldssa.shared.model.db.util.bindTextOrNull
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubOrgId
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.userdata.link.UnitSubOrgInfoInsertAdapter

/**
 * Room's DAO for UnitSubOrgInfo rows. Its statements run through the merged connection callbacks
 * (DaoConnectionBlock), which read the database and the insert adapter from here.
 */
public class UnitSubOrgInfoDao_Impl(
  __db: RoomDatabase,
) {
  @JvmField
  public val __db: RoomDatabase = __db

  @JvmField
  public val __insertAdapterOfUnitSubOrgInfo: UnitSubOrgInfoInsertAdapter = UnitSubOrgInfoInsertAdapter()

  public suspend fun isMember(unitNumber: UnitNumber, subOrgType: UnitProgramSubOrgType): Boolean =
    (__db.queryOne("SELECT count(1) FROM UnitSubOrgInfo WHERE unitNumber = ? AND type = ?", {
      it.bindText(1, unitNumber.value)
      it.bindText(2, __UnitProgramSubOrgType_enumToString(subOrgType))
    }) { it.getLong(0) } ?: 0L) > 0L

  public suspend fun findSubOrgId(unitNumber: UnitNumber?, subOrgType: UnitProgramSubOrgType): UnitProgramSubOrgId? =
    __db.queryOne("SELECT subOrgId FROM UnitSubOrgInfo WHERE unitNumber = ? AND type = ?", {
      it.bindTextOrNull(1, unitNumber?.value)
      it.bindText(2, __UnitProgramSubOrgType_enumToString(subOrgType))
    }) { UnitProgramSubOrgId(it.getText(0)) }

  /** Writes the sub-org, replacing a stored row with the same key. */
  public suspend fun upsert(unitSubOrgInfo: UnitSubOrgInfo): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUnitSubOrgInfo.insert(_connection, unitSubOrgInfo)
  }

  public companion object {
    /** The text stored for each UnitProgramSubOrgType: its constant name. */
    @JvmStatic
    public fun __UnitProgramSubOrgType_enumToString(_value: UnitProgramSubOrgType): String = when (_value) {
      UnitProgramSubOrgType.UNKNOWN -> "UNKNOWN"
      UnitProgramSubOrgType.WARD_OR_BRANCH -> "WARD_OR_BRANCH"
      UnitProgramSubOrgType.RELIEF_SOCIETY -> "RELIEF_SOCIETY"
      UnitProgramSubOrgType.ELDERS_QUORUM -> "ELDERS_QUORUM"
    }
  }
}
