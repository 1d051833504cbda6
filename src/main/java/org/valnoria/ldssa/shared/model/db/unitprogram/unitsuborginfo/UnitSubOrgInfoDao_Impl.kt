package org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo

import androidx.room.RoomDatabase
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
