/*
 * Serializable note payload; title and content default to null when absent.
 */
package org.valnoria.ldssa.shared.model.webservice.annotation.dto

import kotlinx.serialization.Serializable

@Serializable
data class NoteDto(
    val title: String? = null,
    val content: String? = null,
)
