/*
 * Reads and writes LanguageNotification rows in a RoomDatabase. The constructor builds one
 * insertion adapter and two prepared statements from the same database and keeps them in vals.
 * insert wraps the notification in a callable and runs it either inline inside an open transaction
 * or on a transaction dispatcher. The locale-and-state query binds both arguments and then lets
 * LanguageNotificationQueryCallable read the rows by column name. The two enum converters below
 * store state as text and turn it back into the enum.
 */
package org.valnoria.ldssa.model.db.userdata.languagenotifications

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.TransactionElement
import androidx.work.getTransactionDispatcher
import coil.util._Lifecycles
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.userdata.link.AnnotationIdDeleteCallable
import org.valnoria.ldssa.model.db.userdata.link.DeleteAllByAnnotationIdStatement
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

class LanguageNotificationDao_Impl(
    __db: RoomDatabase,
) {
    val __db: RoomDatabase

    val __insertionAdapterOfLanguageNotification: EntityInsertionAdapter2

    val __preparedStmtOfSetLanguageNotificationState: DeleteAllByAnnotationIdStatement

    val __preparedStmtOfDeleteByLocale: DeleteAllByAnnotationIdStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfLanguageNotification =
            EntityInsertionAdapter2(__db, this@LanguageNotificationDao_Impl, 29)
        this.__preparedStmtOfSetLanguageNotificationState =
            DeleteAllByAnnotationIdStatement(__db, 14)
        this.__preparedStmtOfDeleteByLocale =
            DeleteAllByAnnotationIdStatement(__db, 15)
    }

    /**
     * Runs the callable inline when the database is open and already inside a transaction.
     * Otherwise it switches to the dispatcher of a transaction carried in the coroutine context,
     * or to the one from getTransactionDispatcher when none is present, and runs the callable
     * there.
     */
    suspend fun insert(notification: LanguageNotification) {
        val _callable = AnnotationIdDeleteCallable(13, this, notification)
        val __db: RoomDatabase = this.__db
        if (__db.isOpenInternal && __db.inTransaction()) {
            _callable.call()
        } else {
            val _transactionElement: TransactionElement? =
                coroutineContext[TransactionElement.Key]
            val _dispatcher: ContinuationInterceptor =
                (_transactionElement?.transactionDispatcher ?: getTransactionDispatcher(
                    __db
                ))
            withContext(
                _dispatcher
            ) {
                _callable.call()
            }
        }
    }

    suspend fun findAllLanguageNotificationsByLocaleAndState(
        locale: LocaleIso3,
        state: LanguageNotificationStateType,
    ): List<LanguageNotification> {
        val _statement: RoomSQLiteQuery = ErrorUtils.acquire(
            2,
            "SELECT * FROM LanguageNotification WHERE state = ? AND locale = ?"
        )
        // State is bound as its constant name, so for ENABLED parameter 1 is the text ENABLED.
        // Parameter 2 takes the locale's raw value, and a null value throws before any query runs.
        _statement.bindString(1, __LanguageNotificationStateType_enumToString(state))
        val _tmp: String? = locale.value
        if (_tmp == null) {
            throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column.")
        }
        _statement.bindString(2, _tmp)
        val _cancellationSignal = CancellationSignal()
        // Selector 1 reads columns by name and releases the statement when it finishes, so the
        // column order of SELECT * does not matter.
        val _callable = LanguageNotificationQueryCallable(this, _statement, 1)
        @Suppress("UNCHECKED_CAST")
        return _Lifecycles.execute(__db, _cancellationSignal, _callable) as List<LanguageNotification>
    }

    fun __LanguageNotificationStateType_enumToString(
        _value: LanguageNotificationStateType,
    ): String = when (_value) {
        LanguageNotificationStateType.NOT_AVAILABLE -> "NOT_AVAILABLE"
        LanguageNotificationStateType.DISABLED -> "DISABLED"
        LanguageNotificationStateType.ENABLED -> "ENABLED"
    }

    /**
     * This is the inverse of the converter above. Any text other than the three exact constant
     * names, for example lowercase enabled, throws IllegalArgumentException.
     */
    internal fun __LanguageNotificationStateType_stringToEnum(_value: String): LanguageNotificationStateType = when (_value) {
        "NOT_AVAILABLE" -> LanguageNotificationStateType.NOT_AVAILABLE
        "DISABLED" -> LanguageNotificationStateType.DISABLED
        "ENABLED" -> LanguageNotificationStateType.ENABLED
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ".plus(
            _value
        ))
    }
}
