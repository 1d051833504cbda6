/*
 * One decoded entry of a slug list: a slug with its URI.
 */
package org.valnoria.ldssa.shared.model.webservice.mobilecdn.dto

import kotlinx.serialization.Serializable

@Serializable
data class MusicSlugDto(
    val slug: String,
    val uri: String,
)
