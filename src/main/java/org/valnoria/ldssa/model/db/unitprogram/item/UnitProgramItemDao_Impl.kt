/*
 * Holds the database, an insertion adapter and five prepared statement holders that are shared
 * with the callables in this package, and exposes three suspend operations over them. deleteById
 * and insert each build a LanguageInsertCallable and run it inline when the open database is
 * already in a transaction; otherwise they switch to a transaction dispatcher first.
 * findUnitProgramItemId binds four lookup values and runs FindAllDirtyCallable in its single id
 * mode through _Lifecycles.execute with a cancellation signal. The item type is stored as its enum
 * name text, and the two converters here must stay in step.
 */
package org.valnoria.ldssa.model.db.unitprogram.item

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.TransactionElement
import androidx.work.getTransactionDispatcher
import coil.util._Lifecycles
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.gl.searchrank.UnitProgramSubitemStatement
import org.valnoria.ldssa.model.db.language.language.LanguageInsertCallable
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2
import org.valnoria.ldssa.model.domain.inlinevalue.UnitNumber
import org.valnoria.ldssa.model.domain.inlinevalue.UnitProgramItemId
import org.valnoria.ldssa.model.domain.inlinevalue.UnitProgramSubOrgId
import org.slf4j.`Logger$_CC`

class UnitProgramItemDao_Impl(database: RoomDatabase) {
    /**
     * The fields are plain public fields, with no getters, because DeleteAllCallable and
     * FindAllDirtyCallable read __db, the statement holders and the converter directly.
     */
    @JvmField
    val __db: RoomDatabase = database

    @JvmField
    val __insertionAdapterOfUnitProgramItem: EntityInsertionAdapter2 = EntityInsertionAdapter2(database, this, 10)

    /**
     * Each holder is built once per DAO and reused across calls through acquire and release, as
     * DeleteAllCallable shows.
     */
    @JvmField
    val __preparedStmtOfDeleteById: UnitProgramSubitemStatement =
        UnitProgramSubitemStatement(database, 16)

    @JvmField
    val __preparedStmtOfDeletedAllMarkedDeleted: UnitProgramSubitemStatement =
        UnitProgramSubitemStatement(database, 17)

    @JvmField
    val __preparedStmtOfDeleteAll: UnitProgramSubitemStatement =
        UnitProgramSubitemStatement(database, 18)

    @JvmField
    val __preparedStmtOfUpdateAllSyncSuccess: UnitProgramSubitemStatement =
        UnitProgramSubitemStatement(database, 19)

    @JvmField
    val __preparedStmtOfUpdateLastModifiedAndDirty: UnitProgramSubitemStatement =
        UnitProgramSubitemStatement(database, 20)

    /**
     * This is the inverse of __UnitProgramItemType_enumToString. The match is exact and case
     * sensitive, so "UNKNOWN" gives UNKNOWN while "unknown" throws.
     */
    fun __UnitProgramItemType_stringToEnum(value: String): UnitProgramItemType = when (value) {
        "RELIEF_SOCIETY_MEETING" -> UnitProgramItemType.RELIEF_SOCIETY_MEETING
        "UNKNOWN" -> UnitProgramItemType.UNKNOWN
        "SACRAMENT_MEETING" -> UnitProgramItemType.SACRAMENT_MEETING
        "ELDERS_QUORUM_MEETING" -> UnitProgramItemType.ELDERS_QUORUM_MEETING
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
    }

    suspend fun deleteById(id: UnitProgramItemId) {
        val callable = LanguageInsertCallable(14, this, id.value)
        val database: RoomDatabase = __db
        // Running inline keeps the work in the caller's open transaction; dispatching instead puts
        // it on the thread that owns transactions.
        if (database.isOpenInternal && database.inTransaction()) {
            callable.call()
        } else {
            // Runs on the dispatcher of an enclosing transaction if there is one
            val transactionElement: TransactionElement? = coroutineContext[TransactionElement.Key]
            withContext(
                transactionElement?.transactionDispatcher ?: getTransactionDispatcher(database)
            ) {
                callable.call()
            }
        }
    }

    suspend fun findUnitProgramItemId(
        startDate: LocalDate,
        type: UnitProgramItemType,
        unitNumber: UnitNumber,
        subOrgId: UnitProgramSubOrgId,
    ): UnitProgramItemId? {
        val _sql: String =
            "SELECT id FROM UnitProgramItem WHERE startDate = ? AND type = ? AND unitNumber = ? AND subOrgId = ?"
        // The SQL has four ? marks, so four arguments are bound, using 1-based indices in the
        // order of the marks.
        val _statement: RoomSQLiteQuery = ErrorUtils.acquire(4, _sql)
        // startDate is bound as ISO local date text, the same form that FindAllDirtyCallable
        // parses back.
        val _tmp: String = DateTimeFormatter.ISO_LOCAL_DATE.format(startDate)
        _statement.bindString(1, _tmp)
        val _tmp_1: String = __UnitProgramItemType_enumToString(type)
        _statement.bindString(2, _tmp_1)
        // The inline value may be null; a null unit number or sub-org id fails here with
        // IllegalStateException before any query runs.
        val _unitNumberTmpKey: String = unitNumber.value ?: error(
            "Cannot bind NULLABLE value 'value' of inline class 'UnitNumber' to a NOT NULL column."
        )
        _statement.bindString(3, _unitNumberTmpKey)
        val _subOrgIdTmpKey: String = subOrgId.value ?: error(
            "Cannot bind NULLABLE value 'value' of inline class 'UnitProgramSubOrgId' to a NOT NULL column."
        )
        // Binds the fourth argument and supplies the cancellation signal for the query
        val _cancellationSignal: CancellationSignal = `Logger$_CC`.m(_statement, 4, _subOrgIdTmpKey)
        // Passing 1 selects the single-id branch of FindAllDirtyCallable, which returns an
        // UnitProgramItemId or null; that is why the Any? result is cast.
        return _Lifecycles.execute(
            __db,
            _cancellationSignal,
            FindAllDirtyCallable(this, _statement, 1)
        ) as UnitProgramItemId?
    }

    suspend fun insert(unitProgramItem: UnitProgramItem) {
        // This follows the same inline-or-dispatch path as deleteById, but hands the whole item to
        // the callable.
        val callable = LanguageInsertCallable(15, this, unitProgramItem)
        val database: RoomDatabase = __db
        if (database.isOpenInternal && database.inTransaction()) {
            callable.call()
        } else {
            // Runs on the dispatcher of an enclosing transaction if there is one
            val transactionElement: TransactionElement? = coroutineContext[TransactionElement.Key]
            withContext(
                transactionElement?.transactionDispatcher ?: getTransactionDispatcher(database)
            ) {
                callable.call()
            }
        }
    }

    public companion object {
        @JvmStatic
        fun __UnitProgramItemType_enumToString(value: UnitProgramItemType): String = when (value) {
            UnitProgramItemType.UNKNOWN -> "UNKNOWN"

            UnitProgramItemType.SACRAMENT_MEETING -> "SACRAMENT_MEETING"

            UnitProgramItemType.RELIEF_SOCIETY_MEETING -> "RELIEF_SOCIETY_MEETING"

            UnitProgramItemType.ELDERS_QUORUM_MEETING -> "ELDERS_QUORUM_MEETING"
        }
    }
}
