/*
 * Defines the typed Ktor resource that ImageService passes to get to request an image asset's info
 * JSON.
 */
package org.valnoria.ldssa.model.webservice.image

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.ImageAssetIdSerializer

@Serializable
object ImageServiceResource {
    /**
     * The id fills the path segment through ImageAssetIdSerializer.
     */
    @Serializable
    @Resource("/{imageAssetId}/info.json")
    class Info(
        val parent: ImageServiceResource = ImageServiceResource,
        @Serializable(with = ImageAssetIdSerializer::class)
        val imageAssetId: ImageAssetId,
    )
}
