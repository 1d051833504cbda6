/*
 * Serializable rectangle of edges and size; each absent key decodes to its 0.0 default.
 */
package org.valnoria.ldssa.shared.model.webview

import kotlinx.serialization.Serializable

@Serializable
data class WebRectDto(
    val top: Double = 0.0,
    val bottom: Double = 0.0,
    val left: Double = 0.0,
    val right: Double = 0.0,
    val height: Double = 0.0,
    val width: Double = 0.0,
)
