/*
 * Checks catalog, font and style versions on the content server and keeps role-based catalogs in
 * step with what the signed-in user is offered. The base URL comes from the dev settings' content
 * server type, resolved against remote config. The role catalog endpoints are chosen by that same
 * type's ordinal. fetchRoleCatalogState is the main path: it requires sign-in and fetches the
 * offered role catalogs. It then deletes installed catalogs that are no longer offered, or else
 * compares each offered catalog's remote version with the local install. The version and config
 * fetches log failures and return null rather than throwing.
 */
package org.valnoria.ldssa.model.webservice.catalog

import co.touchlab.kermit.Logger
import io.ktor.http.getRemoteConfigFullUrl
import java.io.IOException
import kotlinx.coroutines.flow.first
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.webservice.catalog.dto.catalog.CustomCatalogsDto
import org.valnoria.ldssa.shared.model.webservice.catalog.dto.languageconfig.LanguageCatalogConfigDto
import org.valnoria.mobile.download.direct.DirectDownloadHeader

class CatalogServiceUtil(
    private val devSettingsRepository: DevSettingsRepository,
    private val remoteConfig: RemoteConfig,
    private val catalogService: CatalogService,
    private val roleCatalogService: RoleCatalogService,
    private val downloadRepository: DownloadRepository,
    private val catalogRepository: CatalogRepository,
    private val authenticationManager: AuthenticationManager,
    private val networkUtil: NetworkUtil
) {
    /**
     * Reads the main, non-role catalog's version for one language; the request carries no extra
     * headers, and any failure gives null.
     */
    suspend fun fetchCatalogVersion(iso: LocaleIso3): String? {
        val baseUrl = devSettingsRepository.contentServerTypeFlow.first().getRemoteConfigFullUrl(remoteConfig)
        val url = "${baseUrl}/languages/${iso.value}/index.json"
        return fetchCatalogVersion(url, roleCatalog = false, headers = emptyMap())
    }

    /**
     * When the language config can't be fetched, toString on the nullable chain returns the text
     * "null" rather than a Kotlin null.
     */
    suspend fun fetchFontsVersion(): String {
        return fetchLanguageCatalogConfig()?.fontsVersion.toString()
    }

    suspend fun fetchLanguageCatalogConfig(): LanguageCatalogConfigDto? {
        // Any exception, including one from reading the dev settings flow, is logged and turned
        // into null.
        try {
            val baseUrl = devSettingsRepository.contentServerTypeFlow.first().getRemoteConfigFullUrl(remoteConfig)
            val url = "${baseUrl}/languages/index.json"

            val response = catalogService.fetchLanguageCatalogConfig(url)

            if (response.isSuccessful) {
                return response.body()
            } else {
                Logger.e("LanguageCatalog config missing for url: [$url] responseCode: [${response.code()}]")
                return null
            }
        } catch (e: Exception) {
            Logger.e("fetchLanguageCatalogConfig() failure", e)
            return null
        }
    }

    /**
     * Takes the first offered role catalog whose name matches exactly and wraps its CDN header
     * name and value; the result is null when offline, when the list can't be fetched, or when no
     * name matches.
     */
    suspend fun fetchRoleBaseCatalogKeyToken(catalogName: String): DirectDownloadHeader? {
        return fetchRoleBasedCatalogs()?.catalogs?.find { it.name == catalogName }?.let {
            DirectDownloadHeader(
                it.cdnHeaderName,
                it.cdnHeaderValue
            )
        }
    }

    suspend fun fetchRoleBasedCatalogs(): CustomCatalogsDto? {
        if (!networkUtil.isConnected(true)) {
            Logger.e("Failed to fetchRoleBasedCatalogs()... no network")
            return null
        }

        // The dev override returns before any request; the empty DTO is non-null, so callers treat
        // it as a successful fetch.
        if (devSettingsRepository.forceNoRolesFlow.first()) {
            return CustomCatalogsDto()
        }

        // Content server types are matched by their declaration order
        val response = when (devSettingsRepository.contentServerTypeFlow.first().ordinal) {
            0 -> roleCatalogService.catalogsProd()
            1 -> roleCatalogService.catalogsStaging()
            // Ordinals 2 to 4 share the integration staging endpoint, and any higher ordinal
            // throws, so a new content server type needs its own branch here.
            2, 3, 4 -> roleCatalogService.catalogsStagingInt()
            else -> throw NoWhenBranchMatchedException()
        }

        // Exceptions from the request are not caught here; fetchRoleCatalogState catches only
        // IOException from them.
        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    }

    suspend fun fetchRoleCatalogState(iso: LocaleIso3, removeMissingRoleBasedContent: suspend (localeAndItemId: LocaleAndItemId) -> Unit): RoleCatalogState {
        return try {
            fetchRoleCatalogStateInternal(iso, removeMissingRoleBasedContent)
        } catch (e: IOException) {
            Logger.e("Failed to check for update in role based catalogs", e)
            RoleCatalogState().apply { error = true }
        }
    }

    private suspend fun fetchRoleCatalogStateInternal(iso: LocaleIso3, removeMissingRoleBasedContent: suspend (localeAndItemId: LocaleAndItemId) -> Unit): RoleCatalogState {
        val roleCatalogState = RoleCatalogState()

        // A signed-out user gets an empty state with no flags set, so nothing is removed, added or
        // updated.
        if (authenticationManager.getSignInState() != SignInState.SIGNED_IN) {
            return roleCatalogState
        }

        val catalogs = fetchRoleBasedCatalogs() ?: return roleCatalogState

        // A null catalog list also leaves the state empty, with no removals.
        catalogs.catalogs?.let { catalogList ->
            val catalogNames = HashSet<String>(catalogList.size)
            catalogList.forEach { catalog -> catalogNames.add(catalog.name) }
            val installedCatalogs = catalogRepository.getAllRoleCatalogInstalledNames(iso)
            // Installed catalogs no longer offered to the user are removed
            for (installedName in installedCatalogs) {
                if (!catalogNames.contains(installedName)) {
                    // Every role-based downloaded item goes to the callback, not only this
                    // catalog's items, and this repeats for each installed catalog that is no
                    // longer offered. For example, offered {a, b} and installed {a, c} removes c's
                    // row and sets rebuild.
                    removeRoleBasedContent(removeMissingRoleBasedContent)
                    catalogRepository.glDatabase.roleCatalogDao().deleteByName(iso, installedName)
                    roleCatalogState.rebuild = true
                }
            }

            // After any removal, version checks are skipped entirely, so missingCatalogs and
            // updateCatalogs stay empty in that state.
            if (!roleCatalogState.rebuild) {
                val devCatalogVersion = devSettingsRepository.forceLocalLeaderCatalogVersionFlow.first()

                for (catalog in catalogList) {
                    val isInstalled = catalogRepository.glDatabase.roleCatalogDao().isInstalled(iso, catalog.name)

                    // The dev setting "0" means no override; any other value is used as the
                    // local-leader version without a network call.
                    val currentVersion = if (catalog.name == "local-leader" && devCatalogVersion != "0") {
                        devCatalogVersion
                    } else {
                        // catalog.url is joined to the path with no separator, so it must end with
                        // a slash; the catalog's own CDN header goes with the request.
                        fetchCatalogVersion(
                            url = "${catalog.url}v4/languages/${iso.value}/index.json",
                            roleCatalog = true,
                            headers = mapOf(catalog.cdnHeaderName to catalog.cdnHeaderValue)
                        )
                    }

                    // A catalog whose version couldn't be fetched is left out of both lists, so it
                    // is neither installed nor updated this time.
                    if (currentVersion != null) {
                        if (!isInstalled) {
                            roleCatalogState.missingCatalogs.add(catalog to currentVersion)
                        } else {
                            // An installed catalog is queued only when the repository reports that
                            // the fetched version needs an update.
                            if (catalogRepository.isRoleCatalogUpdateNeeded(iso, catalog.name, currentVersion)) {
                                roleCatalogState.updateCatalogs.add(catalog to currentVersion)
                            }
                        }
                    }
                }
            }
        }
        return roleCatalogState
    }

    suspend fun fetchStylesVersion(): String = fetchLanguageCatalogConfig()?.stylesVersion.toString()

    private suspend fun removeRoleBasedContent(removeMissingRoleBasedContent: suspend (localeAndItemId: LocaleAndItemId) -> Unit) {
        // The callback runs once per item, one item after another, and each call suspends until it
        // finishes.
        val downloadedItems = downloadRepository.glDatabase.downloadedItemDao().findAllRoleBasedLocaleAndItemIds()
        downloadedItems.forEach {
            removeMissingRoleBasedContent(it)
        }
    }

    /**
     * Picks the plain or the role catalog service based on roleCatalog, and headers reach only the
     * role service. A successful response with no body, an error status, or any exception each
     * gives a logged null.
     */
    private suspend fun fetchCatalogVersion(url: String, roleCatalog: Boolean, headers: Map<String, String>): String? {
        try {
            val response = if (!roleCatalog) {
                catalogService.fetchCatalogConfig(url)
            } else {
                roleCatalogService.getCatalogConfig(headers, url)
            }
            if (response.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    Logger.e("Catalog Version missing for url: [$url] role catalog [$roleCatalog]")
                    return null
                } else {
                    // The version is returned as its toString text.
                    return body.catalogVersion.toString()
                }
            } else {
                Logger.e("Catalog Version missing for url: [$url] role catalog [$roleCatalog]  responseCode: [${response.code()}]")
                return null
            }
        } catch (e: Exception) {
            Logger.e("Error in fetchCatalogVersion", e)
            return null
        }
    }
}
