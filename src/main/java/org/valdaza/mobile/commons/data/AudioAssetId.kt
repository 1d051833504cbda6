package org.valdaza.mobile.commons.data

import kotlinx.serialization.Serializable

/**
 * Id of a audio asset on the media servers; serialized as the bare string.
 */
@Serializable(with = AudioAssetIdSerializer::class)
data class AudioAssetId(@JvmField val value: String)
