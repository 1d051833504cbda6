/*
 * Wraps a video asset's string ID, serialized as the bare string.
 */
package org.valnoria.mobile.data

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class VideoAssetId(val value: String)
