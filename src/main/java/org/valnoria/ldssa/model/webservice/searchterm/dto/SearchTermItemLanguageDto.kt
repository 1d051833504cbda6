/*
 * Serializable id and term pair, one entry of SearchTermLanguagesDto.
 */
package org.valnoria.ldssa.model.webservice.searchterm.dto

import kotlinx.serialization.Serializable

@Serializable
data class SearchTermItemLanguageDto(
    val id: String,
    val term: String
)
