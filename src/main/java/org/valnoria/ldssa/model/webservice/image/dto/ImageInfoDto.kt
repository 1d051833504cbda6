/*
 * Serializable image dimensions and size, decoded with kotlinx.serialization.
 */
package org.valnoria.ldssa.model.webservice.image.dto

import kotlinx.serialization.Serializable

@Serializable
data class ImageInfoDto(
    val width: Int,
    val height: Int,
    val size: Int,
)
