package org.valnoria.ldssa.model.webservice.image

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.reactivex.Observable
import org.valdaza.mobile.commons.data.ImageAssetId

class ImageService(val httpClient: HttpClient) {

    suspend fun getImageInfo(id: ImageAssetId): GetImageInfoResult {
        // The first lambda sends a typed GET for the asset's info path; the second decodes the
        // response body into GetImageInfoResult.
        return Observable.executeSafely(
            httpClient,
            {
                get(
                    ImageServiceResource.Info(
                        imageAssetId = id,
                    )
                )
            },
            { response -> response.body() },
        )
    }
}
