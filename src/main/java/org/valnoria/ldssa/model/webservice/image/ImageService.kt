package org.valnoria.ldssa.model.webservice.image

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.ldssa.model.webservice.image.dto.ImageInfoDto
import org.valnoria.mobile.ext.executeSafely

class ImageService(val httpClient: HttpClient) {

    suspend fun getImageInfo(id: ImageAssetId): ApiResponse<ImageInfoDto> {
        // The first lambda sends a typed GET for the asset's info path; the second decodes the
        // response body into an ImageInfoDto.
        return httpClient.executeSafely(
            requestBlock = {
                get(
                    ImageServiceResource.Info(
                        imageAssetId = id,
                    )
                )
            },
            onSuccess = { response -> response.body() },
        )
    }
}
