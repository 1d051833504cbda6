/*
 * Carries bottom, left and width floats for a topic chip group; none has a default, so each must
 * be present when decoding.
 */
package org.valnoria.ldssa.model.webview.content.dto

import kotlinx.serialization.Serializable

@Serializable
data class TopicChipGroupLayoutDataDto(
    val bottom: Float,
    val left: Float,
    val width: Float,
)
