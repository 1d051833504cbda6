package org.valnoria.ldssa.download

import io.ktor.http.getRemoteConfigFullUrl
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

class DownloadUriBuilder(

    private val catalogRepository: CatalogRepository,
    private val devSettingsRepository: DevSettingsRepository,
    private val remoteConfig: RemoteConfig,

    ) {
    /**
     * Catalog diffs and full catalogs differ only in the "catalog-diffs" versus "catalogs" folder.
     */
    suspend fun buildCatalogDiffDownloadUri(fileName: String, baseUrl: String?, locale: LocaleIso3): String {
        // A non-null baseUrl wins. Only when it is null is the content server setting read, using
        // the first value the flow emits.
        val domain = baseUrl ?: devSettingsRepository.contentServerTypeFlow.first().getRemoteConfigFullUrl(remoteConfig)
        return "$domain/languages/${locale.value}/catalog-diffs/${fileName}.xz"
    }

    suspend fun buildCatalogDownloadUri(fileName: String, baseUrl: String?, locale: LocaleIso3): String {
        val domain = baseUrl ?: devSettingsRepository.contentServerTypeFlow.first().getRemoteConfigFullUrl(remoteConfig)
        return "$domain/languages/${locale.value}/catalogs/${fileName}.xz"
    }

    suspend fun buildContentItemDiffDownloadUri(
        id: LocaleAndItemId,
        type: CatalogItemSourceType,
        catalogName: String,
        fromVersion: String,
        canonicalVersion: String,
    ): String {
        // DEFAULT and FOREIGN share the server chosen in dev settings. This when is
        // exhaustive, so a new source type will not compile until it is handled here.
        val domain = when (type) {
            CatalogItemSourceType.DEFAULT -> devSettingsRepository.contentServerTypeFlow.first().getRemoteConfigFullUrl(remoteConfig) + "/languages"
            CatalogItemSourceType.FOREIGN -> devSettingsRepository.contentServerTypeFlow.first().getRemoteConfigFullUrl(remoteConfig) + "/languages"
            // Role-based (SECURE) catalogs are served from the server stored with the role catalog
            CatalogItemSourceType.SECURE -> catalogRepository.glDatabase.roleCatalogDao().findSocketUrl(id.locale, catalogName) + "/languages"
            // UNKNOWN items have no download server, so asking for their URI always throws.
            CatalogItemSourceType.UNKNOWN -> throw IllegalStateException("Unsupported source type: $type")
        }

        // The diff name joins both versions with a hyphen and has no extension, so fromVersion "3"
        // and canonicalVersion "5" give ".../package-diffs/3-5".
        return "$domain/${id.locale.value}/item-packages/${id.itemId.value}/package-diffs/$fromVersion-$canonicalVersion"
    }

    suspend fun buildContentItemDownloadUri(
        id: LocaleAndItemId,
        type: CatalogItemSourceType,
        catalogName: String,
        version: Int,
    ): String {
        val domain = when (type) {
            CatalogItemSourceType.DEFAULT -> devSettingsRepository.contentServerTypeFlow.first().getRemoteConfigFullUrl(remoteConfig) + "/languages"
            CatalogItemSourceType.FOREIGN -> devSettingsRepository.contentServerTypeFlow.first().getRemoteConfigFullUrl(remoteConfig) + "/languages"
            // Role-based (SECURE) catalogs are served from the server stored with the role catalog
            CatalogItemSourceType.SECURE -> catalogRepository.glDatabase.roleCatalogDao().findSocketUrl(id.locale, catalogName) + "/languages"
            CatalogItemSourceType.UNKNOWN -> throw IllegalStateException("Unsupported source type: $type")
        }

        // Full packages are named by their version plus ".xz", so version 7 gives
        // ".../item-packages/<itemId>/7.xz".
        return "$domain/${id.locale.value}/item-packages/${id.itemId.value}/${version}.xz"
    }
}
