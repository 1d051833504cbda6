/*
 * Fetches the banner list through Ktor type-safe resources and decodes the body as BannersDto,
 * wrapped in a CacheApiResponse by executeSafelyCached. The server environment comes from
 * developer settings. A non-null eTag is sent as If-None-Match, so the server may answer that
 * nothing changed.
 */
package org.valnoria.ldssa.model.webservice.banner

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.flow.first
import org.valdaza.mobile.commons.network.CacheApiResponse
import org.valnoria.ldssa.model.webservice.banner.dto.BannersDto
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.mobile.ext.executeSafelyCached

class BannerService(
    val httpClient: HttpClient,
    val devSettingsRepository: DevSettingsRepository,
) {
    suspend fun getBanners(eTag: String?): CacheApiResponse<BannersDto> {
        // Takes only the current value of the flow, so a later settings change applies on the next
        // call.
        val bannerServerType = devSettingsRepository.bannerServerTypeFlow.first()
        return httpClient.executeSafelyCached(
            requestBlock = { get(BannerServiceResource.Banners(env = bannerServerType.urlPath)) { eTag?.let { header(HttpHeaders.IfNoneMatch, it) } } },
        ) { response -> response.body() }
    }
}
