package org.valdaza.mobile.commons.data

import kotlinx.serialization.Serializable

/**
 * Id of a document asset on the media servers; serialized as the bare string.
 */
@Serializable(with = DocumentAssetIdSerializer::class)
data class DocumentAssetId(@JvmField val value: String)
