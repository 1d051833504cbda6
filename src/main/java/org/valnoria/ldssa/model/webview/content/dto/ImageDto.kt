/*
 * Serializable image record whose defaults let decoding succeed when id, title or renditions are
 * absent.
 */
package org.valnoria.ldssa.model.webview.content.dto

import kotlinx.serialization.Serializable

@Serializable
data class ImageDto(
    val id: String = "",
    val title: String? = null,
    val imageRenditions: String = "",
)
