/*
 * Reports whether the online search service is in maintenance mode, but asks the service only when
 * the dev settings select the production search server. The server type is read once per call, and
 * then one status request decides the answer, with failures mapped to fixed fallbacks.
 */
package org.valnoria.ldssa.model.webservice.search

import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.domain.type.service.SearchServerType
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

class SearchServiceUtil(
    private val searchService: SearchService,
    private val devSettingsRepository: DevSettingsRepository,
) {

    suspend fun fetchSearchServiceMaintenanceStatus(): Boolean {
        // first() takes a single current value and stops collecting, so a later settings change
        // affects only later calls.
        val searchServerType = devSettingsRepository.searchServerTypeFlow.first()
        return if (searchServerType == SearchServerType.AWS_ELASTICSEARCH_SERVER_PROD) {
            try {
                val response = searchService.getSearchServiceMaintenanceStatus()
                if (response.isSuccessful) {
                    // a missing body is treated as maintenance mode
                    if (response.body() != null) {
                        // The body is read again here, so it is assumed to be the same value that
                        // was just checked.
                        response.body()!!.inMaintenanceMode
                    } else {
                        true
                    }
                } else {
                    Logger.e("Cannot determine if search service is in maintenance mode")
                    // an unsuccessful response is treated as maintenance mode
                    true
                }
            } catch (e: Exception) {
                Logger.e("Error checking online search service status", e)
                // always assume not in maintenance mode
                false
            }
        } else {
            // Any other server type skips the network request entirely and reports no maintenance.
            false
        }
    }
}
