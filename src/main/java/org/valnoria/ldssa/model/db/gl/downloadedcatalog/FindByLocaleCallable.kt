/*
 * Runs a prepared Room query and maps its cursor to a result chosen by kind: one DownloadedCatalog
 * or null, a list of catalogs, or a list of locales read from the first column. Each branch opens
 * a cursor on the DAO's shared database and closes it in a finally block. Kinds 0 to 2 also
 * release the query at the end of call, so an instance of those kinds runs only once. Kind 3 keeps
 * the statement across calls and releases it only when the callable is finalized.
 */
package org.valnoria.ldssa.model.db.gl.downloadedcatalog

import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.ArrayList
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.DownloadedCatalogId

/**
 * kind 0: single catalog, 1: list of catalogs, 2: list of locales,
 * 3: list of locales with the statement released on finalize.
 */
class FindByLocaleCallable(
    val daoImpl: DownloadedCatalogDao_Impl,
    val statement: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {

    override fun call(): Any? {
        when (kind) {
            0 -> {
                val database = daoImpl.__db
                val query = statement
                // Both the cursor and the query are closed in the finally block, even when a
                // column lookup throws.
                val cursor = Trace.query(database, query, false)
                try {
                    // Column indices are resolved by name once, so a missing column throws before
                    // any row is read.
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val localeIndex = getColumnIndexOrThrow(cursor, "locale")
                    val languageNameIndex = getColumnIndexOrThrow(cursor, "languageName")
                    val installedVersionIndex = getColumnIndexOrThrow(cursor, "installedVersion")
                    var result: DownloadedCatalog? = null
                    // Only the first row is mapped, so any further rows are ignored; an empty
                    // result leaves null.
                    if (cursor.moveToFirst()) {
                        val id: String = cursor.getString(idIndex)
                        val locale: String = cursor.getString(localeIndex)
                        val languageName: String = cursor.getString(languageNameIndex)
                        // installedVersion is the one nullable column, so it is checked with
                        // isNull before it is read.
                        val installedVersion = if (cursor.isNull(installedVersionIndex)) null else cursor.getString(installedVersionIndex)
                        result = DownloadedCatalog(DownloadedCatalogId(id), LocaleIso3(locale), languageName, installedVersion)
                    }
                    return result
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            1 -> {
                val database = daoImpl.__db
                val query = statement
                val cursor = Trace.query(database, query, false)
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val localeIndex = getColumnIndexOrThrow(cursor, "locale")
                    val languageNameIndex = getColumnIndexOrThrow(cursor, "languageName")
                    val installedVersionIndex = getColumnIndexOrThrow(cursor, "installedVersion")
                    // The list is presized to the row count. moveToNext starts from before the
                    // first row, so the loop visits every row in order.
                    val list = ArrayList<DownloadedCatalog>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id: String = cursor.getString(idIndex)
                        val locale: String = cursor.getString(localeIndex)
                        val languageName: String = cursor.getString(languageNameIndex)
                        val installedVersion = if (cursor.isNull(installedVersionIndex)) null else cursor.getString(installedVersionIndex)
                        list.add(DownloadedCatalog(DownloadedCatalogId(id), LocaleIso3(locale), languageName, installedVersion))
                    }
                    return list
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            2 -> {
                val database = daoImpl.__db
                val query = statement
                val cursor = Trace.query(database, query, false)
                try {
                    val list = ArrayList<LocaleIso3>(cursor.count)
                    while (cursor.moveToNext()) {
                        // Locale queries project a single column, so it is read by index 0 instead
                        // of by name.
                        val locale: String = cursor.getString(0)
                        list.add(LocaleIso3(locale))
                    }
                    return list
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            else -> {
                // Kind 3 and any unlisted kind land here. The statement is not released, so this
                // callable can be called again.
                val cursor = Trace.query(daoImpl.__db, statement, false)
                try {
                    val list = ArrayList<LocaleIso3>(cursor.count)
                    while (cursor.moveToNext()) {
                        val locale: String = cursor.getString(0)
                        list.add(LocaleIso3(locale))
                    }
                    return list
                } finally {
                    cursor.close()
                }
            }
        }
    }

    /**
     * For kind 3, finalization releases the statement that call kept; kinds 0 to 2 already
     * released it in call.
     */
    protected fun finalize() {
        if (kind == 3) {
            statement.release()
        }
    }
}
