/*
 * Routes catalog queries to a database chosen by locale, and role-catalog records to the single
 * database held by the GL wrapper. The per-locale DAO getters return null when no database is
 * found for a locale. The query methods turn that null into null, false, 0 or an empty string, so
 * callers get a default instead of an exception. The role-catalog update check first asks whether
 * the catalog is installed, then compares the stored version.
 */
package org.valnoria.ldssa.model.repository

import javax.inject.Inject
import org.valnoria.ldssa.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.model.db.catalog.item.ItemDao
import org.valnoria.ldssa.model.db.catalog.itemmedia.ItemMediaDao
import org.valnoria.ldssa.model.db.catalog.librarycollection.LibraryCollectionDao
import org.valnoria.ldssa.model.db.catalog.subitemmetadata.SubitemMetadataDao
import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper
import org.valnoria.ldssa.model.db.gl.rolecatalog.RoleCatalog
import org.valnoria.ldssa.model.db.gl.rolecatalog.RoleCatalogDao
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

class CatalogRepository @Inject constructor(
    private val glDatabaseWrapper: GlDatabaseWrapper,
    private val catalogDatabaseRepository: CatalogDatabaseRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
) {

    // Looks in the given locale first, then in every other downloaded catalog
    suspend fun getSubitemMetadataLanguageBySubitemId(
        locale: LocaleIso3,
        subitemId: SubitemId,
    ): SubitemMetadataLanguage? =
        subitemMetadataDao(locale)?.findBySubitemId(subitemId)?.let { SubitemMetadataLanguage(locale, it) }
            ?: downloadCatalogRepository
                .getDownloadedCatalogLocales()
                .filter { it != locale }
                .firstNotNullOfOrNull { otherLocale -> subitemMetadataDao(otherLocale)?.findBySubitemId(subitemId)?.let { SubitemMetadataLanguage(otherLocale, it) } }

    /**
     * Unlike the metadata lookup above, this searches only the given locale and returns null when
     * that catalog or title is missing.
     */
    suspend fun getSubitemTitleByUri(
        locale: LocaleIso3,
        subitemUri: String,
    ): String? =
        subitemMetadataDao(locale)?.findTitleByUri(subitemUri)

    /**
     * Returns 0 when the locale has no catalog database, so a missing catalog looks the same as
     * one with no topics.
     */
    suspend fun getTopicsCount(locale: LocaleIso3): Int =
        catalogDatabase(locale)?.topicDao()?.count()
            ?: 0

    /**
     * Returns an empty string when the catalog is absent or the id has no URI.
     */
    suspend fun getUriByCollectionId(
        libraryCollectionId: Long,
        locale: LocaleIso3,
    ): String =
        libraryCollectionDao(locale)
            ?.findUriById(libraryCollectionId)
            .orEmpty()

    /**
     * Null means either no catalog for the locale or no stored version.
     */
    suspend fun getVersion(locale: LocaleIso3): String? =
        catalogDatabase(locale)
            ?.catalogMetaDataDao()
            ?.getVersion()

    /**
     * Role catalogs live in the GL database, not in any locale catalog.
     */
    suspend fun insertRoleCatalog(roleCatalog: RoleCatalog) {
        roleCatalogDao()
            .insert(roleCatalog)
    }

    /**
     * Not suspending: it only asks the database repository about registration and runs no query.
     */
    fun isCatalogInstalled(
        locale: LocaleIso3,
    ): Boolean =
        catalogDatabaseRepository
            .isDatabaseRegistered(locale, true)

    suspend fun isRoleCatalogInstalled(
        locale: LocaleIso3,
        roleCatalogName: String,
    ): Boolean =
        roleCatalogDao().findInstalled(locale, roleCatalogName)

    /**
     * Example: if installed with stored version "5" and version is "6", the result is true. If not
     * installed, the result is true whatever the version.
     */
    suspend fun isRoleCatalogUpdateNeeded(
        locale: LocaleIso3,
        roleCatalogName: String,
        version: String,
    ): Boolean =
        if (isRoleCatalogInstalled(locale, roleCatalogName)) {
            val catalogVersion = roleCatalogDao().findVersion(locale, roleCatalogName)
            catalogVersion != version
        } else {
            true
        }

    /**
     * Returns false when the locale has no catalog database.
     */
    suspend fun isRootCollection(
        libraryCollectionId: Long,
        locale: LocaleIso3,
    ): Boolean =
        catalogDatabase(locale)?.catalogLanguageDao()?.isRootLibraryCollection(libraryCollectionId)
            ?: false

    fun itemDao(locale: LocaleIso3): ItemDao? =
        catalogDatabase(locale)
            ?.itemDao()

    /**
     * Returns false both when the catalog is missing and when no item has the URI.
     */
    suspend fun itemExistsByItemUri(
        locale: LocaleIso3,
        itemUri: String,
    ): Boolean =
        itemDao(locale)?.existsByUri(itemUri) ?: false

    fun itemMediaDao(locale: LocaleIso3): ItemMediaDao? =
        catalogDatabase(locale)
            ?.itemMediaDao()

    fun libraryCollectionDao(locale: LocaleIso3): LibraryCollectionDao? =
        catalogDatabase(locale)
            ?.libraryCollectionDao()

    /**
     * Not nullable, unlike the per-locale getters: the GL database does not depend on a locale.
     */
    fun roleCatalogDao(): RoleCatalogDao =
        glDatabaseWrapper
            .database
            .roleCatalogDao()

    fun subitemMetadataDao(locale: LocaleIso3): SubitemMetadataDao? =
        catalogDatabase(locale)
            ?.subitemMetadataDao()

    suspend fun updateRoleCatalogStatus(
        locale: LocaleIso3,
        roleCatalogName: String,
        status: String,
    ) {
        // The status string is passed to the DAO unchanged.
        roleCatalogDao().updateStatus(locale, roleCatalogName, status)
    }
}
