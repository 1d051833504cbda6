/*
 * Wraps a GlDatabase's downloaded catalog and forced catalog version DAOs in suspend calls, plus a
 * flow of the downloaded locales. recordCatalogDownloaded looks up the locale's row before
 * writing. When a row exists, the copy keeps that row's id. Otherwise a row is built with a new
 * random id.
 */
package org.valnoria.ldssa.shared.model.repository

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.db.gl.downloadedcatalog.DownloadedCatalog
import org.valnoria.ldssa.shared.model.domain.DownloadedCatalogId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

class DownloadCatalogRepository(
    val glDatabase: GlDatabase,
) {
    fun getDownloadedCatalogLocalesFlow() = glDatabase.downloadedCatalogDao().getDownloadedCatalogLocalesFlow()
    suspend fun getDownloadedCatalogLocales() = glDatabase.downloadedCatalogDao().getDownloadedCatalogLocales()
    suspend fun getForceCoreVersion(locale: LocaleIso3) = glDatabase.forceCatalogVersionDao().getForceCoreVersion(locale)

    // An existing entry keeps its language name; only the version is updated
    @OptIn(ExperimentalUuidApi::class)
    suspend fun recordCatalogDownloaded(languageName: String, version: String, locale: LocaleIso3) {
        glDatabase.downloadedCatalogDao().getDownloadedCatalogByLocale(locale)?.let {
            glDatabase.downloadedCatalogDao().insertOrReplace(it.copy(installedVersion = version))
        } ?: run {
            // When no row exists for the locale, a new entry is built with a random UUID string as
            // its id and the given language name.
            glDatabase.downloadedCatalogDao().insertOrReplace(
                DownloadedCatalog(
                    id = DownloadedCatalogId(Uuid.random().toString()),
                    locale = locale,
                    languageName = languageName,
                    installedVersion = version
                )
            )
        }
    }

    /**
     * True as soon as any row exists for the locale, whatever its installed version.
     */
    suspend fun isCatalogInstalled(locale: LocaleIso3) = glDatabase.downloadedCatalogDao().getDownloadedCatalogByLocale(locale) != null
}
