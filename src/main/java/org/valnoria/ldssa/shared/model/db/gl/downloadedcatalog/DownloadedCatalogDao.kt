/*
 * Keeps the installed catalogs per locale. Rows are added either through the insert adapter of
 * DownloadedCatalogDao_Impl or by the raw INSERT OR REPLACE. They are read back by locale and
 * removed by locale. The locale flow re-runs its query each time the table changes, so observers
 * see inserts and deletes.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadedcatalog

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.db.util.bindTextOrNull
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.db.util.observeList
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.DownloadedCatalogId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * The queries and writes of the DownloadedCatalog table (one row per locale whose catalog is
 * installed, with its installed version), which DownloadedCatalogDao_Impl runs against its
 * database.
 */
abstract class DownloadedCatalogDao(private val __db: RoomDatabase) {
    suspend fun insert(catalog: DownloadedCatalog): Unit = performSuspending(__db, false, true) { _connection ->
        (this as DownloadedCatalogDao_Impl).__insertAdapterOfDownloadedCatalog.insert(_connection, catalog)
    }

    /** Inserts the row, replacing the one with the same id or locale. */
    suspend fun insertOrReplace(catalog: DownloadedCatalog) {
        // Bind indexes 1 to 4 follow the column order given here.
        __db.execute("INSERT OR REPLACE INTO DownloadedCatalog (id, locale, languageName, installedVersion) VALUES (?, ?, ?, ?)") {
            it.bindText(1, catalog.id.value)
            it.bindText(2, catalog.locale.value)
            it.bindText(3, catalog.languageName)
            // installedVersion may be null, and is then stored as SQL NULL.
            it.bindTextOrNull(4, catalog.installedVersion)
        }
    }

    /**
     * Returns null when the locale has no row.
     */
    suspend fun getDownloadedCatalogByLocale(locale: LocaleIso3): DownloadedCatalog? =
        __db.queryOne("SELECT id, locale, languageName, installedVersion FROM DownloadedCatalog WHERE locale = ?", { it.bindText(1, locale.value) }) {
            DownloadedCatalog(DownloadedCatalogId(it.getText(0)), LocaleIso3(it.getText(1)), it.getText(2), it.textOrNull(3))
        }

    /**
     * There is no ORDER BY, so the locales come back in whatever order SQLite returns.
     */
    suspend fun getDownloadedCatalogLocales(): List<LocaleIso3> =
        __db.queryList("SELECT locale FROM DownloadedCatalog") { LocaleIso3(it.getText(0)) }

    fun getDownloadedCatalogLocalesFlow(): Flow<List<LocaleIso3>> =
        __db.observeList(arrayOf("DownloadedCatalog"), "SELECT locale FROM DownloadedCatalog") { LocaleIso3(it.getText(0)) }

    suspend fun deleteByLocale(locale: LocaleIso3) {
        // A locale with no row deletes nothing and raises no error.
        __db.execute("DELETE FROM DownloadedCatalog WHERE locale = ?") { it.bindText(1, locale.value) }
    }

    /**
     * Runs the same query and gives the same result as getDownloadedCatalogLocales.
     */
    suspend fun findAllLocales(): List<LocaleIso3> = getDownloadedCatalogLocales()
}
