/*
 * Reads and writes sub-org permission rows through a Room database. findWritePermissionFlow builds
 * an EXISTS query with one placeholder per requested permission type. It then passes the query to
 * subOrgHasPermissionExistsQuery, which binds the arguments in the same order. createFlow reruns
 * the query whenever either watched table changes. upsert writes a row through the insert adapter,
 * and the companion maps permission-type enums to their stored strings and back.
 */
package org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission

import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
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

  /**
   * Whether the member may write to the unit's sub-org: it holds WRITE for one of the permission
   * types. Emits again whenever the permissions or sub-orgs change.
   */
  public fun findWritePermissionFlow(
    unitNumber: UnitNumber,
    unitProgramSubOrgType: UnitProgramSubOrgType,
    requiredPermissionTypes: List<UnitProgramSubOrgPermissionType>,
  ): Flow<Boolean> {
    // The IN list gets one "?" per requested type, so for MUSIC and FULL it reads (?,?), making
    // the parameters unit, type, two types, then WRITE at index 5.
    val _sql = """
      SELECT EXISTS(SELECT 1 FROM UnitSubOrgPermission
               JOIN UnitSubOrgInfo ON UnitSubOrgInfo.subOrgId = UnitSubOrgPermission.subOrgId
      WHERE UnitSubOrgInfo.unitNumber = ?
        AND UnitSubOrgInfo.type = ?
        AND UnitSubOrgPermission.permissionType IN (${requiredPermissionTypes.joinToString(",") { "?" }})
        AND UnitSubOrgPermission.permission = ?)
    """.trimIndent()
    // Watching both tables means an edit to sub-org info re-emits too, not only permission edits;
    // the size passed here must equal the placeholders built above.
    return createFlow(__db, false, arrayOf("UnitSubOrgPermission", "UnitSubOrgInfo")) { _connection ->
      subOrgHasPermissionExistsQuery(_connection, _sql, unitNumber, unitProgramSubOrgType, requiredPermissionTypes, requiredPermissionTypes.size, UnitProgramPermissionType.WRITE)
    }
  }

  /** Writes the permission, replacing a stored row with the same key. */
  public suspend fun upsert(unitSubOrgPermission: UnitSubOrgPermission): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUnitSubOrgPermission.insert(_connection, unitSubOrgPermission)
  }

  public companion object {
    /**
     * Used when binding permission types, so each string must match the stored value and a name
     * that stringToEnum accepts.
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
     * Any string outside these seven names throws instead of falling back to UNKNOWN.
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
