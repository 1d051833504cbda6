/*
 * Serializable image list that defaults to empty when the field is absent.
 */
package org.valnoria.ldssa.model.webview.content.dto

import kotlinx.serialization.Serializable

@Serializable
data class ImagesDto(
    var images: List<ImageDto> = emptyList(),
)
