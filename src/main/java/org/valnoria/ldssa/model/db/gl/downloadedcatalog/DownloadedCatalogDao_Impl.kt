/*
 * Room data-access implementation for DownloadedCatalog rows. findByLocale builds a one-parameter
 * SELECT, binds the locale string and hands the query to FindByLocaleCallable with kind 0, which
 * maps at most one row. insert wraps the catalog in an InsertCatalogCallable and runs it either on
 * the current thread or on a transaction dispatcher. The callables reach the database through the
 * shared __db field.
 */
package org.valnoria.ldssa.model.db.gl.downloadedcatalog

import androidx.biometric.ErrorUtils
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.TransactionElement
import androidx.work.getTransactionDispatcher
import androidx.work.impl.model.`WorkTagDao_Impl$1`
import coil.util._Lifecycles
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext
import java.util.TreeMap
import org.valnoria.ldssa.model.db.gl.downloadedpdf.SharedSqlStatement
import org.valnoria.ldssa.model.db.helptips.helptip.InsertCatalogCallable
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.slf4j.`Logger$_CC`

class DownloadedCatalogDao_Impl(database: RoomDatabase) {
    @JvmField val __db: RoomDatabase = database
    @JvmField val __insertionAdapterOfDownloadedCatalog: `WorkTagDao_Impl$1` = `WorkTagDao_Impl$1`(database, 17)
    @JvmField val __preparedStmtOfDeleteByLocale: SharedSqlStatement = SharedSqlStatement(database, 6)

    init {
        SharedSqlStatement(database, 7)
    }

    suspend fun findByLocale(locale: LocaleIso3): DownloadedCatalog? {
        val queryPool: TreeMap<*, *> = RoomSQLiteQuery.queryPool
        val query = ErrorUtils.acquire(1, "SELECT * FROM DownloadedCatalog WHERE locale = ?")
        val value: String? = locale.value
        // The locale column is NOT NULL, so a null inner value is rejected before anything is
        // bound.
        if (value == null) {
            throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'LocaleIso3' to a NOT NULL column.")
        }
        // binds the locale and creates the cancellation signal for the query
        val signal = `Logger$_CC`.m(query, 1, value)
        val callable = FindByLocaleCallable(this, query, 0)
        // The cast holds because kind 0 yields either the first matching row or null when no row
        // matches.
        return _Lifecycles.execute(__db, signal, callable) as DownloadedCatalog?
    }

    suspend fun insert(catalog: DownloadedCatalog): Any? {
        val callable = InsertCatalogCallable(9, this, catalog)
        val database = __db
        // Inside an open transaction the insert runs on the current thread, so it joins that
        // transaction instead of switching dispatchers.
        if (database.isOpenInternal && database.inTransaction()) {
            return callable.call()
        }
        val element = currentCoroutineContext()[TransactionElement.Key]
        // Reuses the dispatcher of an enclosing transaction element when the coroutine carries
        // one; otherwise it takes the database's transaction dispatcher.
        return withContext(element?.transactionDispatcher ?: getTransactionDispatcher(database)) {
            callable.call()
        }
    }
}
