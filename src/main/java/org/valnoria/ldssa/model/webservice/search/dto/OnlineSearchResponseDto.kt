/*
 * Holds one decoded online search reply: the query, its hits, a maintenance flag and optional
 * spell-check details.
 */
package org.valnoria.ldssa.model.webservice.search.dto

import kotlinx.serialization.Serializable

/**
 * Every field except spellCheck has a default, so a reply that leaves those keys out still decodes
 * to empty or false values.
 */
@Serializable
data class OnlineSearchResponseDto(
    @JvmField
    val allWordsQuery: String = "",
    @JvmField
    val spellCheck: OnlineSearchSpellCheckDto?,
    @JvmField
    val hits: List<Hit> = emptyList(),
    @JvmField
    val isMaintenanceMode: Boolean = false
)
