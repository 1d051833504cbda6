/*
 * Serializable float layout for a chip group: bottom, left and width.
 */
package org.valnoria.ldssa.shared.model.webview

import kotlinx.serialization.Serializable

@Serializable
data class TopicChipGroupLayoutDataDto(
    val bottom: Float,
    val left: Float,
    val width: Float,
)
