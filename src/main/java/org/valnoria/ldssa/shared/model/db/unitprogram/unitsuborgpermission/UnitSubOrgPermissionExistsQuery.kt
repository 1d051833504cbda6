/*
 * Runs the permission EXISTS query on a given connection for UnitSubOrgPermissionDao_Impl.
 * Parameters are bound in SQL order: unit number, sub-org type, each permission type, then the
 * permission. That order must follow the query text built by the caller.
 */
package org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.UnitNumber

// Binds the unit number, sub-org type, permission types and permission, then reports whether the first column of the first row is non-zero
internal fun UnitSubOrgPermissionDao_Impl.subOrgHasPermissionExistsQuery(
  _connection: SQLiteConnection,
  _sql: String,
  unitNumber: UnitNumber?,
  subOrgType: UnitProgramSubOrgType,
  permissionTypes: List<UnitProgramSubOrgPermissionType>,
  _inputSize: Int,
  permission: UnitProgramPermissionType,
): Boolean {
  val _statement: SQLiteStatement = _connection.prepare(_sql)
  try {
    var _argIndex: Int = 1
    // A null unit binds SQL NULL, and because an equality test against NULL is never true, no row
    // then matches.
    val _tmpUnitNumber: String? = unitNumber?.value
    if (_tmpUnitNumber == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindText(_argIndex, _tmpUnitNumber)
    }
    _argIndex = 2
    _statement.bindText(_argIndex, when (subOrgType) {
      UnitProgramSubOrgType.UNKNOWN -> "UNKNOWN"
      UnitProgramSubOrgType.WARD_OR_BRANCH -> "WARD_OR_BRANCH"
      UnitProgramSubOrgType.RELIEF_SOCIETY -> "RELIEF_SOCIETY"
      UnitProgramSubOrgType.ELDERS_QUORUM -> "ELDERS_QUORUM"
    })
    _argIndex = 3
    for (_item: UnitProgramSubOrgPermissionType in permissionTypes) {
      _statement.bindText(_argIndex, UnitSubOrgPermissionDao_Impl.__UnitProgramSubOrgPermissionType_enumToString(_item))
      _argIndex++
    }
    // Recomputed from _inputSize rather than the loop counter, so with two permission types the
    // permission lands at index 5; _inputSize must equal the list size.
    _argIndex = 3 + _inputSize
    _statement.bindText(_argIndex, when (permission) {
      UnitProgramPermissionType.READ -> "READ"
      UnitProgramPermissionType.WRITE -> "WRITE"
    })
    val _result: Boolean
    // A SELECT EXISTS always yields one row of 0 or 1, so the false branch only covers an empty
    // result.
    if (_statement.step()) {
      val _tmp: Int
      _tmp = _statement.getLong(0).toInt()
      _result = _tmp != 0
    } else {
      _result = false
    }
    return _result
  } finally {
    _statement.close()
  }
}
