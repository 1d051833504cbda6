package org.valdaza.mobile.commons.data

import kotlinx.serialization.Serializable

/**
 * Id of an image asset on the media servers; serialized as the bare string.
 */
@Serializable(with = ImageAssetIdSerializer::class)
data class ImageAssetId(@JvmField val value: String)
