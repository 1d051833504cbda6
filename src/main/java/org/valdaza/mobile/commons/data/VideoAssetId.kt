package org.valdaza.mobile.commons.data

import kotlinx.serialization.Serializable

/**
 * Id of a video asset on the media servers; serialized as the bare string.
 */
@Serializable(with = VideoAssetIdSerializer::class)
data class VideoAssetId(@JvmField val value: String)
