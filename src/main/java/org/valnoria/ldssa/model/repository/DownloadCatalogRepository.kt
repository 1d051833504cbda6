/*
 * Records which locale catalogs are downloaded and at what version, reading and writing through
 * DAOs obtained by casting the wrapper's database to GlDatabase on each call. Lookups of installed
 * locales, forced core versions and existing records go straight to those DAOs.
 * recordCatalogDownloaded reads the current record before writing, and delete clears both the
 * downloaded-catalog and role-catalog rows for a locale.
 */
package org.valnoria.ldssa.model.repository

import java.util.UUID
import org.valnoria.ldssa.model.db.gl.GlDatabase
import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper
import org.valnoria.ldssa.model.db.gl.downloadedcatalog.DownloadedCatalog
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

class DownloadCatalogRepository(val glDatabaseWrapper: GlDatabaseWrapper) {
    /**
     * The cast runs on every call, so a wrapper whose database is not a GlDatabase throws
     * ClassCastException here rather than at construction.
     */
    fun downloadedCatalogDao() = (glDatabaseWrapper.database as GlDatabase).downloadedCatalogDao()
    fun forceCatalogVersionDao() = (glDatabaseWrapper.database as GlDatabase).forceCatalogVersionDao()

    suspend fun getDownloadedCatalogLocales() = downloadedCatalogDao().findAllLocales()
    fun getDownloadedCatalogLocalesFlow() = downloadedCatalogDao().findAllLocalesFlow()
    suspend fun getDownloadedCatalogs() = downloadedCatalogDao().findAll()
    /**
     * Installed means only that a row exists for the locale, whatever version it holds.
     */
    suspend fun isCatalogInstalled(locale: LocaleIso3) = downloadedCatalogDao().findByLocale(locale) != null
    suspend fun getForceCoreVersion(locale: LocaleIso3) = forceCatalogVersionDao().findForceCoreVersion(locale)

    /**
     * languageName is used only when no record exists yet for the locale.
     */
    suspend fun recordCatalogDownloaded(locale: LocaleIso3, languageName: String, version: String) {
        // an existing record keeps its id, locale and language name; only the version is replaced
        (downloadedCatalogDao().findByLocale(locale)?.let { catalog ->
            DownloadedCatalog(
                id = catalog.id,
                locale = catalog.locale,
                languageName = catalog.languageName,
                catalogVersion = version,
            )
        } ?: DownloadedCatalog(
            id = UUID.randomUUID().toString(),
            locale = locale,
            languageName = languageName,
            catalogVersion = version,
        ))
            .also {
                downloadedCatalogDao().insert(it)
            }
    }

    /**
     * Takes a plain String rather than LocaleIso3 and issues two separate deletes with nothing
     * here grouping them.
     */
    suspend fun delete(locale: String) {
        downloadedCatalogDao().delete(locale)
        (glDatabaseWrapper.database as GlDatabase).roleCatalogDao().delete(locale)
    }
}
