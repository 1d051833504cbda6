/*
 * Carries an image's string id, optional title and optional asset id as a kotlinx-serializable
 * value.
 */
package org.valnoria.ldssa.shared.model.webview

import kotlinx.serialization.Serializable
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.ImageAssetIdSerializer

/**
 * Every property has a default, so any key may be missing when decoding.
 */
@Serializable
data class ImageDto(
    val id: String = "",
    @Serializable(with = ImageAssetIdSerializer::class)
    val imageAssetId: ImageAssetId? = null,
    val title: String? = null,
)
