package org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission

import androidx.room.RoomDatabase
import org.valnoria.ldssa.shared.model.db.userdata.link.UnitSubOrgPermissionInsertAdapter

public class UnitSubOrgPermissionDao_Impl(
  __db: RoomDatabase,
) {
  private val __db: RoomDatabase

  @JvmField
  public val __insertAdapterOfUnitSubOrgPermission: UnitSubOrgPermissionInsertAdapter = UnitSubOrgPermissionInsertAdapter()

  init {
    this.__db = __db
  }

  public companion object {
    /**
     * Stores each constant as its exact name; keep in step with stringToEnum, since stored text
     * must round-trip.
     */
    public fun __UnitProgramSubOrgPermissionType_enumToString(_value: UnitProgramSubOrgPermissionType): String {
      return when (_value) {
          UnitProgramSubOrgPermissionType.UNKNOWN -> "UNKNOWN"
          UnitProgramSubOrgPermissionType.FULL -> "FULL"
          UnitProgramSubOrgPermissionType.MUSIC -> "MUSIC"
          UnitProgramSubOrgPermissionType.PRAYER -> "PRAYER"
          UnitProgramSubOrgPermissionType.SPEAKER -> "SPEAKER"
          UnitProgramSubOrgPermissionType.TOPIC -> "TOPIC"
          UnitProgramSubOrgPermissionType.ANNOUNCEMENT -> "ANNOUNCEMENT"
      }
    }

    /**
     * Any text besides these names throws IllegalArgumentException, so renaming or removing a
     * constant breaks reading rows that hold the old name.
     */
    public fun __UnitProgramSubOrgPermissionType_stringToEnum(_value: String): UnitProgramSubOrgPermissionType = when (_value) {
        "UNKNOWN" -> UnitProgramSubOrgPermissionType.UNKNOWN
        "FULL" -> UnitProgramSubOrgPermissionType.FULL
        "MUSIC" -> UnitProgramSubOrgPermissionType.MUSIC
        "PRAYER" -> UnitProgramSubOrgPermissionType.PRAYER
        "SPEAKER" -> UnitProgramSubOrgPermissionType.SPEAKER
        "TOPIC" -> UnitProgramSubOrgPermissionType.TOPIC
        "ANNOUNCEMENT" -> UnitProgramSubOrgPermissionType.ANNOUNCEMENT
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }
}
