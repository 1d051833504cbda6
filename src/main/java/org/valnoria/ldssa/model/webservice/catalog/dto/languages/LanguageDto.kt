/*
 * Describes one language in which only id is required; bcp47Code, nativeName, iso3Code and ldsCode
 * fall back to null when absent.
 */
package org.valnoria.ldssa.model.webservice.catalog.dto.languages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.ldssa.model.domain.inlinevalue.LangBcp47
import org.valnoria.ldssa.model.domain.inlinevalue.LanguageId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

/**
 * Serialization reads and writes iso3Code under the key iso639_3Code rather than under its
 * property name.
 */
@Serializable
data class LanguageDto(
    val id: LanguageId,
    val bcp47Code: LangBcp47? = null,
    val nativeName: String? = null,
    @SerialName("iso639_3Code")
    val iso3Code: LocaleIso3? = null,
    val ldsCode: String? = null,
)
