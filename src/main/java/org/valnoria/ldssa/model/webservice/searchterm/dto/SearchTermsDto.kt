/*
 * Holds one language with its list of common search terms; the language goes through
 * LocaleIso2Serializer when serialized.
 */
package org.valnoria.ldssa.model.webservice.searchterm.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.shared.model.domain.LocaleIso2
import org.valnoria.ldssa.shared.model.domain.LocaleIso2Serializer

@Serializable
data class SearchTermsDto(
    @Serializable(LocaleIso2Serializer::class)
    val lang: LocaleIso2,
    val commonTerms: List<SearchTermItemLanguageDto>,
)
