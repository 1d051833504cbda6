/*
 * Serializable language list that decodes to empty when the languages field is absent.
 */
package org.valnoria.ldssa.model.webservice.searchterm.dto

import kotlinx.serialization.Serializable

@Serializable
data class SearchTermLanguagesDto(
    val languages: List<SearchTermItemLanguageDto> = emptyList()
)
