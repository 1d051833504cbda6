/*
 * Gives access to the Screen table. The constructor creates one insertion adapter and six shared
 * prepared statements, which the callables in this package acquire, bind, run and release. The
 * suspend methods build read queries or run the insert block. Both reads make a one-argument query
 * for a ScreenId and reject a null id before binding. They then let ScreenQueryCallable map the
 * cursor: mode 5 for a whole Screen, mode 9 for its route.
 */
package org.valnoria.ldssa.model.db.userdata.screen

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.work.getTransactionDispatcher
import coil.util.execute
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.userdata.link.AnnotationIdDeleteCallable
import org.valnoria.ldssa.model.db.userdata.link.DeleteAllByAnnotationIdStatement
import org.valnoria.ldssa.model.db.userdata.tag.EntityInsertionAdapter2
import org.valnoria.ldssa.model.domain.inlinevalue.ScreenId
import org.valnoria.mobile.navigation.NavRoute
import org.slf4j.`Logger$_CC`

@Suppress("RemoveRedundantQualifierName")
class ScreenDao_Impl(
    database: RoomDatabase
) {
    @JvmField
    val __db: RoomDatabase
    @JvmField
    val __insertionAdapterOfScreen: EntityInsertionAdapter2
    @JvmField
    val __preparedStmtOfUpdateName: DeleteAllByAnnotationIdStatement
    @JvmField
    val __preparedStmtOfUpdateScreenPosition: DeleteAllByAnnotationIdStatement
    @JvmField
    val __preparedStmtOfClearScreenTaskId: DeleteAllByAnnotationIdStatement
    @JvmField
    val __preparedStmtOfUpdateScreenTaskId: DeleteAllByAnnotationIdStatement
    @JvmField
    val __preparedStmtOfUpdateRoute: DeleteAllByAnnotationIdStatement
    @JvmField
    val __preparedStmtOfDeleteByScreenId: DeleteAllByAnnotationIdStatement

    init {
        this.__db = database
        this.__insertionAdapterOfScreen = EntityInsertionAdapter2(database, this, 5)

        // Statements are made once here and reused. UpdateNameCallable uses UpdateName and
        // UpdateRoute, UpdateScreenTaskIdCallable uses UpdateScreenTaskId and
        // UpdateScreenPosition, and ClearScreenTaskIdCallable uses ClearScreenTaskId.
        this.__preparedStmtOfUpdateName = DeleteAllByAnnotationIdStatement(database, 24)

        this.__preparedStmtOfUpdateScreenPosition = DeleteAllByAnnotationIdStatement(database, 25)

        this.__preparedStmtOfClearScreenTaskId = DeleteAllByAnnotationIdStatement(database, 26)

        this.__preparedStmtOfUpdateScreenTaskId = DeleteAllByAnnotationIdStatement(database, 27)

        this.__preparedStmtOfUpdateRoute = DeleteAllByAnnotationIdStatement(database, 28)

        this.__preparedStmtOfDeleteByScreenId = DeleteAllByAnnotationIdStatement(database, 29)
    }

    /**
     * Matching is exact and case sensitive. ScreenQueryCallable calls this for every status value
     * it reads, so a text such as "active" throws and fails that whole query.
     */
    fun __AnnotationStatusType_stringToEnum(value: String): AnnotationStatusType {
        return when (value) {
            "ACTIVE" -> AnnotationStatusType.ACTIVE
            "TRASHED" -> AnnotationStatusType.TRASHED
            "DELETED" -> AnnotationStatusType.DELETED
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }
    }

    suspend fun findById(id: ScreenId): Screen? {
        val query = ErrorUtils.acquire(1, "SELECT * FROM Screen WHERE id = ?")

        val id2 = id.value
        val _argIndex = 1
        // A ScreenId holding null is refused here, before any query is built into a callable or
        // run.
        if (id2 == null) {
            throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ScreenId' to a NOT NULL column.")
        }
        // cancellation signal for this query
        val cancellationSignal: CancellationSignal = `Logger$_CC`.m(query, _argIndex, id2)
        val callable = ScreenQueryCallable(this, query, 5)

        // execute returns Any?. The cast holds because mode 5 yields a Screen, or null when no row
        // matches the id.
        return execute(__db, cancellationSignal, callable) as Screen?
    }

    suspend fun insert(screen: Screen): Any? {

        val block = AnnotationIdDeleteCallable(20, this, screen)
        val db = this.__db
        // When an open transaction is already active, the block runs directly on the current
        // thread and joins it, instead of being moved to another dispatcher.
        if (db.isOpenInternal && db.inTransaction()) {
            return block.call()
        }
        // Otherwise the dispatcher of an enclosing transaction in the coroutine context is
        // preferred, with the database's transaction dispatcher as the fallback.
        val transactionElement = coroutineContext[TransactionElement.Key]

        return withContext(
            (if (transactionElement != null) transactionElement.transactionDispatcher else getTransactionDispatcher(
                db
            ))
        ) {
            block.call()
        }
    }

    suspend fun findRouteById(id: ScreenId): NavRoute? {
        val query = ErrorUtils.acquire(1, "SELECT route FROM Screen WHERE id = ?")

        val id2 = id.value
        val _argIndex = 1
        if (id2 == null) {
            throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ScreenId' to a NOT NULL column.")
        }
        // cancellation signal for this query
        val cancellationSignal: CancellationSignal = `Logger$_CC`.m(query, _argIndex, id2)
        val callable = ScreenQueryCallable(this, query, 9)

        // Mode 9 yields null both when no screen has this id and when its route column is NULL.
        return execute(__db, cancellationSignal, callable) as NavRoute?
    }
}
