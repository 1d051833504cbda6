package org.valnoria.ldssa.model.webservice.banner

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.url
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.model.webservice.banner.dto.BannerDto
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

class BannerService(
    val httpClient: HttpClient,
    val devSettingsRepository: DevSettingsRepository,
) {
    suspend fun getBanners(languageCode: String): Result<BannerDto?> {
        // The server type is read once per call, so a dev-settings change takes effect on the next
        // request.
        val bannerServerType = devSettingsRepository.bannerServerTypeFlow.first()
        return httpClient.executeSafelyCached(
            { url(bannerServerType.getBannerServiceUrl(languageCode)) },
            { response -> response.body() }
        )
    }
}
