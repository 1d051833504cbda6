/*
 * Abstract startup initializer base that fetches end-of-life entries from the mobile CDN service
 * and keeps the one for a given package. Subclasses call the suspend getEndOfLifeInfo from a
 * coroutine, passing their datastore and package name. A matching entry is stored as JSON; a
 * failed call is only logged.
 */
package org.valnoria.mobile.about.startup

import androidx.startup.Initializer
import co.touchlab.kermit.Logger
import org.valdaza.mobile.commons.network.message
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.mobile.about.model.datastore.AboutPreferenceDataSource
import org.valnoria.mobile.about.model.webservice.endoflife.EndOfLifeDto
import org.valnoria.mobile.about.model.webservice.endoflife.MobileCdnService
import org.valnoria.mobile.about.model.webservice.remoteconfig.AboutRemoteConfigServer
import kotlinx.serialization.json.Json

/**
 * An instance of androidx.startup.Initializer that uses the AppStartup library to make a network call
 * for end of life information.
 */
abstract class EndOfLifeInitializer : Initializer<Unit> {

    /**
     * Read from AboutRemoteConfigServer once, when the instance is constructed.
     */
    val mobileCdnBaseUrl: String = AboutRemoteConfigServer.baseUrl

    /**
     * Fetches the end of life information and stores the entry matching [packageName]
     */
    protected suspend fun getEndOfLifeInfo(datastore: AboutPreferenceDataSource, mobileCdnService: MobileCdnService, packageName: String) {
        val response = mobileCdnService.getEndOfLifeInfo()
        if (response is ApiResponse.Success) {
            try {
                // If several entries share the package, only the first is kept; if none match,
                // nothing is written and any stored value stays.
                val endOfLifeDto = response.data.firstOrNull { it.androidPackage == packageName }
                if (endOfLifeDto != null) {
                    datastore.setEndOfLifeInfo(Json.encodeToString(EndOfLifeDto.serializer(), endOfLifeDto))
                }
            } catch (e: Exception) {
                Logger.e("Error setting endOfLifeInfo", e)
            }
        }
        // These are separate ifs, not else-branches, so a response matching more than one type is
        // logged by each matching block.
        if (response is ApiResponse.Failure.Error) {
            Logger.e { "Error fetching end-of-life information: ${response.message ?: response.toString()}" }
        }
        if (response is ApiResponse.Failure) {
            Logger.e { "Failed to fetch end-of-life information: ${response.message()}" }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
