/*
 * Room data access for the UnitSubOrgInfo table. It has an insert adapter that writes one
 * UnitSubOrgInfo row, and a suspend query that finds a unit's sub org id for a given type. Both
 * paths turn the type enum into text through the same private mapper, so stored values and queried
 * values agree. The lookup binds its two arguments to a pooled RoomSQLiteQuery, runs the read
 * through CoroutinesRoom and releases the query afterwards.
 */
package org.valnoria.ldssa.model.db.unitprogram.unitsuborginfo

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.UnitNumber
import org.valnoria.ldssa.model.domain.inlinevalue.UnitProgramSubOrgId
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType

@Suppress("CAST_NEVER_SUCCEEDS", "SENSELESS_COMPARISON", "RedundantVisibilityModifier", "RemoveEmptyPrimaryConstructor", "FunctionName", "RedundantInlineSuspendFunction", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "MoveLambdaOutsideParentheses", "PlatformExtensionReceiverOfInline")
public class UnitSubOrgInfoDao_Impl(
    __db: RoomDatabase
) {
    private val __db: RoomDatabase

    private val __insertionAdapterOfUnitSubOrgInfo: EntityInsertionAdapter<UnitSubOrgInfo>

    init {
        this.__db = __db
        // OR ABORT means a row that breaks a table constraint fails the statement and raises an
        // error; the row is not replaced or skipped.
        this.__insertionAdapterOfUnitSubOrgInfo = object : EntityInsertionAdapter<UnitSubOrgInfo>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `UnitSubOrgInfo` (`subOrgId`,`unitNumber`,`type`,`name`) VALUES (?,?,?,?)"

            protected override fun bind(statement: SupportSQLiteStatement, entity: UnitSubOrgInfo) {
                statement.bindString(1, entity.subOrgId.value)
                statement.bindString(2, entity.unitNumber.value)
                val _tmp: String = __UnitProgramSubOrgType_enumToString(entity.type)
                statement.bindString(3, _tmp)
                statement.bindString(4, entity.name)
            }
        }
    }

    public suspend fun findSubOrgIdByUnitNumberAndType(unitNumber: UnitNumber?, type: UnitProgramSubOrgType): UnitProgramSubOrgId? {
        val _sql: String =
            "SELECT subOrgId FROM UnitSubOrgInfo WHERE unitNumber = ? AND type = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        val _tmpUnitNumber: String? = unitNumber?.value
        // A null unitNumber binds SQL NULL. Since `unitNumber = NULL` is never true in SQL, such a
        // call matches no row and returns null.
        if (_tmpUnitNumber == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, _tmpUnitNumber)
        }
        _argIndex = 2
        val _tmp: String = __UnitProgramSubOrgType_enumToString(type)
        _statement.bindString(_argIndex, _tmp)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // The query runs outside a transaction (false) and carries a cancellation signal, so
        // cancelling the coroutine can stop the running query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<UnitProgramSubOrgId?> {
            public override fun call(): UnitProgramSubOrgId? {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _result: UnitProgramSubOrgId?
                    if (_cursor.moveToFirst()) {
                        val _tmpSubOrgId: UnitProgramSubOrgId?
                        if (!(_cursor.isNull(0))) {
                            _tmpSubOrgId = UnitProgramSubOrgId(_cursor.getString(0))
                        } else {
                            _tmpSubOrgId = null
                        }
                        _result = _tmpSubOrgId
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * This when has no else, so a new UnitProgramSubOrgType constant will not compile until it
     * gets a branch here; each text is the constant's own name, e.g. ELDERS_QUORUM becomes
     * "ELDERS_QUORUM".
     */
    private fun __UnitProgramSubOrgType_enumToString(_value: UnitProgramSubOrgType): String = when (_value) {
        UnitProgramSubOrgType.UNKNOWN -> "UNKNOWN"
        UnitProgramSubOrgType.WARD_OR_BRANCH -> "WARD_OR_BRANCH"
        UnitProgramSubOrgType.RELIEF_SOCIETY -> "RELIEF_SOCIETY"
        UnitProgramSubOrgType.ELDERS_QUORUM -> "ELDERS_QUORUM"
    }
}
