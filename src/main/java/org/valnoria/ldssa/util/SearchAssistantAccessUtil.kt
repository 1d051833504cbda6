/*
 * Decides whether the AI search assistant may be offered for a content item, and refreshes the
 * user's stored access from the service. The item check reads a dev override, the user access
 * preference and the remote "enableAiSearchAssistant" flag, then asks the catalog database of the
 * given language about that item. updateSearchAssistantAccess calls the access endpoint only when
 * online, enabled and not in maintenance mode, and saves whether the response was a success.
 */
package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.webservice.aisearchassistant.AiSearchAssistantService
import org.valnoria.ldssa.model.webservice.aisearchassistant.getSearchAssistantAccess
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.setSearchAssistantAccessEnabled

class SearchAssistantAccessUtil(
    private val remoteConfig: RemoteConfig,
    private val searchAssistantService: AiSearchAssistantService,
    private val networkUtil: NetworkUtil,
    private val catalogDatabaseRepository: CatalogDatabaseRepository,
    private val settingsRepository: SettingsRepository,
    private val devSettingsRepository: DevSettingsRepository,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
) {

    /**
     * Even when dev mode skips the other checks, the item's own flag in the catalog database still
     * decides.
     */
    suspend fun isSearchAssistantEnabledForContentItem(accessorLanguage: LocaleIso3, itemId: ItemId): Boolean {
        // Dev mode bypasses both the user access and remote config checks
        if (!devSettingsRepository.forceEnableAiSearchAssistantFlow.first()) {
            val isSearchAssistantAccessEnabledForUser = settingsRepository.userPreferenceDataSource.searchAssistantAccessEnabledPref.flow.first()

            val isAiSearchAssistantEnabled = remoteConfig.getBoolean("enableAiSearchAssistant")
            // Both must be true: for example, a remote flag of true with a user preference of
            // false returns false before the database is read.
            if (!isAiSearchAssistantEnabled || !isSearchAssistantAccessEnabledForUser) {
                return false
            }
        }

        // Falls back to false when no catalog database exists for the language or the lookup chain
        // yields null.
        return catalogDatabaseRepository.getDatabase(accessorLanguage)?.itemDao()?.isSearchAssistantEnabledForContentItem(itemId) ?: false
    }

    /**
     * Runs on ioDispatcher and returns early without changing stored access when offline, disabled
     * or in maintenance mode.
     */
    suspend fun updateSearchAssistantAccess(): Unit = withContext(ioDispatcher) {
        if (!networkUtil.isConnected(true)) {
            Logger.w("FAILED to updateSearchAssistantAccess() because no network")
            return@withContext
        }

        val isAiSearchAssistantEnabled = isDevModeEnabled() || remoteConfig.getBoolean("enableAiSearchAssistant")
        // Dev mode only overrides the enable flag, so maintenance mode still blocks the request.
        if (!isAiSearchAssistantEnabled || remoteConfig.getBoolean("enableAiSearchAssistantMaintenanceMode")) {
            Logger.w("FAILED to updateSearchAssistantAccess() because disabled or in maintenance mode")
            return@withContext
        }

        val response = searchAssistantService.getSearchAssistantAccess()
        // Any unsuccessful response revokes access
        val isAccessEnabled = response is ApiResponse.Success<*>
        // Launched in the settings repository's scope, so the write is not awaited and this
        // function can return before it finishes.
        settingsRepository.appScope.launch {
            settingsRepository.setSearchAssistantAccessEnabled(isAccessEnabled)
        }
    }

    /**
     * Blocks the calling thread until the flow emits its first value.
     */
    fun isDevModeEnabled(): Boolean = runBlocking {
        devSettingsRepository.forceEnableAiSearchAssistantFlow.first()
    }
}
